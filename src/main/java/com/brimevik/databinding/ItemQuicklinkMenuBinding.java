/*
 * Binds the item_quicklink_menu layout to a menu icon, a title text and the row itself. bind looks
 * up the icon and title by id and reuses the root for the row. After inflating, both inflate
 * overloads call bind.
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

public final class ItemQuicklinkMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  /**
   * This is the same object as the root, because bind assigns rootView here instead of finding a
   * child.
   */
  @NonNull
  public final LinearLayout rlMenu;

  @NonNull
  public final MyTextView tvTitle;

  private ItemQuicklinkMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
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
  public static ItemQuicklinkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuicklinkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent controls the addView below and, when
    // true, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quicklink_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuicklinkMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only two ids are checked here, img_menu then tv_title. The row needs no check because it is
    // the root.
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // Casting the root means a non-LinearLayout root throws ClassCastException at this line,
      // before tv_title is ever checked.
      LinearLayout rlMenu = (LinearLayout) rootView;

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQuicklinkMenuBinding((LinearLayout) rootView, imgMenu, rlMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
