/*
 * Binds the inflate_vrc_header layout, a header bar with account and dropdown icons, a
 * network-loaded logo, a page title, two wallet number texts, and two inner LinearLayouts. Callers
 * reach the header's views through the fields of one binding object, created either by inflating
 * the layout or by binding a view already inflated elsewhere. bind performs eight id lookups in
 * sequence and builds the binding only when all succeed. Otherwise it throws an exception naming
 * the missing view. The fields are final, so the binding is a fixed snapshot of the views found at
 * bind time.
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

public final class InflateVrcHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * This is Volley's NetworkImageView, so the logo is an image view that Volley's toolbox can fill
   * from a network address.
   */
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

  private InflateVrcHeaderBinding(@NonNull LinearLayout rootView,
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
  public static InflateVrcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateVrcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The view joins the parent through the addView
    // below, and only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.inflate_vrc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateVrcHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // There are eight sequential checks. The first absent view breaks out with its id still in the
    // id variable, and the views after it are not searched.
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

      // This id is camel-cased, unlike its neighbours, and must match the layout's android:id
      // exactly for the lookup to succeed.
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

      id = R.id.wallet_no_text1;
      MyTextView walletNoText1 = rootView.findViewById(id);
      if (walletNoText1 == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new InflateVrcHeaderBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          logoView, pageTitle, stripLayout, walletAndDropdownLay, walletNoText, walletNoText1);
    }
    // Resources.getResourceName gives the full name of the id for the message and throws
    // NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
