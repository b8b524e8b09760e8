/*
 * Binds dialog_camera, a LinearLayout root with three TextViews, to typed fields. inflate creates
 * the tree and passes it to bind. bind resolves the three ids in order and either builds the
 * instance or throws NullPointerException naming the first id not found, so a partly filled
 * binding is never returned.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class DialogCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstanceVerification;

  @NonNull
  public final TextView tvManualVerification;

  private DialogCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInstanceVerification, @NonNull TextView tvManualVerification) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInstanceVerification = tvInstanceVerification;
    this.tvManualVerification = tvManualVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is inflate with a null parent and attach false, giving a detached root
    // with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, and after a break it names the failing view.
    // Example: with tv_cancel present and tv_instanceVerification absent, id ends as
    // R.id.tv_instanceVerification and the third lookup never runs.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_instanceVerification;
      TextView tvInstanceVerification = rootView.findViewById(id);
      if (tvInstanceVerification == null) {
        break missingId;
      }

      id = R.id.tv_manualVerification;
      TextView tvManualVerification = rootView.findViewById(id);
      if (tvManualVerification == null) {
        break missingId;
      }

      return new DialogCameraBinding((LinearLayout) rootView, tvCancel, tvInstanceVerification,
          tvManualVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
