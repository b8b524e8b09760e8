/*
 * Binds the inflate_menu_item layout to typed fields for its counter text, menu icon, title text
 * and root row, so callers look each view up only once. Both inflate overloads build the view tree
 * and pass it to bind. bind finds every child by id and stops with an exception naming the first
 * one it cannot find. The fields are final and set once in the private constructor, so a binding
 * never changes after bind returns.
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

public final class InflateMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView counter;

  @NonNull
  public final ImageView imgMenu;

  /**
   * This is always the same object as rootView, because bind takes it from the root itself rather
   * than looking it up by id.
   */
  @NonNull
  public final LinearLayout rlMenu;

  @NonNull
  public final MyTextView tvTitle;

  private InflateMenuItemBinding(@NonNull LinearLayout rootView, @NonNull MyTextView counter,
      @NonNull ImageView imgMenu, @NonNull LinearLayout rlMenu, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.counter = counter;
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
  public static InflateMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. The explicit addView below then decides attachment. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.inflate_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.counter;
      MyTextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout rlMenu = (LinearLayout) rootView;

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InflateMenuItemBinding((LinearLayout) rootView, counter, imgMenu, rlMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
