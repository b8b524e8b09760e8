/*
 * Binds the header_layout_crypto layout: two icons, a network image, a strip layout and a wallet
 * text view, all held in fields. The inflate methods create the tree and call bind. bind finds
 * each ID in a fixed order and returns an instance only if all five views exist, with no nested
 * binding involved. Otherwise it throws with the first missing ID.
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

public final class HeaderLayoutCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * A NetworkImageView from the Volley library, looked up by ID like the platform widgets.
   */
  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Private, so instances come only from bind, which passes five views that all cleared their null
   * checks.
   */
  private HeaderLayoutCryptoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull NetworkImageView logoView, @NonNull LinearLayout stripLayout,
      @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.logoView = logoView;
    this.stripLayout = stripLayout;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params, and the tree is attached separately with addView. A
   * null parent with attachToParent true throws NullPointerException there.
   */
  @NonNull
  public static HeaderLayoutCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutCryptoBinding bind(@NonNull View rootView) {
    // Each lookup sets this before searching, so it holds the failing ID when the block is left
    // early.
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

      id = R.id.logo_view;
      // The result is implicitly cast to NetworkImageView. A view of another class under logo_view
      // throws ClassCastException instead of taking the missing-ID path.
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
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

      return new HeaderLayoutCryptoBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          logoView, stripLayout, walletNoText);
    }
    // If strip_layout is missing, the three earlier lookups pass and the message ends in
    // ":id/strip_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
