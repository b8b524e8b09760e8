/*
 * Wraps the debit header layout in one object holding typed references to its root LinearLayout
 * and ten child views, so callers reach them as fields instead of repeated lookups. Control runs
 * from inflate to bind. inflate builds the tree from R.layout.header_layout_debit_fragment,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every child by id and
 * either returns a filled instance or throws, naming the first id it could not find. Only bind
 * creates instances, and their fields never change afterwards.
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

public final class HeaderLayoutDebitFragmentBinding implements ViewBinding {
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
  public final LinearLayout lvBkcolor;

  @NonNull
  public final LinearLayout lvWallet;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  @NonNull
  public final MyTextView walletNoText1;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private HeaderLayoutDebitFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull MyTextView headingName, @NonNull NetworkImageView logoView,
      @NonNull LinearLayout lvBkcolor, @NonNull LinearLayout lvWallet,
      @NonNull LinearLayout stripLayout, @NonNull LinearLayout walletAndDropdownLay,
      @NonNull MyTextView walletNoText, @NonNull MyTextView walletNoText1) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.headingName = headingName;
    this.logoView = logoView;
    this.lvBkcolor = lvBkcolor;
    this.lvWallet = lvWallet;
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

  /**
   * With no parent, the root gets no parent layout parameters and stays detached; the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static HeaderLayoutDebitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the root itself is returned; the parent is
   * still used for layout parameters. The root is then added by hand only when asked. If
   * attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static HeaderLayoutDebitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_debit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutDebitFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the labeled block is left and this value
    // still names the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first absence, so only one missing view is
    // reported even if several are gone.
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

      id = R.id.lv_bkcolor;
      LinearLayout lvBkcolor = rootView.findViewById(id);
      if (lvBkcolor == null) {
        break missingId;
      }

      id = R.id.lv_wallet;
      LinearLayout lvWallet = rootView.findViewById(id);
      if (lvWallet == null) {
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

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even after all ten lookups succeed.
      return new HeaderLayoutDebitFragmentBinding((LinearLayout) rootView, accountIcon,
          dropdownIcon, headingName, logoView, lvBkcolor, lvWallet, stripLayout,
          walletAndDropdownLay, walletNoText, walletNoText1);
    }
    // Reached only through a break. Example: if account_icon and dropdown_icon are found but
    // heading_name is not, id still holds R.id.heading_name and the message ends in its
    // package:id/heading_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
