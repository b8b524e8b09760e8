/*
 * Binds the signup_multi_screen_header layout: bind finds an ImageView, a NetworkImageView and a
 * RelativeLayout under a LinearLayout root and stores them, with the root, in final fields. The
 * inflate overloads only create the view tree, and optionally attach it, before calling bind, so
 * every instance passes the same checks.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;

public final class SignupMultiScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final RelativeLayout rvLogo;

  private SignupMultiScreenHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChat,
      @NonNull NetworkImageView logoView, @NonNull RelativeLayout rvLogo) {
    this.rootView = rootView;
    this.imgChat = imgChat;
    this.logoView = logoView;
    this.rvLogo = rvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupMultiScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupMultiScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_multi_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupMultiScreenHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.img_chat;
      // Each result is cast to the field's declared class; a view that has the id but another
      // class throws ClassCastException here rather than reaching the missing-view message.
      ImageView imgChat = (ImageView) rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.logo_view;
      NetworkImageView logoView = (NetworkImageView) rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.rv_logo;
      // findViewById searches the whole subtree below rootView, so this container and the views
      // above are found whatever their nesting depth in the layout.
      RelativeLayout rvLogo = (RelativeLayout) rootView.findViewById(id);
      if (rvLogo == null) {
        break missingId;
      }

      return new SignupMultiScreenHeaderBinding((LinearLayout) rootView, imgChat, logoView, rvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
