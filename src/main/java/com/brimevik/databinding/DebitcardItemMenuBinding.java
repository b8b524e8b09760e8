/*
 * Wraps one inflated debitcard_item_menu row and exposes its image, title and root container as
 * typed fields. inflate builds the view tree and hands it to bind. bind resolves the children in a
 * fixed order and builds the instance through the private constructor, so every field is non-null
 * once an instance exists.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class DebitcardItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout rlMenu;

  @NonNull
  public final MyTextView tvTitle;

  private DebitcardItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
      @NonNull LinearLayout rlMenu, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.rlMenu = rlMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitcardItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitcardItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debitcard_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitcardItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup fails and control breaks out of this
    // block, id still holds the missing view's resource, so the message names that view.
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // rlMenu is the root LinearLayout itself, not a child found by id, so it and getRoot()
      // return the same object.
      LinearLayout rlMenu = (LinearLayout) rootView;

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DebitcardItemMenuBinding((LinearLayout) rootView, imgMenu, rlMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
