/*
 * Binds the instance_mannual_dialog layout, a LinearLayout holding three plain TextViews: cancel,
 * instant verification and manual verification. Callers inflate it through this class, or bind a
 * view they inflated themselves. Either way, bind checks the three ids in order before building
 * the final fields.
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

public final class InstanceMannualDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstanceVerification;

  @NonNull
  public final TextView tvManualVerification;

  private InstanceMannualDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvInstanceVerification,
      @NonNull TextView tvManualVerification) {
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
  public static InstanceMannualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstanceMannualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent keeps its layout params. The view is
    // attached by addView only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.instance_mannual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstanceMannualDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order tv_cancel, tv_instanceVerification, tv_manualVerification. A
    // break leaves the id of the first missing view in id for the message below.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // These two ids mix underscores with camel case and must match the layout's android:id
      // values exactly.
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

      // The root is cast rather than looked up, so it must be a LinearLayout or a
      // ClassCastException is thrown.
      return new InstanceMannualDialogBinding((LinearLayout) rootView, tvCancel,
          tvInstanceVerification, tvManualVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
