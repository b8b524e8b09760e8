/*
 * Binds dialog_activate_popup, whose root is a RelativeLayout, and exposes a MyTextView and an
 * ImageView found under it. bind looks both up by id and throws naming the first absent one.
 * Otherwise it returns an instance whose getRoot returns the RelativeLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class DialogActivatePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView activatePopup;

  @NonNull
  public final ImageView imgClose;

  private DialogActivatePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView activatePopup, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.activatePopup = activatePopup;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivatePopupBinding bind(@NonNull View rootView) {
    int id;
    // activate_popup is checked before img_close. If both are absent, id still holds
    // R.id.activate_popup when the block is left, so the message names that one.
    missingId: {
      id = R.id.activate_popup;
      MyTextView activatePopup = rootView.findViewById(id);
      if (activatePopup == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root has a different class throws
      // ClassCastException here even when both children were found.
      return new DialogActivatePopupBinding((RelativeLayout) rootView, activatePopup, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
