/*
 * Resolves the views of the fragment_addprofile layout into final typed fields, with the header
 * wrapped in its own InflateHeaderWithTitleBinding. Both inflate methods build the tree and
 * delegate to bind. bind checks each id in order and either calls the private constructor or
 * throws with the name of the first missing view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;

/**
 * Created only through bind or inflate, since the constructor is private. All fields are assigned
 * once and never change.
 */
public final class FragmentAddprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView captureCircleImage;

  /**
   * Nested binding for the header, so its children are reached through this field instead of being
   * looked up in this class.
   */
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

  private FragmentAddprofileBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView captureCircleImage, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull RelativeLayout rvCancel, @NonNull RelativeLayout rvDetailsPhoto,
      @NonNull TextView tvCancel, @NonNull TextView tvChoosePic, @NonNull TextView tvTakepic,
      @NonNull MyTextView uploadPics) {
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
  public static FragmentAddprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive the root's LayoutParams. When attachToParent is true, parent must
    // be non-null, because it is then passed to addView.
    View root = inflater.inflate(R.layout.fragment_addprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddprofileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the id that returned null.
    // For example, a missing rv_cancel makes the message end in id/rv_cancel.
    missingId: {
      id = R.id.captureCircleImage;
      CircularImageView captureCircleImage = rootView.findViewById(id);
      if (captureCircleImage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after header has passed its null check, so the nested bind always receives a
      // view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentAddprofileBinding((LinearLayout) rootView, captureCircleImage,
          binding_header, rvCancel, rvDetailsPhoto, tvCancel, tvChoosePic, tvTakepic, uploadPics);
    }
    // Turns the numeric id into its package:type/entry name, which becomes part of the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
