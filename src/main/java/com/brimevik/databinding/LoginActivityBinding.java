/*
 * Binds the login screen layout, giving typed access to its animation, username and password
 * fields, sign-in and sign-up buttons, recovery texts, images and container layouts. Both inflate
 * overloads load the layout and pass its root to bind, which looks up nineteen views in a fixed
 * order. The binding is built only after all of them are found. Because each check breaks out on
 * the first null, a layout missing several views reports only the earliest one in that order.
 * Views are reached through public final fields, the root only through getRoot.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final MyTextView forgetPasswordText;

  @NonNull
  public final MyTextView forgetUsernameText;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout lvLog;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final ImageView mainViewImages;

  @NonNull
  public final LinearLayout passwordContainer;

  /**
   * A plain Button, not MyButton, so the view under password_show_hide may be any Button class.
   */
  @NonNull
  public final Button passwordShowHide;

  @NonNull
  public final MyButton signInBtn;

  @NonNull
  public final MyButton signUpBtn;

  @NonNull
  public final MyTextView txtView;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Typed as plain View, so any view class under view_password passes bind.
   */
  @NonNull
  public final View viewPassword;

  /**
   * Also a plain View, so any view class under view_username is accepted.
   */
  @NonNull
  public final View viewUsername;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyEditText etPassword,
      @NonNull MyEditText etUsername, @NonNull MyTextView forgetPasswordText,
      @NonNull MyTextView forgetUsernameText, @NonNull ImageView imgUser,
      @NonNull LinearLayout layoutLogin, @NonNull ImageView logoView, @NonNull LinearLayout lvLog,
      @NonNull ImageView mainView, @NonNull ImageView mainViewImages,
      @NonNull LinearLayout passwordContainer, @NonNull Button passwordShowHide,
      @NonNull MyButton signInBtn, @NonNull MyButton signUpBtn, @NonNull MyTextView txtView,
      @NonNull LinearLayout usernameContainer, @NonNull View viewPassword,
      @NonNull View viewUsername) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.forgetPasswordText = forgetPasswordText;
    this.forgetUsernameText = forgetUsernameText;
    this.imgUser = imgUser;
    this.layoutLogin = layoutLogin;
    this.logoView = logoView;
    this.lvLog = lvLog;
    this.mainView = mainView;
    this.mainViewImages = mainViewImages;
    this.passwordContainer = passwordContainer;
    this.passwordShowHide = passwordShowHide;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
    this.txtView = txtView;
    this.usernameContainer = usernameContainer;
    this.viewPassword = viewPassword;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this root; with true it would return parent, and bind's
    // RelativeLayout cast would act on the wrong view.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Labelled block: each failed lookup breaks past the final return to the throw, with id left
    // on the failing ID. For example, if et_username and txt_view are both missing, the lookup
    // stops at et_username, third in order, and only that name is reported.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      MyTextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.forget_username_text;
      MyTextView forgetUsernameText = rootView.findViewById(id);
      if (forgetUsernameText == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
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

      id = R.id.password_container;
      LinearLayout passwordContainer = rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_show_hide;
      // The assignment casts the found view, so a view of another class under this ID throws
      // ClassCastException here rather than the missing-view error.
      Button passwordShowHide = rootView.findViewById(id);
      if (passwordShowHide == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MyButton signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MyButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.txt_view;
      MyTextView txtView = rootView.findViewById(id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.username_container;
      LinearLayout usernameContainer = rootView.findViewById(id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_username;
      View viewUsername = rootView.findViewById(id);
      if (viewUsername == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping two of one type, such as the two MyEditText
      // or the five ImageView-and-View values, would still compile but bind the wrong views.
      return new LoginActivityBinding((RelativeLayout) rootView, animationView, etPassword,
          etUsername, forgetPasswordText, forgetUsernameText, imgUser, layoutLogin, logoView, lvLog,
          mainView, mainViewImages, passwordContainer, passwordShowHide, signInBtn, signUpBtn,
          txtView, usernameContainer, viewPassword, viewUsername);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in, for example,
    // id/et_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
