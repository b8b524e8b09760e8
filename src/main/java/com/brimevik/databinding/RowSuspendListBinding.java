/*
 * Binds a suspend-list row made of two icons, a heading, a detail text view, and the row container
 * itself. inflate creates the row and hands it to bind, which looks up the icons and text views by
 * id; rowLayout is not looked up but is taken from the root. The holder is built only if every
 * lookup succeeds, and a miss throws an exception naming the missing id.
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

public final class RowSuspendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconToggle;

  /**
   * Refers to the same object that getRoot returns, since bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final MyTextView textDetail;

  @NonNull
  public final MyTextView textHeading;

  private RowSuspendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconToggle, @NonNull LinearLayout rowLayout,
      @NonNull MyTextView textDetail, @NonNull MyTextView textHeading) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconToggle = iconToggle;
    this.rowLayout = rowLayout;
    this.textDetail = textDetail;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSuspendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created from the root's layout_ attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSuspendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row itself because attachToRoot is false, so bind can treat it as the
    // root. The parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_suspend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSuspendListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If icon_toggle is missing, id is left as R.id.icon_toggle
    // and the text views are not looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_toggle;
      ImageView iconToggle = rootView.findViewById(id);
      if (iconToggle == null) {
        break missingId;
      }

      // The row layout is the root view itself.
      LinearLayout rowLayout = (LinearLayout) rootView;

      // When the row layout is taken, id still holds R.id.icon_toggle, because that step does no
      // lookup. A root that is not a LinearLayout throws ClassCastException there, before the text
      // views are looked up.
      id = R.id.text_detail;
      MyTextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_heading;
      MyTextView textHeading = rootView.findViewById(id);
      if (textHeading == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rowLayout, so both fields
      // end up referring to the same view.
      return new RowSuspendListBinding((LinearLayout) rootView, icon, iconToggle, rowLayout,
          textDetail, textHeading);
    }
    // Reached only through a break after a failed text-view or icon lookup, so id is always the
    // one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
