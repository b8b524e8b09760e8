/*
 * Binds the fragment_check_deposit layout, whose root is a RelativeLayout, to typed fields. These
 * include two buttons, several text views, an amount input, four image views, two RelativeLayout
 * containers, and a header wrapped in InflateHeaderWithTitleBinding. The inflate overloads load
 * the layout and pass its root to bind, which resolves the fifteen IDs in a fixed order and
 * constructs the object only when all are found. A missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentCheckDepositBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here, so bind
   * casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnStartOver;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView checkBackText;

  @NonNull
  public final MyTextView checkFontText;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgBackImage;

  @NonNull
  public final ImageView imgBackTick;

  @NonNull
  public final ImageView imgFrontImage;

  @NonNull
  public final ImageView imgFrontTick;

  @NonNull
  public final RelativeLayout rlBackCamera;

  @NonNull
  public final RelativeLayout rlFrontCamera;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final MyTextView tvCheckDepositTitle;

  @NonNull
  public final MyTextView tvCheckImageMatch;

  /**
   * Private; instances come only from bind, after every argument has passed its null check.
   */
  private FragmentCheckDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnStartOver, @NonNull MyButton btnSubmit, @NonNull MyTextView checkBackText,
      @NonNull MyTextView checkFontText, @NonNull MyEditText etAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgBackImage,
      @NonNull ImageView imgBackTick, @NonNull ImageView imgFrontImage,
      @NonNull ImageView imgFrontTick, @NonNull RelativeLayout rlBackCamera,
      @NonNull RelativeLayout rlFrontCamera, @NonNull LinearLayout transDateLayout,
      @NonNull MyTextView tvCheckDepositTitle, @NonNull MyTextView tvCheckImageMatch) {
    this.rootView = rootView;
    this.btnStartOver = btnStartOver;
    this.btnSubmit = btnSubmit;
    this.checkBackText = checkBackText;
    this.checkFontText = checkFontText;
    this.etAmount = etAmount;
    this.header = header;
    this.imgBackImage = imgBackImage;
    this.imgBackTick = imgBackTick;
    this.imgFrontImage = imgFrontImage;
    this.imgFrontTick = imgFrontTick;
    this.rlBackCamera = rlBackCamera;
    this.rlFrontCamera = rlFrontCamera;
    this.transDateLayout = transDateLayout;
    this.tvCheckDepositTitle = tvCheckDepositTitle;
    this.tvCheckImageMatch = tvCheckImageMatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must place getRoot() in a view hierarchy.
   */
  @NonNull
  public static FragmentCheckDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the addView below is the only attach step. parent
    // supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckDepositBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path, with id
    // left at the ID just searched.
    missingId: {
      id = R.id.btn_start_over;
      MyButton btnStartOver = rootView.findViewById(id);
      if (btnStartOver == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBackText;
      MyTextView checkBackText = rootView.findViewById(id);
      if (checkBackText == null) {
        break missingId;
      }

      id = R.id.checkFontText;
      MyTextView checkFontText = rootView.findViewById(id);
      if (checkFontText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped before img_back_image and the later IDs are checked, so the nested
      // bind runs even if a later ID turns out to be missing.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_back_image;
      ImageView imgBackImage = rootView.findViewById(id);
      if (imgBackImage == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(id);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_front_image;
      ImageView imgFrontImage = rootView.findViewById(id);
      if (imgFrontImage == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(id);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.rl_back_camera;
      RelativeLayout rlBackCamera = rootView.findViewById(id);
      if (rlBackCamera == null) {
        break missingId;
      }

      id = R.id.rl_front_camera;
      RelativeLayout rlFrontCamera = rootView.findViewById(id);
      if (rlFrontCamera == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(id);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_deposit_title;
      MyTextView tvCheckDepositTitle = rootView.findViewById(id);
      if (tvCheckDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_image_match;
      MyTextView tvCheckImageMatch = rootView.findViewById(id);
      if (tvCheckImageMatch == null) {
        break missingId;
      }

      // Casting to RelativeLayout means this binding cannot be used with a root of another class,
      // even when all fifteen IDs are present.
      return new FragmentCheckDepositBinding((RelativeLayout) rootView, btnStartOver, btnSubmit,
          checkBackText, checkFontText, etAmount, binding_header, imgBackImage, imgBackTick,
          imgFrontImage, imgFrontTick, rlBackCamera, rlFrontCamera, transDateLayout,
          tvCheckDepositTitle, tvCheckImageMatch);
    }
    // If, say, tv_check_image_match is the only ID absent, every earlier lookup succeeds, id ends
    // as R.id.tv_check_image_match, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
