/*
 * Holds direct references to the views of the R.layout.rough hierarchy so callers can reach them
 * without their own lookups. Both inflate overloads build the hierarchy and hand its root to bind,
 * which finds each view by id, wraps the header view in its own binding and builds the instance.
 * bind alone serves a hierarchy that already exists. The constructor is private, so instances come
 * only from these static methods, and one is returned only when every listed view is found;
 * otherwise bind throws.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class RoughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captureCircleImage;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final RelativeLayout rvCancel;

  @NonNull
  public final RelativeLayout rvDetailsPhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvTakepic;

  @NonNull
  public final MyTextView uploadPics;

  private RoughBinding(@NonNull LinearLayout rootView, @NonNull ImageView captureCircleImage,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull RelativeLayout rvCancel,
      @NonNull RelativeLayout rvDetailsPhoto, @NonNull TextView tvCancel,
      @NonNull TextView tvChoosePic, @NonNull TextView tvTakepic, @NonNull MyTextView uploadPics) {
    this.rootView = rootView;
    this.captureCircleImage = captureCircleImage;
    this.header = header;
    this.rvCancel = rvCancel;
    this.rvDetailsPhoto = rvDetailsPhoto;
    this.tvCancel = tvCancel;
    this.tvChoosePic = tvChoosePic;
    this.tvTakepic = tvTakepic;
    this.uploadPics = uploadPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoughBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // kept off here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoughBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed;
      // if rv_cancel is absent, id holds R.id.rv_cancel and the message carries that resource
      // name.
      id = R.id.captureCircleImage;
      ImageView captureCircleImage = rootView.findViewById(id);
      if (captureCircleImage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only once the header view is known to exist.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.rv_cancel;
      RelativeLayout rvCancel = rootView.findViewById(id);
      if (rvCancel == null) {
        break missingId;
      }

      id = R.id.rv_details_photo;
      RelativeLayout rvDetailsPhoto = rootView.findViewById(id);
      if (rvDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choosePic;
      TextView tvChoosePic = rootView.findViewById(id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tv_takepic;
      TextView tvTakepic = rootView.findViewById(id);
      if (tvTakepic == null) {
        break missingId;
      }

      id = R.id.upload_pics;
      MyTextView uploadPics = rootView.findViewById(id);
      if (uploadPics == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all views
      // were found.
      return new RoughBinding((LinearLayout) rootView, captureCircleImage, headerBinding, rvCancel,
          rvDetailsPhoto, tvCancel, tvChoosePic, tvTakepic, uploadPics);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
