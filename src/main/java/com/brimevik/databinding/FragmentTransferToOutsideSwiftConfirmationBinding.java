/*
 * Binds the views of the SWIFT transfer confirmation layout to typed fields, so a screen can fill
 * and read them without repeated lookups. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up each child by id, wraps the header in its own
 * binding, and only then calls the private constructor, so any instance holds a non-null reference
 * for every field. Binding stops at the first absent id and throws a NullPointerException that
 * names it. An instance holds only view references and keeps no other state.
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
import com.brimevik.customui.MyTextView;

@SuppressWarnings("unused")
public final class FragmentTransferToOutsideSwiftConfirmationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root to
   * LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id available_balance, which the outside-US binding below also uses. Each binding
   * searches only its own tree, so the shared id does not clash.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyButton buttonPrevious;

  @NonNull
  public final MyButton buttonSendMoney;

  /**
   * Nested binding built from the view with id header; the header view itself is not stored as a
   * separate field of this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * The layout* rows are typed LinearLayout, so each element with one of these ids must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAccountNumber;

  @NonNull
  public final LinearLayout layoutAccountType;

  @NonNull
  public final LinearLayout layoutAddressOne;

  @NonNull
  public final LinearLayout layoutAddressTwo;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutNameOnAccount;

  @NonNull
  public final LinearLayout layoutOtherDescription;

  @NonNull
  public final LinearLayout layoutPostalCode;

  @NonNull
  public final LinearLayout layoutShortCode;

  @NonNull
  public final LinearLayout layoutSwiftNumber;

  @NonNull
  public final MyTextView myTextView2;

  /**
   * The txt* views are typed MyTextView; an element with one of these ids but of another class
   * makes bind throw ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final MyTextView txtAccountNumber;

  @NonNull
  public final MyTextView txtAccountType;

  @NonNull
  public final MyTextView txtAddressOne;

  @NonNull
  public final MyTextView txtAddressTwo;

  @NonNull
  public final MyTextView txtAmount;

  @NonNull
  public final MyTextView txtCity;

  @NonNull
  public final MyTextView txtCountry;

  @NonNull
  public final MyTextView txtCurrency;

  @NonNull
  public final MyTextView txtDescription;

  @NonNull
  public final MyTextView txtNameOnAccount;

  @NonNull
  public final MyTextView txtOtherDescription;

  @NonNull
  public final MyTextView txtPostalCode;

  @NonNull
  public final MyTextView txtShortCode;

  @NonNull
  public final MyTextView txtSwiftNumber;

  private FragmentTransferToOutsideSwiftConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyButton buttonPrevious,
      @NonNull MyButton buttonSendMoney, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAccountNumber, @NonNull LinearLayout layoutAccountType,
      @NonNull LinearLayout layoutAddressOne, @NonNull LinearLayout layoutAddressTwo,
      @NonNull LinearLayout layoutAmount, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCity, @NonNull LinearLayout layoutCountry,
      @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutNameOnAccount, @NonNull LinearLayout layoutOtherDescription,
      @NonNull LinearLayout layoutPostalCode, @NonNull LinearLayout layoutShortCode,
      @NonNull LinearLayout layoutSwiftNumber, @NonNull MyTextView myTextView2,
      @NonNull MyTextView txtAccountNumber, @NonNull MyTextView txtAccountType,
      @NonNull MyTextView txtAddressOne, @NonNull MyTextView txtAddressTwo,
      @NonNull MyTextView txtAmount, @NonNull MyTextView txtCity, @NonNull MyTextView txtCountry,
      @NonNull MyTextView txtCurrency, @NonNull MyTextView txtDescription,
      @NonNull MyTextView txtNameOnAccount, @NonNull MyTextView txtOtherDescription,
      @NonNull MyTextView txtPostalCode, @NonNull MyTextView txtShortCode,
      @NonNull MyTextView txtSwiftNumber) {
    // Assignments only; no view is read or changed, so creating a binding alters nothing on
    // screen.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.buttonPrevious = buttonPrevious;
    this.buttonSendMoney = buttonSendMoney;
    this.header = header;
    this.layoutAccountNumber = layoutAccountNumber;
    this.layoutAccountType = layoutAccountType;
    this.layoutAddressOne = layoutAddressOne;
    this.layoutAddressTwo = layoutAddressTwo;
    this.layoutAmount = layoutAmount;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.layoutCurrency = layoutCurrency;
    this.layoutDescription = layoutDescription;
    this.layoutNameOnAccount = layoutNameOnAccount;
    this.layoutOtherDescription = layoutOtherDescription;
    this.layoutPostalCode = layoutPostalCode;
    this.layoutShortCode = layoutShortCode;
    this.layoutSwiftNumber = layoutSwiftNumber;
    this.myTextView2 = myTextView2;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountType = txtAccountType;
    this.txtAddressOne = txtAddressOne;
    this.txtAddressTwo = txtAddressTwo;
    this.txtAmount = txtAmount;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
    this.txtCurrency = txtCurrency;
    this.txtDescription = txtDescription;
    this.txtNameOnAccount = txtNameOnAccount;
    this.txtOtherDescription = txtOtherDescription;
    this.txtPostalCode = txtPostalCode;
    this.txtShortCode = txtShortCode;
    this.txtSwiftNumber = txtSwiftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSwiftConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideSwiftConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root rather than parent, which is what bind needs; parent is still passed so LayoutParams
    // are generated for it.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_swift_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including one inflated elsewhere;
   * findViewById searches the root and all its descendants, and for a duplicated id returns the
   * first match it reaches.
   */
  @NonNull
  public static FragmentTransferToOutsideSwiftConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw below, with id still
    // holding the failing resource, so one reporting path serves every lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure; if both txtCity and
      // txtCountry were absent, only txtCity would be reported.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      MyButton buttonPrevious = rootView.findViewById(id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSendMoney;
      MyButton buttonSendMoney = rootView.findViewById(id);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because its binding is built from it below; any view class with
      // this id passes this check.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing, this nested binding is
      // discarded with everything else.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layoutAccountNumber;
      LinearLayout layoutAccountNumber = rootView.findViewById(id);
      if (layoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.layoutAccountType;
      LinearLayout layoutAccountType = rootView.findViewById(id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layoutAddressOne;
      LinearLayout layoutAddressOne = rootView.findViewById(id);
      if (layoutAddressOne == null) {
        break missingId;
      }

      id = R.id.layoutAddressTwo;
      LinearLayout layoutAddressTwo = rootView.findViewById(id);
      if (layoutAddressTwo == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = rootView.findViewById(id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      LinearLayout layoutCity = rootView.findViewById(id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      LinearLayout layoutCountry = rootView.findViewById(id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = rootView.findViewById(id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutNameOnAccount;
      LinearLayout layoutNameOnAccount = rootView.findViewById(id);
      if (layoutNameOnAccount == null) {
        break missingId;
      }

      id = R.id.layoutOtherDescription;
      LinearLayout layoutOtherDescription = rootView.findViewById(id);
      if (layoutOtherDescription == null) {
        break missingId;
      }

      id = R.id.layoutPostalCode;
      LinearLayout layoutPostalCode = rootView.findViewById(id);
      if (layoutPostalCode == null) {
        break missingId;
      }

      id = R.id.layoutShortCode;
      LinearLayout layoutShortCode = rootView.findViewById(id);
      if (layoutShortCode == null) {
        break missingId;
      }

      id = R.id.layoutSwiftNumber;
      LinearLayout layoutSwiftNumber = rootView.findViewById(id);
      if (layoutSwiftNumber == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      MyTextView txtAccountNumber = rootView.findViewById(id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txtAddressOne;
      MyTextView txtAddressOne = rootView.findViewById(id);
      if (txtAddressOne == null) {
        break missingId;
      }

      id = R.id.txtAddressTwo;
      MyTextView txtAddressTwo = rootView.findViewById(id);
      if (txtAddressTwo == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      MyTextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCity;
      MyTextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      MyTextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      MyTextView txtCurrency = rootView.findViewById(id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MyTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNameOnAccount;
      MyTextView txtNameOnAccount = rootView.findViewById(id);
      if (txtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.txtOtherDescription;
      MyTextView txtOtherDescription = rootView.findViewById(id);
      if (txtOtherDescription == null) {
        break missingId;
      }

      id = R.id.txtPostalCode;
      MyTextView txtPostalCode = rootView.findViewById(id);
      if (txtPostalCode == null) {
        break missingId;
      }

      id = R.id.txtShortCode;
      MyTextView txtShortCode = rootView.findViewById(id);
      if (txtShortCode == null) {
        break missingId;
      }

      id = R.id.txtSwiftNumber;
      MyTextView txtSwiftNumber = rootView.findViewById(id);
      if (txtSwiftNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentTransferToOutsideSwiftConfirmationBinding((LinearLayout) rootView,
          availableBalance, buttonPrevious, buttonSendMoney, headerBinding, layoutAccountNumber,
          layoutAccountType, layoutAddressOne, layoutAddressTwo, layoutAmount,
          layoutAvailableBalance, layoutCity, layoutCountry, layoutCurrency, layoutDescription,
          layoutNameOnAccount, layoutOtherDescription, layoutPostalCode, layoutShortCode,
          layoutSwiftNumber, myTextView2, txtAccountNumber, txtAccountType, txtAddressOne,
          txtAddressTwo, txtAmount, txtCity, txtCountry, txtCurrency, txtDescription,
          txtNameOnAccount, txtOtherDescription, txtPostalCode, txtShortCode, txtSwiftNumber);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in
    // id/txtSwiftNumber, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the null that findViewById returned; a caller
    // catching binding failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
