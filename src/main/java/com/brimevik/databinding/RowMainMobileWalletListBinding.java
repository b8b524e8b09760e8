/*
 * Binds the views of R.layout.row_main_mobile_wallet_list into public fields. inflate creates the
 * hierarchy and hands its root to bind, which looks up four views by id in order, takes the root
 * itself as layoutRow and builds the binding. A missing view stops bind with an exception naming
 * that view's id, so a returned binding has every field set.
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

public final class RowMainMobileWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MyTextView badgeTxt;

  @NonNull
  public final ImageView headingIcon;

  @NonNull
  public final MyTextView headingTxt;

  /**
   * Filled by bind with the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRow;

  private RowMainMobileWalletListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull MyTextView badgeTxt, @NonNull ImageView headingIcon,
      @NonNull MyTextView headingTxt, @NonNull LinearLayout layoutRow) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.badgeTxt = badgeTxt;
    this.headingIcon = headingIcon;
    this.headingTxt = headingTxt;
    this.layoutRow = layoutRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainMobileWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainMobileWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_main_mobile_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainMobileWalletListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Checked in order arrow_icon, badge_txt, heading_icon, heading_txt; if badge_txt and
      // heading_txt are both absent, the message names badge_txt.
      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.badge_txt;
      MyTextView badgeTxt = rootView.findViewById(id);
      if (badgeTxt == null) {
        break missingId;
      }

      id = R.id.heading_icon;
      ImageView headingIcon = rootView.findViewById(id);
      if (headingIcon == null) {
        break missingId;
      }

      id = R.id.heading_txt;
      MyTextView headingTxt = rootView.findViewById(id);
      if (headingTxt == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so missing views are reported before
      // any ClassCastException from a root of another class.
      LinearLayout layoutRow = (LinearLayout) rootView;

      // rootView is passed as both the root and layoutRow, so both fields point at one object.
      return new RowMainMobileWalletListBinding((LinearLayout) rootView, arrowIcon, badgeTxt,
          headingIcon, headingTxt, layoutRow);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
