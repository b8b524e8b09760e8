/*
 * Wraps the dialog_uploadsearchoption layout and exposes its cancel, gallery and video text views,
 * plus a plain View with ID viewNameOnAccount. Inflation always goes through bind, which resolves
 * the four children in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class DialogUploadsearchoptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed only as View, so bind accepts any widget class that carries this ID.
   */
  @NonNull
  public final View viewNameOnAccount;

  private DialogUploadsearchoptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvGallery, @NonNull TextView tvVideo,
      @NonNull View viewNameOnAccount) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvVideo = tvVideo;
    this.viewNameOnAccount = viewNameOnAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadsearchoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadsearchoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout parameters. The false argument leaves attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_uploadsearchoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadsearchoptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, a layout
    // lacking tv_gallery yields an exception naming tv_gallery, and tv_video is never checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewNameOnAccount;
      View viewNameOnAccount = rootView.findViewById(id);
      if (viewNameOnAccount == null) {
        break missingId;
      }

      return new DialogUploadsearchoptionBinding((LinearLayout) rootView, tvCancel, tvGallery,
          tvVideo, viewNameOnAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
