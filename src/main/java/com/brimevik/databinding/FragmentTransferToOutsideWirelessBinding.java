/*
 * Holds typed references to the views of the fragment_transfer_to_outside_wireless layout so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up twenty-six views by ID in a fixed order, wraps the header
 * in its own binding and hands all of them, with the root, to the private constructor. Because
 * instances come only from bind, every field is non-null once one exists. A missing view ends in a
 * NullPointerException naming its ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToOutsideWirelessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under available_balance, an ID distinct from availableBalanceLayout and
   * layout_available_balance below, so the three fields refer to separate views.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final MyButton buttonSendMoney;

  @NonNull
  public final MyButton buttonverify;

  @NonNull
  public final MyEditText edtNameOnAccount;

  @NonNull
  public final MyEditText edtOtherDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * Nested binding for the header, built from the view found under R.id.header rather than looked
   * up as a concrete widget.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtProductName;

  @NonNull
  public final MyTextView txtProviderName;

  @NonNull
  public final MyTextView txtSendValue;

  @NonNull
  public final MyTextView txtWirelesstitle;

  /**
   * This and the following view fields are typed as plain View, so any widget class under their
   * IDs satisfies the lookup.
   */
  @NonNull
  public final View viewOtherDescription;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewPostalCode;

  @NonNull
  public final View viewProduct;

  @NonNull
  public final View viewProvider;

  @NonNull
  public final View viewSendValue;

  /**
   * Parameter order must match the call in bind; many parameters share the MyTextView or View
   * type, so swapping two would still compile but route views to the wrong fields.
   */
  private FragmentTransferToOutsideWirelessBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout availableBalanceLayout,
      @NonNull MyButton buttonSendMoney, @NonNull MyButton buttonverify,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtOtherDescription,
      @NonNull MyEditText etPin, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ProgressBar pbBar, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyTextView txtAvailableBalance,
      @NonNull MyTextView txtCountryName, @NonNull MyTextView txtHeadingDsc,
      @NonNull MyTextView txtProductName, @NonNull MyTextView txtProviderName,
      @NonNull MyTextView txtSendValue, @NonNull MyTextView txtWirelesstitle,
      @NonNull View viewOtherDescription, @NonNull View viewPin, @NonNull View viewPostalCode,
      @NonNull View viewProduct, @NonNull View viewProvider, @NonNull View viewSendValue) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.buttonSendMoney = buttonSendMoney;
    this.buttonverify = buttonverify;
    this.edtNameOnAccount = edtNameOnAccount;
    this.edtOtherDescription = edtOtherDescription;
    this.etPin = etPin;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.pbBar = pbBar;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCountryName = txtCountryName;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtProductName = txtProductName;
    this.txtProviderName = txtProviderName;
    this.txtSendValue = txtSendValue;
    this.txtWirelesstitle = txtWirelesstitle;
    this.viewOtherDescription = viewOtherDescription;
    this.viewPin = viewPin;
    this.viewPostalCode = viewPostalCode;
    this.viewProduct = viewProduct;
    this.viewProvider = viewProvider;
    this.viewSendValue = viewSendValue;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentTransferToOutsideWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params suited
    // to it; attaching by hand below keeps the returned root the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_wireless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups search the freshly inflated tree
    // whether or not it is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToOutsideWirelessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.available_balance;
      // findViewById's generic result is cast at this assignment, so a view with this ID but
      // another class throws ClassCastException rather than taking the missing-view path.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.buttonSendMoney;
      MyButton buttonSendMoney = rootView.findViewById(id);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.buttonverify;
      MyButton buttonverify = rootView.findViewById(id);
      if (buttonverify == null) {
        break missingId;
      }

      id = R.id.edtNameOnAccount;
      MyEditText edtNameOnAccount = rootView.findViewById(id);
      if (edtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.edtOtherDescription;
      MyEditText edtOtherDescription = rootView.findViewById(id);
      if (edtOtherDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is created from the found view, so its typed children are reached
      // through this nested object.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      // Uses the same txt_Country_Name ID as other layouts; findViewById only searches this root's
      // tree, so the match is always the view in this layout.
      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txt_productName;
      MyTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_providerName;
      MyTextView txtProviderName = rootView.findViewById(id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txt_sendValue;
      MyTextView txtSendValue = rootView.findViewById(id);
      if (txtSendValue == null) {
        break missingId;
      }

      id = R.id.txt_wirelesstitle;
      MyTextView txtWirelesstitle = rootView.findViewById(id);
      if (txtWirelesstitle == null) {
        break missingId;
      }

      id = R.id.viewOtherDescription;
      // Typed as View, so this and the later plain-View lookups can fail only by absence, never by
      // a class mismatch.
      View viewOtherDescription = rootView.findViewById(id);
      if (viewOtherDescription == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.viewPostalCode;
      View viewPostalCode = rootView.findViewById(id);
      if (viewPostalCode == null) {
        break missingId;
      }

      id = R.id.view_Product;
      View viewProduct = rootView.findViewById(id);
      if (viewProduct == null) {
        break missingId;
      }

      id = R.id.viewProvider;
      View viewProvider = rootView.findViewById(id);
      if (viewProvider == null) {
        break missingId;
      }

      id = R.id.view_sendValue;
      View viewSendValue = rootView.findViewById(id);
      if (viewSendValue == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-six lookups, so a root that is not a
      // LinearLayout passes every check and then fails with ClassCastException.
      return new FragmentTransferToOutsideWirelessBinding((LinearLayout) rootView, availableBalance,
          availableBalanceLayout, buttonSendMoney, buttonverify, edtNameOnAccount,
          edtOtherDescription, etPin, binding_header, layoutAvailableBalance, layoutPendingBalance,
          pbBar, pendingBalance, pendingText, txtAvailableBalance, txtCountryName, txtHeadingDsc,
          txtProductName, txtProviderName, txtSendValue, txtWirelesstitle, viewOtherDescription,
          viewPin, viewPostalCode, viewProduct, viewProvider, viewSendValue);
    }
    // id still holds the last ID tried, and getResourceName turns it into package:type/name form,
    // e.g. a missing pb_bar gives a name ending in id/pb_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
