/*
 * Binds the fragment_transfer_to_bank_new layout into twenty-nine public final view fields and one
 * nested header binding, so later code reads views directly. Control runs from either inflate
 * overload into bind. bind resolves each id in turn, binds the header through
 * InflateHeaderWithTitleBinding, and calls the private constructor only after all lookups succeed.
 * An absent id aborts with an exception naming it, so a returned object never holds a null
 * looked-up view. The root must be a LinearLayout, which getRoot returns.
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

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * All fields are final and set once in the private constructor, so the references never change
 * after bind returns.
 */
public final class FragmentTransferToBankNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final ImageView dropDownView;

  /**
   * The text-entry fields are not all one class: etDescription is an ActionEditText and the others
   * are MyEditText. Because findViewById is generic, a view of a different class under one of
   * these ids throws ClassCastException in bind, not the missing-view exception.
   */
  @NonNull
  public final MyEditText edtAccountNumber;

  @NonNull
  public final MyEditText edtConfirmAccountNumber;

  @NonNull
  public final MyEditText edtNameOnAccount;

  @NonNull
  public final MyEditText edtRoutingNumber;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * Built from the view with id header by InflateHeaderWithTitleBinding.bind, which handles the
   * header's own children.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Typed as LinearLayout, so the views under layAccountMobile and layOtherTab must be
   * LinearLayouts or subclasses for bind to succeed.
   */
  @NonNull
  public final LinearLayout layAccountMobile;

  @NonNull
  public final LinearLayout layOtherTab;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView tabAccountOnFile;

  @NonNull
  public final MyTextView tabOther;

  @NonNull
  public final MyTextView txtAccountType;

  /**
   * The view* fields are plain View, the widest type, so bind enforces only their presence, not
   * their class.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAccountType;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewConfirmAccountNumber;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewNameOnAccount;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewRoutingNumber;

  /**
   * The argument order matches the single call in bind. Since many parameters share a type,
   * swapping two of them there would still compile but would wire the wrong views.
   */
  private FragmentTransferToBankNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull ImageView dropDownView,
      @NonNull MyEditText edtAccountNumber, @NonNull MyEditText edtConfirmAccountNumber,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtRoutingNumber,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layAccountMobile,
      @NonNull LinearLayout layOtherTab, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView tabAccountOnFile, @NonNull MyTextView tabOther,
      @NonNull MyTextView txtAccountType, @NonNull View viewAccountNumber,
      @NonNull View viewAccountType, @NonNull View viewAmount,
      @NonNull View viewConfirmAccountNumber, @NonNull View viewDescription, @NonNull View viewMobile,
      @NonNull View viewNameOnAccount, @NonNull View viewPin, @NonNull View viewRoutingNumber) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.dropDownView = dropDownView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtConfirmAccountNumber = edtConfirmAccountNumber;
    this.edtNameOnAccount = edtNameOnAccount;
    this.edtRoutingNumber = edtRoutingNumber;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.layAccountMobile = layAccountMobile;
    this.layOtherTab = layOtherTab;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.requestFundsBtn = requestFundsBtn;
    this.tabAccountOnFile = tabAccountOnFile;
    this.tabOther = tabOther;
    this.txtAccountType = txtAccountType;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountType = viewAccountType;
    this.viewAmount = viewAmount;
    this.viewConfirmAccountNumber = viewConfirmAccountNumber;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewNameOnAccount = viewNameOnAccount;
    this.viewPin = viewPin;
    this.viewRoutingNumber = viewRoutingNumber;
  }

  /**
   * Declared to return LinearLayout, narrower than the View of ViewBinding, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToBankNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToBankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root; attaching, when
    // asked for, is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_transfer_to_bank_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Any missing id throws from bind; by then the root may already be a child of parent.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere if it has these ids; findViewById searches rootView and
   * every descendant.
   */
  @NonNull
  public static FragmentTransferToBankNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks follow field order, so with edtRoutingNumber and tabOther both absent the thrown
    // message names edtRoutingNumber.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      MyEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtConfirmAccountNumber;
      MyEditText edtConfirmAccountNumber = rootView.findViewById(id);
      if (edtConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtNameOnAccount;
      MyEditText edtNameOnAccount = rootView.findViewById(id);
      if (edtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.edtRoutingNumber;
      MyEditText edtRoutingNumber = rootView.findViewById(id);
      if (edtRoutingNumber == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View; its concrete type is left to the nested binding.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is found; exceptions from the nested bind pass through
      // unchanged.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layAccountMobile;
      LinearLayout layAccountMobile = rootView.findViewById(id);
      if (layAccountMobile == null) {
        break missingId;
      }

      id = R.id.layOtherTab;
      LinearLayout layOtherTab = rootView.findViewById(id);
      if (layOtherTab == null) {
        break missingId;
      }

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

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.tabAccountOnFile;
      MyTextView tabAccountOnFile = rootView.findViewById(id);
      if (tabAccountOnFile == null) {
        break missingId;
      }

      id = R.id.tabOther;
      MyTextView tabOther = rootView.findViewById(id);
      if (tabOther == null) {
        break missingId;
      }

      // The ids from here mix naming styles, as in txt_AccountType and view_AccountNumber; each
      // R.id name must match the layout exactly, including case.
      id = R.id.txt_AccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.view_AccountNumber;
      View viewAccountNumber = rootView.findViewById(id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_AccountType;
      View viewAccountType = rootView.findViewById(id);
      if (viewAccountType == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_ConfirmAccountNumber;
      View viewConfirmAccountNumber = rootView.findViewById(id);
      if (viewConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_NameOnAccount;
      View viewNameOnAccount = rootView.findViewById(id);
      if (viewNameOnAccount == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.view_RoutingNumber;
      View viewRoutingNumber = rootView.findViewById(id);
      if (viewRoutingNumber == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the LinearLayout cast is the only check on
      // the root's own type.
      return new FragmentTransferToBankNewBinding((LinearLayout) rootView, availableBalance,
          dropDownView, edtAccountNumber, edtConfirmAccountNumber, edtNameOnAccount,
          edtRoutingNumber, etAccMobile, etAmount, etDescription, etPin, binding_header,
          layAccountMobile, layOtherTab, layoutAvailableBalance, layoutPendingBalance, pendingBalance,
          pendingText, requestFundsBtn, tabAccountOnFile, tabOther, txtAccountType,
          viewAccountNumber, viewAccountType, viewAmount, viewConfirmAccountNumber, viewDescription,
          viewMobile, viewNameOnAccount, viewPin, viewRoutingNumber);
    }
    // getResourceName yields the package:type/entry form of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once it is restored, a later run may report the next
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
