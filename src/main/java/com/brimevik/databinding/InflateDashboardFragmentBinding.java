/*
 * Inflates the dashboard layout, or wraps one already inflated, and finds ten child views by id so
 * callers can use them as typed final fields. Both inflate overloads end in bind. bind looks the
 * views up in a fixed order and either builds the holder through the private constructor or
 * throws, naming the first id it could not find. The layout root must be a LinearLayout, because
 * bind casts it and getRoot hands it back.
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
import com.brimevik.customui.MyTextView;

public final class InflateDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final ImageView imgGoldenLeft;

  @NonNull
  public final ImageView imgGoldenRight;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final RelativeLayout rvLogo;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  private InflateDashboardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull MyTextView headingName, @NonNull ImageView imgGoldenLeft,
      @NonNull ImageView imgGoldenRight, @NonNull NetworkImageView logoView,
      @NonNull RelativeLayout rvLogo, @NonNull LinearLayout stripLayout,
      @NonNull LinearLayout walletAndDropdownLay, @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.headingName = headingName;
    this.imgGoldenLeft = imgGoldenLeft;
    this.imgGoldenRight = imgGoldenRight;
    this.logoView = logoView;
    this.rvLogo = rvLogo;
    this.stripLayout = stripLayout;
    this.walletAndDropdownLay = walletAndDropdownLay;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate returns the parent
    // instead of the layout root that bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.inflate_dashboard_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateDashboardFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A null lookup breaks out with id still set to the view just searched. Example: if
    // account_icon is found and dropdown_icon is absent, id is R.id.dropdown_icon at the break and
    // the later views are never searched.
    missingId: {
      id = R.id.account_icon;
      // findViewById searches rootView and its whole subtree; a match of the wrong class throws
      // ClassCastException on assignment instead of reaching the null check.
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = rootView.findViewById(id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.heading_name;
      MyTextView headingName = rootView.findViewById(id);
      if (headingName == null) {
        break missingId;
      }

      id = R.id.img_golden_left;
      ImageView imgGoldenLeft = rootView.findViewById(id);
      if (imgGoldenLeft == null) {
        break missingId;
      }

      id = R.id.img_golden_right;
      ImageView imgGoldenRight = rootView.findViewById(id);
      if (imgGoldenRight == null) {
        break missingId;
      }

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.rv_logo;
      RelativeLayout rvLogo = rootView.findViewById(id);
      if (rvLogo == null) {
        break missingId;
      }

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.wallet_and_dropdown_lay;
      LinearLayout walletAndDropdownLay = rootView.findViewById(id);
      if (walletAndDropdownLay == null) {
        break missingId;
      }

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      return new InflateDashboardFragmentBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          headingName, imgGoldenLeft, imgGoldenRight, logoView, rvLogo, stripLayout,
          walletAndDropdownLay, walletNoText);
    }
    // getResourceName returns the package:type/entry form, so the example above ends its message
    // in id/dropdown_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
