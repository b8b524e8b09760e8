/*
 * Binds the debit-card header layout and exposes eight of its child views as typed final fields,
 * including two separate wallet-number MyTextView fields. Both inflate overloads produce a
 * detached LinearLayout root and hand it to bind. bind looks each id up in turn and either builds
 * the holder through the private constructor or throws naming the first missing id.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateHeaderForDebitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  @NonNull
  public final MyTextView walletNoText1;

  private InflateHeaderForDebitCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull NetworkImageView logoView, @NonNull MyTextView pageTitle,
      @NonNull LinearLayout stripLayout, @NonNull LinearLayout walletAndDropdownLay,
      @NonNull MyTextView walletNoText, @NonNull MyTextView walletNoText1) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.logoView = logoView;
    this.pageTitle = pageTitle;
    this.stripLayout = stripLayout;
    this.walletAndDropdownLay = walletAndDropdownLay;
    this.walletNoText = walletNoText;
    this.walletNoText1 = walletNoText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderForDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderForDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; the parent, when given, only
    // supplies layout parameters, and attaching happens just below.
    View root = inflater.inflate(R.layout.inflate_header_for_debit_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderForDebitCardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is assigned before every search, so a break leaves it naming the view that was not found
    // and skips all later lookups.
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

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      // This id is spelled pageTitle in camel case, and the layout must declare exactly that name.
      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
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

      // wallet_no_text1 is its own required id: if only it is missing, every earlier lookup passes
      // and the message names wallet_no_text1.
      id = R.id.wallet_no_text1;
      MyTextView walletNoText1 = rootView.findViewById(id);
      if (walletNoText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new InflateHeaderForDebitCardBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          logoView, pageTitle, stripLayout, walletAndDropdownLay, walletNoText, walletNoText1);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ followed by
    // the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
