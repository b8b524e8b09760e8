/*
 * Binds the ATM-transactions header layout to six typed views: two ImageView icons, a
 * NetworkImageView logo, two MyTextView fields and a strip container. Either inflate overload
 * yields a detached LinearLayout root and passes it to bind. bind checks the ids in order and
 * throws on the first absent one. The returned holder keeps the root for getRoot.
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

public final class InflateHeaderAtmTransactionsBinding implements ViewBinding {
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
  public final MyTextView walletNoText;

  private InflateHeaderAtmTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull NetworkImageView logoView, @NonNull MyTextView pageTitle,
      @NonNull LinearLayout stripLayout, @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.logoView = logoView;
    this.pageTitle = pageTitle;
    this.stripLayout = stripLayout;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build matching layout parameters; attach is false
    // so the call returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.inflate_header_atm_transactions, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderAtmTransactionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first missing
    // view. Example: if account_icon, dropdown_icon and logo_view exist but pageTitle does not,
    // the message names pageTitle and strip_layout is never searched.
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

      // This id is spelled pageTitle in camel case, and the layout must declare it under exactly
      // that name.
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

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InflateHeaderAtmTransactionsBinding((LinearLayout) rootView, accountIcon,
          dropdownIcon, logoView, pageTitle, stripLayout, walletNoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
