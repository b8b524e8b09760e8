/*
 * Binds one drawer_list_item row: two image views, an inner LinearLayout, a plain View with ID
 * line and a MyTextView title, all held as final fields beside the root. The inflate overloads
 * produce the root and pass it to bind. bind checks the five IDs in order and throws on the first
 * one that findViewById cannot resolve, so no field can be null once construction succeeds.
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

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutRow;

  /**
   * Held as a plain View, so any view type with the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView righticon;

  @NonNull
  public final MyTextView title;

  private DrawerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layoutRow, @NonNull View line, @NonNull ImageView righticon,
      @NonNull MyTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutRow = layoutRow;
    this.line = line;
    this.righticon = righticon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after the block knows which ID broke out. A
    // row missing both righticon and title reports righticon, the earlier one.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_row;
      LinearLayout layoutRow = rootView.findViewById(id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.righticon;
      ImageView righticon = rootView.findViewById(id);
      if (righticon == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById takes its type from the assignment. A view of another class with this ID
      // fails with ClassCastException and never reaches the null check.
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DrawerListItemBinding((LinearLayout) rootView, icon, layoutRow, line, righticon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
