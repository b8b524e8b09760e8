/*
 * Gives typed access to the fragment header layout: a LinearLayout root holding ten children,
 * among them two ImageViews for the golden images and a RelativeLayout named rv_logo. inflate
 * builds the tree from R.layout.header_layout_fragment and hands it to bind. bind resolves each
 * child in a fixed order and fails fast on the first one missing. The private constructor only
 * stores what bind found, so a returned instance always has every field set.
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

public final class HeaderLayoutFragmentBinding implements ViewBinding {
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

  private HeaderLayoutFragmentBinding(@NonNull LinearLayout rootView,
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
  public static HeaderLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; the view is added to it afterwards, and only when
   * attachToParent is true. With a null parent, that step throws NullPointerException.
   */
  @NonNull
  public static HeaderLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutFragmentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error path can name the id that came back null.
    int id;
    missingId: {
      id = R.id.account_icon;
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

      // findViewById infers its return type from the variable, so a view at rv_logo that is not a
      // RelativeLayout throws ClassCastException rather than breaking out with the missing-id
      // message.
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

      // Runs only when all ten lookups succeeded; casting a non-LinearLayout root throws
      // ClassCastException.
      return new HeaderLayoutFragmentBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          headingName, imgGoldenLeft, imgGoldenRight, logoView, rvLogo, stripLayout,
          walletAndDropdownLay, walletNoText);
    }
    // Example: if img_golden_left exists but img_golden_right does not, the fifth check breaks out
    // and the message names img_golden_right. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
