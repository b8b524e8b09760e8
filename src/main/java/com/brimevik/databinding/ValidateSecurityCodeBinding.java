/*
 * Binds the validate_security_code layout, whose root is a RelativeLayout, to thirteen typed
 * views. These include a Lottie animation, a code entry field, submit and cancel buttons, image
 * views, text views and containers. inflate builds the tree and passes it to bind, which resolves
 * every ID in a fixed order. bind then either builds the binding through the private constructor
 * or throws naming the first missing ID. Every view is required, so a layout variant that omits
 * one fails in bind rather than leaving a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ValidateSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyButton cancelBtn;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final LinearLayout layoutSecurity;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout lvLog;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final ImageView mainViewImages;

  @NonNull
  public final MyButton submitBtn;

  @NonNull
  public final MyTextView textView1;

  @NonNull
  public final MyTextView tvInfo;

  @NonNull
  public final MyTextView tvView;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Private, so every instance comes from bind, which has already checked each of the thirteen
   * views against null.
   */
  private ValidateSecurityCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyButton cancelBtn,
      @NonNull MyEditText etSecurityCode, @NonNull LinearLayout layoutSecurity,
      @NonNull ImageView logoView, @NonNull LinearLayout lvLog, @NonNull ImageView mainView,
      @NonNull ImageView mainViewImages, @NonNull MyButton submitBtn,
      @NonNull MyTextView textView1, @NonNull MyTextView tvInfo, @NonNull MyTextView tvView,
      @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelBtn = cancelBtn;
    this.etSecurityCode = etSecurityCode;
    this.layoutSecurity = layoutSecurity;
    this.logoView = logoView;
    this.lvLog = lvLog;
    this.mainView = mainView;
    this.mainViewImages = mainViewImages;
    this.submitBtn = submitBtn;
    this.textView1 = textView1;
    this.tvInfo = tvInfo;
    this.tvView = tvView;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ValidateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the layout's own root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.validate_security_code, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateSecurityCodeBinding bind(@NonNull View rootView) {
    int id;
    // The order below decides which ID is reported when several are missing. For example, if both
    // cancel_btn and tv_info are absent, the loop stops at cancel_btn. The error names only
    // cancel_btn, and tv_info is never looked up.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MyButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      MyEditText etSecurityCode = rootView.findViewById(id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.layout_security;
      LinearLayout layoutSecurity = rootView.findViewById(id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.lv_log;
      LinearLayout lvLog = rootView.findViewById(id);
      if (lvLog == null) {
        break missingId;
      }

      id = R.id.mainView;
      ImageView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mainViewImages;
      ImageView mainViewImages = rootView.findViewById(id);
      if (mainViewImages == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView1;
      MyTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MyTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_view;
      MyTextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.username_container;
      LinearLayout usernameContainer = rootView.findViewById(id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The root cast to RelativeLayout must match the layout's top element, or this throws
      // ClassCastException.
      return new ValidateSecurityCodeBinding((RelativeLayout) rootView, animationView, cancelBtn,
          etSecurityCode, layoutSecurity, logoView, lvLog, mainView, mainViewImages, submitBtn,
          textView1, tvInfo, tvView, usernameContainer);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
