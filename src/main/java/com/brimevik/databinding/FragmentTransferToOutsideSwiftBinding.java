/*
 * Holds typed references to every view of a transfer form layout: balance rows, the included
 * header, editable fields for amount, account, address, codes and PIN, selector rows, and plain
 * View entries. inflate turns the layout resource into a view tree and passes its root to bind,
 * which resolves each id in a fixed order and hands them all to the private constructor in one
 * call. An instance exists only when every lookup succeeded, so each field can be read without a
 * null check. The root must be a LinearLayout, since bind casts it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Every field is final and set once by the constructor, and nothing in the class changes a view's
 * content.
 */
public final class FragmentTransferToOutsideSwiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final MyButton buttonSendMoney;

  @NonNull
  public final MyTextView cryptoBalance;

  /**
   * The MyEditText fields from here to edtSwiftNumber are the form inputs; the class only stores
   * them, so reading or checking their text happens outside it.
   */
  @NonNull
  public final MyEditText edtAccountNumber;

  @NonNull
  public final MyEditText edtAddressOne;

  @NonNull
  public final MyEditText edtAddressTwo;

  @NonNull
  public final MyEditText edtAmount;

  @NonNull
  public final MyEditText edtCity;

  @NonNull
  public final MyEditText edtDescription;

  @NonNull
  public final MyEditText edtNameOnAccount;

  @NonNull
  public final MyEditText edtOtherDescription;

  @NonNull
  public final MyEditText edtPin;

  @NonNull
  public final MyEditText edtPostalCode;

  @NonNull
  public final MyEditText edtShortCode;

  @NonNull
  public final MyEditText edtSwiftNumber;

  /**
   * Typed as the nested InflateHeaderWithTitleBinding rather than a view, so the header's own
   * children are reached through this field's members.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final LinearLayout selectCountryLayout;

  @NonNull
  public final LinearLayout selectCurrencyLayout;

  @NonNull
  public final MyTextView txtAccountType;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtCurrency;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtSelectCountry;

  /**
   * These fields are typed as plain View, so bind only checks that a view with the id exists, not
   * its subclass; callers needing more than View methods must cast.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAccountType;

  @NonNull
  public final View viewAddressOne;

  @NonNull
  public final View viewAddressTwo;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewCurrency;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewNameOnAccount;

  @NonNull
  public final View viewOtherDescription;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewPostalCode;

  @NonNull
  public final View viewSelectCountry;

  @NonNull
  public final View viewShortCode;

  @NonNull
  public final View viewSwiftNumber;

  /**
   * Private, so instances come only from bind or the inflate overloads; argument order must match
   * the call at the end of bind exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private FragmentTransferToOutsideSwiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountTypeLayout, @NonNull MyTextView availableBalance,
      @NonNull LinearLayout availableBalanceLayout, @NonNull MyButton buttonSendMoney,
      @NonNull MyTextView cryptoBalance, @NonNull MyEditText edtAccountNumber,
      @NonNull MyEditText edtAddressOne, @NonNull MyEditText edtAddressTwo,
      @NonNull MyEditText edtAmount, @NonNull MyEditText edtCity, @NonNull MyEditText edtDescription,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtOtherDescription,
      @NonNull MyEditText edtPin, @NonNull MyEditText edtPostalCode,
      @NonNull MyEditText edtShortCode, @NonNull MyEditText edtSwiftNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView myTextView3, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull LinearLayout selectCountryLayout,
      @NonNull LinearLayout selectCurrencyLayout, @NonNull MyTextView txtAccountType,
      @NonNull MyTextView txtAvailableBalance, @NonNull MyTextView txtCurrency,
      @NonNull MyTextView txtHeadingDsc, @NonNull MyTextView txtSelectCountry,
      @NonNull View viewAccountNumber, @NonNull View viewAccountType, @NonNull View viewAddressOne,
      @NonNull View viewAddressTwo, @NonNull View viewAmount, @NonNull View viewCity,
      @NonNull View viewCurrency, @NonNull View viewDescription, @NonNull View viewNameOnAccount,
      @NonNull View viewOtherDescription, @NonNull View viewPin, @NonNull View viewPostalCode,
      @NonNull View viewSelectCountry, @NonNull View viewShortCode, @NonNull View viewSwiftNumber) {
    this.rootView = rootView;
    this.accountTypeLayout = accountTypeLayout;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.buttonSendMoney = buttonSendMoney;
    this.cryptoBalance = cryptoBalance;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAddressOne = edtAddressOne;
    this.edtAddressTwo = edtAddressTwo;
    this.edtAmount = edtAmount;
    this.edtCity = edtCity;
    this.edtDescription = edtDescription;
    this.edtNameOnAccount = edtNameOnAccount;
    this.edtOtherDescription = edtOtherDescription;
    this.edtPin = edtPin;
    this.edtPostalCode = edtPostalCode;
    this.edtShortCode = edtShortCode;
    this.edtSwiftNumber = edtSwiftNumber;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.myTextView3 = myTextView3;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.selectCountryLayout = selectCountryLayout;
    this.selectCurrencyLayout = selectCurrencyLayout;
    this.txtAccountType = txtAccountType;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCurrency = txtCurrency;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtSelectCountry = txtSelectCountry;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountType = viewAccountType;
    this.viewAddressOne = viewAddressOne;
    this.viewAddressTwo = viewAddressTwo;
    this.viewAmount = viewAmount;
    this.viewCity = viewCity;
    this.viewCurrency = viewCurrency;
    this.viewDescription = viewDescription;
    this.viewNameOnAccount = viewNameOnAccount;
    this.viewOtherDescription = viewOtherDescription;
    this.viewPin = viewPin;
    this.viewPostalCode = viewPostalCode;
    this.viewSelectCountry = viewSelectCountry;
    this.viewShortCode = viewShortCode;
    this.viewSwiftNumber = viewSwiftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view bind received; through the ViewBinding interface, generic code
    // can reach it without knowing this class.
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSwiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideSwiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is requested, because adding happens below; a non-null
    // parent still lets the inflater generate LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_swift, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind throws, the root has already been added to parent;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere; findViewById searches rootView and
   * its descendants, and if an id occurs more than once, whichever match it returns is used.
   */
  @NonNull
  public static FragmentTransferToOutsideSwiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets every failed check jump to one shared error path; the success path
    // returns from inside it, so falling out of the block only happens through a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported; reordering these steps changes which name the error shows.
      id = R.id.accountTypeLayout;
      LinearLayout accountTypeLayout = rootView.findViewById(id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.available_balance;
      // Assigning to a typed variable casts the result of findViewById, so a view with this id but
      // an incompatible class fails with ClassCastException instead of the missing-id message.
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

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      // Each edit field follows the same pattern: set id first so the error path can name it, then
      // look up and break on null.
      id = R.id.edtAccountNumber;
      MyEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtAddressOne;
      MyEditText edtAddressOne = rootView.findViewById(id);
      if (edtAddressOne == null) {
        break missingId;
      }

      id = R.id.edtAddressTwo;
      MyEditText edtAddressTwo = rootView.findViewById(id);
      if (edtAddressTwo == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      MyEditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtCity;
      MyEditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      MyEditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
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

      id = R.id.edtPin;
      MyEditText edtPin = rootView.findViewById(id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.edtPostalCode;
      MyEditText edtPostalCode = rootView.findViewById(id);
      if (edtPostalCode == null) {
        break missingId;
      }

      id = R.id.edtShortCode;
      MyEditText edtShortCode = rootView.findViewById(id);
      if (edtShortCode == null) {
        break missingId;
      }

      id = R.id.edtSwiftNumber;
      MyEditText edtSwiftNumber = rootView.findViewById(id);
      if (edtSwiftNumber == null) {
        break missingId;
      }

      // This check tests only that the included root exists; the nested bind then resolves the
      // header's own children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The raw header view is not kept; only this nested binding reaches the constructor.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.myTextView3;
      MyTextView myTextView3 = rootView.findViewById(id);
      if (myTextView3 == null) {
        break missingId;
      }

      // pending_balance and layout_pending_balance are separate ids, both required, so removing
      // either from the layout makes binding fail.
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

      id = R.id.selectCountryLayout;
      LinearLayout selectCountryLayout = rootView.findViewById(id);
      if (selectCountryLayout == null) {
        break missingId;
      }

      id = R.id.selectCurrencyLayout;
      LinearLayout selectCurrencyLayout = rootView.findViewById(id);
      if (selectCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.txtAccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      MyTextView txtCurrency = rootView.findViewById(id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txtSelectCountry;
      MyTextView txtSelectCountry = rootView.findViewById(id);
      if (txtSelectCountry == null) {
        break missingId;
      }

      // From here the lookups use plain View, so any view class carrying these ids satisfies the
      // check.
      id = R.id.viewAccountNumber;
      View viewAccountNumber = rootView.findViewById(id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAccountType;
      View viewAccountType = rootView.findViewById(id);
      if (viewAccountType == null) {
        break missingId;
      }

      id = R.id.viewAddressOne;
      View viewAddressOne = rootView.findViewById(id);
      if (viewAddressOne == null) {
        break missingId;
      }

      id = R.id.viewAddressTwo;
      View viewAddressTwo = rootView.findViewById(id);
      if (viewAddressTwo == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewCity;
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      View viewCurrency = rootView.findViewById(id);
      if (viewCurrency == null) {
        break missingId;
      }

      id = R.id.viewDescription;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewNameOnAccount;
      View viewNameOnAccount = rootView.findViewById(id);
      if (viewNameOnAccount == null) {
        break missingId;
      }

      id = R.id.viewOtherDescription;
      View viewOtherDescription = rootView.findViewById(id);
      if (viewOtherDescription == null) {
        break missingId;
      }

      id = R.id.viewPin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.viewPostalCode;
      View viewPostalCode = rootView.findViewById(id);
      if (viewPostalCode == null) {
        break missingId;
      }

      id = R.id.viewSelectCountry;
      View viewSelectCountry = rootView.findViewById(id);
      if (viewSelectCountry == null) {
        break missingId;
      }

      id = R.id.viewShortCode;
      View viewShortCode = rootView.findViewById(id);
      if (viewShortCode == null) {
        break missingId;
      }

      id = R.id.viewSwiftNumber;
      View viewSwiftNumber = rootView.findViewById(id);
      if (viewSwiftNumber == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root that is not a
      // LinearLayout and also lacks a child reports the missing id rather than a
      // ClassCastException.
      return new FragmentTransferToOutsideSwiftBinding((LinearLayout) rootView, accountTypeLayout,
          availableBalance, availableBalanceLayout, buttonSendMoney, cryptoBalance, edtAccountNumber,
          edtAddressOne, edtAddressTwo, edtAmount, edtCity, edtDescription, edtNameOnAccount,
          edtOtherDescription, edtPin, edtPostalCode, edtShortCode, edtSwiftNumber, binding_header,
          layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance, myTextView3,
          pendingBalance, pendingText, selectCountryLayout, selectCurrencyLayout, txtAccountType,
          txtAvailableBalance, txtCurrency, txtHeadingDsc, txtSelectCountry, viewAccountNumber,
          viewAccountType, viewAddressOne, viewAddressTwo, viewAmount, viewCity, viewCurrency,
          viewDescription, viewNameOnAccount, viewOtherDescription, viewPin, viewPostalCode,
          viewSelectCountry, viewShortCode, viewSwiftNumber);
    }
    // id holds whichever id was set just before the break; for example, if edtAmount is absent,
    // the checks from accountTypeLayout through edtAddressTwo pass, id is R.id.edtAmount, and the
    // message ends with its full resource name in package:type/entry form, ending in id/edtAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, in line with the @NonNull return; callers
    // that catch it can read the resource name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
