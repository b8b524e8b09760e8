/*
 * Looks up every widget of one form layout once and keeps typed, final references to them, so
 * callers reach the fields through this object and not through their own findViewById calls.
 * Judging by the ids it requires, the layout holds account, beneficiary, bank and
 * intermediary-bank inputs, an amount, a security pin, currency and country selectors, balance
 * texts, a nested header and a send button. Control runs from either inflate overload into bind,
 * and bind alone calls the private constructor. bind needs the inflated tree to contain every
 * listed id and a LinearLayout root, or it throws before an instance exists.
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

public final class FragmentTransferToOutsideUnionpayBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, cast to LinearLayout in bind and handed out through getRoot.
   * It is the one private field, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id available_balance. It is separate from txtAvailableBalance, availableBalanceLayout
   * and layoutAvailableBalance, which each map to their own id, so check the id before changing
   * any of these similarly named fields.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final LinearLayout bankCountryCodeLayout;

  /**
   * Typed as MyButton. If the layout puts a view of another class at buttonSendMoney, the cast to
   * MyButton in bind fails with ClassCastException and not with the missing-view error.
   */
  @NonNull
  public final MyButton buttonSendMoney;

  /**
   * The edt fields are the MyEditText inputs, each bound to its own id. These run from
   * edt_account_number and edtAmount through the edt_Intermediary_ ids to edt_security_pin.
   */
  @NonNull
  public final MyEditText edtAccountNumber;

  @NonNull
  public final MyEditText edtAmount;

  @NonNull
  public final MyEditText edtBankAddress;

  @NonNull
  public final MyEditText edtBankAddressLine;

  @NonNull
  public final MyEditText edtBankName;

  @NonNull
  public final MyEditText edtBankRoutingCode;

  @NonNull
  public final MyEditText edtBankSwiftCode;

  @NonNull
  public final MyEditText edtBeneficiaryAddress;

  /**
   * The id for this field ends in address_line2, while the plain view bound next to it in bind is
   * viewBeneficiaryaddressline. The suffixes differ, so match fields to ids by the R.id names in
   * bind.
   */
  @NonNull
  public final MyEditText edtBeneficiaryAddressLine2;

  @NonNull
  public final MyEditText edtBeneficiaryCity;

  @NonNull
  public final MyEditText edtBeneficiaryName;

  @NonNull
  public final MyEditText edtBeneficiaryPostalCode;

  @NonNull
  public final MyEditText edtIntermediaryAccountAddress;

  @NonNull
  public final MyEditText edtIntermediaryAccountAddressLine;

  /**
   * Its id, edt_Intermediary_Bank_Account_number, mixes upper- and lowercase. R.id names are
   * case-sensitive, so a layout id must match that spelling exactly or bind reports it as missing.
   */
  @NonNull
  public final MyEditText edtIntermediaryBankAccountNumber;

  @NonNull
  public final MyEditText edtIntermediaryBankName;

  @NonNull
  public final MyEditText edtIntermediaryBankRoutingCode;

  @NonNull
  public final MyEditText edtIntermediaryBankSwift;

  @NonNull
  public final MyEditText edtPurposeOfPayment;

  @NonNull
  public final MyEditText edtSecurityPin;

  /**
   * A nested binding object, not a view. bind builds it from the view with id header, so the
   * fields of that header are reached as header.<field>.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  /**
   * One of three LinearLayout containers looked up under the ll_ ids: bank, beneficiary and
   * intermediary information.
   */
  @NonNull
  public final LinearLayout llBankInformation;

  @NonNull
  public final LinearLayout llBeneficiaryInformation;

  @NonNull
  public final LinearLayout llIntermediaryInformation;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  /**
   * The select fields are LinearLayouts looked up under ids such as selectCurrency and
   * selectBeneficiary_Country_Code_Layout. The txt fields that follow are separate MyTextView ids.
   */
  @NonNull
  public final LinearLayout selectBeneficiaryCountryCodeLayout;

  @NonNull
  public final LinearLayout selectCurrency;

  @NonNull
  public final LinearLayout selectIntermediaryBankCountryCodeLayout;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtBankCountryCode;

  @NonNull
  public final MyTextView txtBeneficiaryCountryCode;

  @NonNull
  public final MyTextView txtCurrency;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtIntermediaryBankCountryCode;

  /**
   * The view fields are typed as plain View. The lookup result is assigned to View without a
   * narrower cast, so any widget class at these ids is accepted.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewBankAddress;

  @NonNull
  public final View viewBankAddressLine;

  @NonNull
  public final View viewBankCountryCode;

  @NonNull
  public final View viewBankName;

  @NonNull
  public final View viewBankSwiftCode;

  @NonNull
  public final View viewBeneficiaryCity;

  @NonNull
  public final View viewBeneficiaryName;

  @NonNull
  public final View viewBeneficiaryPostalCode;

  /**
   * The lowercase a in viewBeneficiaryaddress follows the id viewBeneficiaryaddress exactly, and
   * renaming the field alone would not change which id bind looks up.
   */
  @NonNull
  public final View viewBeneficiaryaddress;

  @NonNull
  public final View viewBeneficiaryaddressline;

  @NonNull
  public final View viewIntermediaryAccountAddress;

  @NonNull
  public final View viewIntermediaryAccountAddressLine;

  @NonNull
  public final View viewIntermediaryBankAccountNumber;

  @NonNull
  public final View viewIntermediaryBankCountryCode;

  @NonNull
  public final View viewIntermediaryBankName;

  @NonNull
  public final View viewIntermediaryBankRoutingCode;

  @NonNull
  public final View viewIntermediaryBankSwift;

  @NonNull
  public final View viewPurposeOfPayment;

  @NonNull
  public final View viewRoutingCode;

  /**
   * Bound to id view_security_pin, written with underscores, while most other view fields use
   * camel-case ids such as viewAmount.
   */
  @NonNull
  public final View viewSecurityPin;

  @NonNull
  public final View viewSelectCountryCode;

  /**
   * Called only from bind, with arguments in exactly this order. Many neighbouring parameters
   * share a type, such as the MyEditText or View groups, so swapping two of them still compiles
   * but wires a field to the wrong widget.
   */
  private FragmentTransferToOutsideUnionpayBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout availableBalanceLayout,
      @NonNull LinearLayout bankCountryCodeLayout, @NonNull MyButton buttonSendMoney,
      @NonNull MyEditText edtAccountNumber, @NonNull MyEditText edtAmount,
      @NonNull MyEditText edtBankAddress, @NonNull MyEditText edtBankAddressLine,
      @NonNull MyEditText edtBankName, @NonNull MyEditText edtBankRoutingCode,
      @NonNull MyEditText edtBankSwiftCode, @NonNull MyEditText edtBeneficiaryAddress,
      @NonNull MyEditText edtBeneficiaryAddressLine2, @NonNull MyEditText edtBeneficiaryCity,
      @NonNull MyEditText edtBeneficiaryName, @NonNull MyEditText edtBeneficiaryPostalCode,
      @NonNull MyEditText edtIntermediaryAccountAddress,
      @NonNull MyEditText edtIntermediaryAccountAddressLine,
      @NonNull MyEditText edtIntermediaryBankAccountNumber,
      @NonNull MyEditText edtIntermediaryBankName,
      @NonNull MyEditText edtIntermediaryBankRoutingCode,
      @NonNull MyEditText edtIntermediaryBankSwift, @NonNull MyEditText edtPurposeOfPayment,
      @NonNull MyEditText edtSecurityPin, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout llBankInformation, @NonNull LinearLayout llBeneficiaryInformation,
      @NonNull LinearLayout llIntermediaryInformation, @NonNull MyTextView myTextView3,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull LinearLayout selectBeneficiaryCountryCodeLayout,
      @NonNull LinearLayout selectCurrency,
      @NonNull LinearLayout selectIntermediaryBankCountryCodeLayout, @NonNull MyTextView tvTitle,
      @NonNull MyTextView txtAvailableBalance, @NonNull MyTextView txtBankCountryCode,
      @NonNull MyTextView txtBeneficiaryCountryCode, @NonNull MyTextView txtCurrency,
      @NonNull MyTextView txtHeadingDsc, @NonNull MyTextView txtIntermediaryBankCountryCode,
      @NonNull View viewAccountNumber, @NonNull View viewAmount, @NonNull View viewBankAddress,
      @NonNull View viewBankAddressLine, @NonNull View viewBankCountryCode,
      @NonNull View viewBankName, @NonNull View viewBankSwiftCode,
      @NonNull View viewBeneficiaryCity, @NonNull View viewBeneficiaryName,
      @NonNull View viewBeneficiaryPostalCode, @NonNull View viewBeneficiaryaddress,
      @NonNull View viewBeneficiaryaddressline, @NonNull View viewIntermediaryAccountAddress,
      @NonNull View viewIntermediaryAccountAddressLine,
      @NonNull View viewIntermediaryBankAccountNumber,
      @NonNull View viewIntermediaryBankCountryCode, @NonNull View viewIntermediaryBankName,
      @NonNull View viewIntermediaryBankRoutingCode, @NonNull View viewIntermediaryBankSwift,
      @NonNull View viewPurposeOfPayment, @NonNull View viewRoutingCode,
      @NonNull View viewSecurityPin, @NonNull View viewSelectCountryCode) {
    // Plain assignments with no null checks. bind has already broken out for any view it did not
    // find, so no argument here is null.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.bankCountryCodeLayout = bankCountryCodeLayout;
    this.buttonSendMoney = buttonSendMoney;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAmount = edtAmount;
    this.edtBankAddress = edtBankAddress;
    this.edtBankAddressLine = edtBankAddressLine;
    this.edtBankName = edtBankName;
    this.edtBankRoutingCode = edtBankRoutingCode;
    this.edtBankSwiftCode = edtBankSwiftCode;
    this.edtBeneficiaryAddress = edtBeneficiaryAddress;
    this.edtBeneficiaryAddressLine2 = edtBeneficiaryAddressLine2;
    this.edtBeneficiaryCity = edtBeneficiaryCity;
    this.edtBeneficiaryName = edtBeneficiaryName;
    this.edtBeneficiaryPostalCode = edtBeneficiaryPostalCode;
    this.edtIntermediaryAccountAddress = edtIntermediaryAccountAddress;
    this.edtIntermediaryAccountAddressLine = edtIntermediaryAccountAddressLine;
    this.edtIntermediaryBankAccountNumber = edtIntermediaryBankAccountNumber;
    this.edtIntermediaryBankName = edtIntermediaryBankName;
    this.edtIntermediaryBankRoutingCode = edtIntermediaryBankRoutingCode;
    this.edtIntermediaryBankSwift = edtIntermediaryBankSwift;
    this.edtPurposeOfPayment = edtPurposeOfPayment;
    this.edtSecurityPin = edtSecurityPin;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.llBankInformation = llBankInformation;
    this.llBeneficiaryInformation = llBeneficiaryInformation;
    this.llIntermediaryInformation = llIntermediaryInformation;
    this.myTextView3 = myTextView3;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.selectBeneficiaryCountryCodeLayout = selectBeneficiaryCountryCodeLayout;
    this.selectCurrency = selectCurrency;
    this.selectIntermediaryBankCountryCodeLayout = selectIntermediaryBankCountryCodeLayout;
    this.tvTitle = tvTitle;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtBankCountryCode = txtBankCountryCode;
    this.txtBeneficiaryCountryCode = txtBeneficiaryCountryCode;
    this.txtCurrency = txtCurrency;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtIntermediaryBankCountryCode = txtIntermediaryBankCountryCode;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAmount = viewAmount;
    this.viewBankAddress = viewBankAddress;
    this.viewBankAddressLine = viewBankAddressLine;
    this.viewBankCountryCode = viewBankCountryCode;
    this.viewBankName = viewBankName;
    this.viewBankSwiftCode = viewBankSwiftCode;
    this.viewBeneficiaryCity = viewBeneficiaryCity;
    this.viewBeneficiaryName = viewBeneficiaryName;
    this.viewBeneficiaryPostalCode = viewBeneficiaryPostalCode;
    this.viewBeneficiaryaddress = viewBeneficiaryaddress;
    this.viewBeneficiaryaddressline = viewBeneficiaryaddressline;
    this.viewIntermediaryAccountAddress = viewIntermediaryAccountAddress;
    this.viewIntermediaryAccountAddressLine = viewIntermediaryAccountAddressLine;
    this.viewIntermediaryBankAccountNumber = viewIntermediaryBankAccountNumber;
    this.viewIntermediaryBankCountryCode = viewIntermediaryBankCountryCode;
    this.viewIntermediaryBankName = viewIntermediaryBankName;
    this.viewIntermediaryBankRoutingCode = viewIntermediaryBankRoutingCode;
    this.viewIntermediaryBankSwift = viewIntermediaryBankSwift;
    this.viewPurposeOfPayment = viewPurposeOfPayment;
    this.viewRoutingCode = viewRoutingCode;
    this.viewSecurityPin = viewSecurityPin;
    this.viewSelectCountryCode = viewSelectCountryCode;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, matching the cast
   * applied to the root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTransferToOutsideUnionpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root to parent only when attachToParent is true, and then
   * binds. Callers that pass true must also pass a parent, because the attach step calls addView
   * on it directly.
   */
  @NonNull
  public static FragmentTransferToOutsideUnionpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, whatever attachToParent says. With a non-null parent and
    // attachToRoot false, LayoutInflater uses the parent only to build the root's layout params
    // and returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_unionpay, parent, false);
    // Attaching happens here, separately from inflating, so that root is still the layout's own
    // top view when it reaches bind. Had inflate attached it, the call would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either way the same root view is bound. If a required id is missing, the exception from bind
    // comes after any attach in the step above.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView in a fixed order and returns a binding, or throws
   * naming the first id not found. It does no inflating, so it also fits a view tree that was
   * built elsewhere.
   */
  @NonNull
  public static FragmentTransferToOutsideUnionpayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared before this labeled block so it still holds its last value after a break.
    // Each break skips the final return and falls through to the code that builds the error
    // message.
    missingId: {
      // Each step stores the id in id before looking it up, so when a break fires, id names the
      // view that failed. For example, if both edtAmount and tv_title are absent, only edtAmount's
      // id is reported, because it is checked first. Reordering these steps changes which id is
      // reported.
      id = R.id.available_balance;
      // findViewById searches rootView itself and its descendants and casts the result to the
      // declared type. A view found under the right id but of another class throws
      // ClassCastException here.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.bankCountryCodeLayout;
      LinearLayout bankCountryCodeLayout = rootView.findViewById(id);
      if (bankCountryCodeLayout == null) {
        break missingId;
      }

      id = R.id.buttonSendMoney;
      MyButton buttonSendMoney = rootView.findViewById(id);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.edt_account_number;
      MyEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      MyEditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_bank_address;
      MyEditText edtBankAddress = rootView.findViewById(id);
      if (edtBankAddress == null) {
        break missingId;
      }

      id = R.id.edt_bank_address_line;
      MyEditText edtBankAddressLine = rootView.findViewById(id);
      if (edtBankAddressLine == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      MyEditText edtBankName = rootView.findViewById(id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_bank_routing_code;
      MyEditText edtBankRoutingCode = rootView.findViewById(id);
      if (edtBankRoutingCode == null) {
        break missingId;
      }

      id = R.id.edt_bank_swift_code;
      MyEditText edtBankSwiftCode = rootView.findViewById(id);
      if (edtBankSwiftCode == null) {
        break missingId;
      }

      id = R.id.edt_beneficiary_address;
      MyEditText edtBeneficiaryAddress = rootView.findViewById(id);
      if (edtBeneficiaryAddress == null) {
        break missingId;
      }

      id = R.id.edt_beneficiary_address_line2;
      MyEditText edtBeneficiaryAddressLine2 = rootView.findViewById(id);
      if (edtBeneficiaryAddressLine2 == null) {
        break missingId;
      }

      id = R.id.edt_beneficiary_city;
      MyEditText edtBeneficiaryCity = rootView.findViewById(id);
      if (edtBeneficiaryCity == null) {
        break missingId;
      }

      id = R.id.edt_beneficiary_name;
      MyEditText edtBeneficiaryName = rootView.findViewById(id);
      if (edtBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.edt_beneficiary_postal_code;
      MyEditText edtBeneficiaryPostalCode = rootView.findViewById(id);
      if (edtBeneficiaryPostalCode == null) {
        break missingId;
      }

      id = R.id.edt_Intermediary_Account_Address;
      MyEditText edtIntermediaryAccountAddress = rootView.findViewById(id);
      if (edtIntermediaryAccountAddress == null) {
        break missingId;
      }

      id = R.id.edt_Intermediary_Account_Address_Line;
      MyEditText edtIntermediaryAccountAddressLine = rootView.findViewById(id);
      if (edtIntermediaryAccountAddressLine == null) {
        break missingId;
      }

      id = R.id.edt_Intermediary_Bank_Account_number;
      MyEditText edtIntermediaryBankAccountNumber = rootView.findViewById(id);
      if (edtIntermediaryBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_Intermediary_Bank_Name;
      MyEditText edtIntermediaryBankName = rootView.findViewById(id);
      if (edtIntermediaryBankName == null) {
        break missingId;
      }

      id = R.id.edt_Intermediary_Bank_Routing_Code;
      MyEditText edtIntermediaryBankRoutingCode = rootView.findViewById(id);
      if (edtIntermediaryBankRoutingCode == null) {
        break missingId;
      }

      id = R.id.edt_Intermediary_Bank_Swift;
      MyEditText edtIntermediaryBankSwift = rootView.findViewById(id);
      if (edtIntermediaryBankSwift == null) {
        break missingId;
      }

      id = R.id.edt_purpose_of_payment;
      MyEditText edtPurposeOfPayment = rootView.findViewById(id);
      if (edtPurposeOfPayment == null) {
        break missingId;
      }

      id = R.id.edt_security_pin;
      MyEditText edtSecurityPin = rootView.findViewById(id);
      if (edtSecurityPin == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is not stored directly. It only feeds the
      // nested binding built just below.
      id = R.id.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // This runs only after the header view was found. Any checks on the header's own children
      // belong to that class's bind, so a failure there comes from that call and not from the
      // missingId path.
      InflateHeaderWithTitleBinding header = InflateHeaderWithTitleBinding.bind(headerView);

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

      id = R.id.ll_bank_information;
      LinearLayout llBankInformation = rootView.findViewById(id);
      if (llBankInformation == null) {
        break missingId;
      }

      id = R.id.ll_beneficiary_information;
      LinearLayout llBeneficiaryInformation = rootView.findViewById(id);
      if (llBeneficiaryInformation == null) {
        break missingId;
      }

      id = R.id.ll_intermediary_information;
      LinearLayout llIntermediaryInformation = rootView.findViewById(id);
      if (llIntermediaryInformation == null) {
        break missingId;
      }

      id = R.id.myTextView3;
      MyTextView myTextView3 = rootView.findViewById(id);
      if (myTextView3 == null) {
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

      id = R.id.selectBeneficiary_Country_Code_Layout;
      LinearLayout selectBeneficiaryCountryCodeLayout = rootView.findViewById(id);
      if (selectBeneficiaryCountryCodeLayout == null) {
        break missingId;
      }

      id = R.id.selectCurrency;
      LinearLayout selectCurrency = rootView.findViewById(id);
      if (selectCurrency == null) {
        break missingId;
      }

      id = R.id.selectIntermediary_Bank_Country_Code_Layout;
      LinearLayout selectIntermediaryBankCountryCodeLayout = rootView.findViewById(id);
      if (selectIntermediaryBankCountryCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtBankCountryCode;
      MyTextView txtBankCountryCode = rootView.findViewById(id);
      if (txtBankCountryCode == null) {
        break missingId;
      }

      id = R.id.txt_Beneficiary_Country_Code;
      MyTextView txtBeneficiaryCountryCode = rootView.findViewById(id);
      if (txtBeneficiaryCountryCode == null) {
        break missingId;
      }

      id = R.id.txt_Currency;
      MyTextView txtCurrency = rootView.findViewById(id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txt_Intermediary_Bank_Country_Code;
      MyTextView txtIntermediaryBankCountryCode = rootView.findViewById(id);
      if (txtIntermediaryBankCountryCode == null) {
        break missingId;
      }

      id = R.id.viewAccountNumber;
      View viewAccountNumber = rootView.findViewById(id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewBankAddress;
      View viewBankAddress = rootView.findViewById(id);
      if (viewBankAddress == null) {
        break missingId;
      }

      id = R.id.viewBankAddressLine;
      View viewBankAddressLine = rootView.findViewById(id);
      if (viewBankAddressLine == null) {
        break missingId;
      }

      id = R.id.viewBankCountryCode;
      View viewBankCountryCode = rootView.findViewById(id);
      if (viewBankCountryCode == null) {
        break missingId;
      }

      id = R.id.viewBankName;
      View viewBankName = rootView.findViewById(id);
      if (viewBankName == null) {
        break missingId;
      }

      id = R.id.viewBankSwiftCode;
      View viewBankSwiftCode = rootView.findViewById(id);
      if (viewBankSwiftCode == null) {
        break missingId;
      }

      id = R.id.viewBeneficiaryCity;
      View viewBeneficiaryCity = rootView.findViewById(id);
      if (viewBeneficiaryCity == null) {
        break missingId;
      }

      id = R.id.viewBeneficiaryName;
      View viewBeneficiaryName = rootView.findViewById(id);
      if (viewBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.viewBeneficiaryPostalCode;
      View viewBeneficiaryPostalCode = rootView.findViewById(id);
      if (viewBeneficiaryPostalCode == null) {
        break missingId;
      }

      id = R.id.viewBeneficiaryaddress;
      View viewBeneficiaryaddress = rootView.findViewById(id);
      if (viewBeneficiaryaddress == null) {
        break missingId;
      }

      id = R.id.viewBeneficiaryaddressline;
      View viewBeneficiaryaddressline = rootView.findViewById(id);
      if (viewBeneficiaryaddressline == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Account_Address;
      View viewIntermediaryAccountAddress = rootView.findViewById(id);
      if (viewIntermediaryAccountAddress == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Account_Address_Line;
      View viewIntermediaryAccountAddressLine = rootView.findViewById(id);
      if (viewIntermediaryAccountAddressLine == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Bank_Account_number;
      View viewIntermediaryBankAccountNumber = rootView.findViewById(id);
      if (viewIntermediaryBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Bank_Country_Code;
      View viewIntermediaryBankCountryCode = rootView.findViewById(id);
      if (viewIntermediaryBankCountryCode == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Bank_Name;
      View viewIntermediaryBankName = rootView.findViewById(id);
      if (viewIntermediaryBankName == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Bank_Routing_Code;
      View viewIntermediaryBankRoutingCode = rootView.findViewById(id);
      if (viewIntermediaryBankRoutingCode == null) {
        break missingId;
      }

      id = R.id.viewIntermediary_Bank_Swift;
      View viewIntermediaryBankSwift = rootView.findViewById(id);
      if (viewIntermediaryBankSwift == null) {
        break missingId;
      }

      id = R.id.viewPurposeOfPayment;
      View viewPurposeOfPayment = rootView.findViewById(id);
      if (viewPurposeOfPayment == null) {
        break missingId;
      }

      id = R.id.viewRoutingCode;
      View viewRoutingCode = rootView.findViewById(id);
      if (viewRoutingCode == null) {
        break missingId;
      }

      id = R.id.view_security_pin;
      View viewSecurityPin = rootView.findViewById(id);
      if (viewSecurityPin == null) {
        break missingId;
      }

      // Last lookup. Passing its null check means every listed id was found, so the only remaining
      // way to fail is the root cast below.
      id = R.id.viewSelectCountryCode;
      View viewSelectCountryCode = rootView.findViewById(id);
      if (viewSelectCountryCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeeded, so a root of
      // another class throws ClassCastException and not the missing-view error. The arguments
      // follow the constructor's parameter order one for one.
      return new FragmentTransferToOutsideUnionpayBinding((LinearLayout) rootView, availableBalance,
          availableBalanceLayout, bankCountryCodeLayout, buttonSendMoney, edtAccountNumber,
          edtAmount, edtBankAddress, edtBankAddressLine, edtBankName, edtBankRoutingCode,
          edtBankSwiftCode, edtBeneficiaryAddress, edtBeneficiaryAddressLine2, edtBeneficiaryCity,
          edtBeneficiaryName, edtBeneficiaryPostalCode, edtIntermediaryAccountAddress,
          edtIntermediaryAccountAddressLine, edtIntermediaryBankAccountNumber,
          edtIntermediaryBankName, edtIntermediaryBankRoutingCode, edtIntermediaryBankSwift,
          edtPurposeOfPayment, edtSecurityPin, header, layoutAvailableBalance, layoutPendingBalance,
          llBankInformation, llBeneficiaryInformation, llIntermediaryInformation, myTextView3,
          pendingBalance, pendingText, selectBeneficiaryCountryCodeLayout, selectCurrency,
          selectIntermediaryBankCountryCodeLayout, tvTitle, txtAvailableBalance, txtBankCountryCode,
          txtBeneficiaryCountryCode, txtCurrency, txtHeadingDsc, txtIntermediaryBankCountryCode,
          viewAccountNumber, viewAmount, viewBankAddress, viewBankAddressLine, viewBankCountryCode,
          viewBankName, viewBankSwiftCode, viewBeneficiaryCity, viewBeneficiaryName,
          viewBeneficiaryPostalCode, viewBeneficiaryaddress, viewBeneficiaryaddressline,
          viewIntermediaryAccountAddress, viewIntermediaryAccountAddressLine,
          viewIntermediaryBankAccountNumber, viewIntermediaryBankCountryCode,
          viewIntermediaryBankName, viewIntermediaryBankRoutingCode, viewIntermediaryBankSwift,
          viewPurposeOfPayment, viewRoutingCode, viewSecurityPin, viewSelectCountryCode);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, a
    // missing edt_bank_name gives a message ending in ":id/edt_bank_name", which makes the failing
    // layout entry readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly filled binding. A missing view always ends in this
    // NullPointerException, so callers get either a complete object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
