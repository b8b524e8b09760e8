/*
 * Binds the latest header layout, a LinearLayout root, and exposes seven child views as typed
 * final fields, among them a heading MyTextView, a NetworkImageView logo and a LinearLayout logo
 * container. Both inflate overloads return a detached root and pass it to bind. bind searches each
 * id in order and either builds the holder or throws on the first one missing.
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

public final class InflateHeaderLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView walletNoText;

  private InflateHeaderLatestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull MyTextView headingName, @NonNull NetworkImageView logoView,
      @NonNull LinearLayout lvLogo, @NonNull LinearLayout stripLayout,
      @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.headingName = headingName;
    this.logoView = logoView;
    this.lvLogo = lvLogo;
    this.stripLayout = stripLayout;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects; the parent
    // only contributes layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.inflate_header_latest, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderLatestBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A failed lookup breaks with id still holding that view's id. Example: if heading_name is
    // found but logo_view is absent, id stays at R.id.logo_view, and lv_logo, strip_layout and
    // wallet_no_text are never searched.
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

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      // lv_logo must be a LinearLayout here; another view class under that id throws
      // ClassCastException on assignment.
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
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

      // Runs only after all seven lookups passed; the cast needs the root itself to be a
      // LinearLayout.
      return new InflateHeaderLatestBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          headingName, logoView, lvLogo, stripLayout, walletNoText);
    }
    // The resource name has the package:type/entry form, so the example yields a message ending in
    // id/logo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
