/*
 * Binds the fragments_bill_payments layout: a header, a checkbox, three MyEditText fields, four
 * MyTextViews, a MyButton and a plain View. Both inflate methods build the tree and hand it to
 * bind. bind looks up the eleven required views in a fixed order and wraps the header in
 * HeaderLayoutFragmentBinding. It builds the object only when every lookup succeeds, and otherwise
 * throws NullPointerException with the resource name of the first missing view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentsBillPaymentsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so another root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialCheckBox from the Material Components library, found by ID like the platform
   * widgets.
   */
  @NonNull
  public final MaterialCheckBox chkBehalf;

  @NonNull
  public final MyEditText etAmountToPay;

  @NonNull
  public final MyEditText etNameInAccount;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView tvCategory;

  @NonNull
  public final MyTextView tvCompany;

  @NonNull
  public final MyTextView tvSubCategory;

  /**
   * Declared as a plain View, so any class under view_amount is accepted. Only a missing ID makes
   * its lookup fail.
   */
  @NonNull
  public final View viewAmount;

  /**
   * Private, so every instance comes from bind with all eleven views found and non-null.
   */
  private FragmentsBillPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkBehalf, @NonNull MyEditText etAmountToPay,
      @NonNull MyEditText etNameInAccount, @NonNull MyEditText etPin,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull MyTextView myTextView2,
      @NonNull MyButton requestFundsBtn, @NonNull MyTextView tvCategory, @NonNull MyTextView tvCompany,
      @NonNull MyTextView tvSubCategory, @NonNull View viewAmount) {
    this.rootView = rootView;
    this.chkBehalf = chkBehalf;
    this.etAmountToPay = etAmountToPay;
    this.etNameInAccount = etNameInAccount;
    this.etPin = etPin;
    this.header = header;
    this.myTextView2 = myTextView2;
    this.requestFundsBtn = requestFundsBtn;
    this.tvCategory = tvCategory;
    this.tvCompany = tvCompany;
    this.tvSubCategory = tvSubCategory;
    this.viewAmount = viewAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsBillPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only provides layout
   * params. addView attaches afterwards, and passing true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentsBillPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_bill_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsBillPaymentsBinding bind(@NonNull View rootView) {
    // The ID being looked up. Each step assigns it before the search, so on a break it names the
    // failing view.
    int id;
    missingId: {
      id = R.id.chk_behalf;
      MaterialCheckBox chkBehalf = rootView.findViewById(id);
      if (chkBehalf == null) {
        break missingId;
      }

      id = R.id.et_amount_to_pay;
      // findViewById is generic, so if et_amount_to_pay belongs to a class other than MyEditText,
      // the implicit cast throws ClassCastException instead of reaching the missing-ID path.
      MyEditText etAmountToPay = rootView.findViewById(id);
      if (etAmountToPay == null) {
        break missingId;
      }

      id = R.id.et_name_in_account;
      MyEditText etNameInAccount = rootView.findViewById(id);
      if (etNameInAccount == null) {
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
      // The header is bound in the middle of the sequence. A failure inside it shows up after the
      // four input lookups but before myTextView2 and the rest.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.tv_category;
      MyTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_company;
      MyTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      MyTextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Three MyEditText and
      // three MyTextView arguments sit side by side, so swapping two of the same type would still
      // compile.
      return new FragmentsBillPaymentsBinding((LinearLayout) rootView, chkBehalf, etAmountToPay,
          etNameInAccount, etPin, binding_header, myTextView2, requestFundsBtn, tvCategory,
          tvCompany, tvSubCategory, viewAmount);
    }
    // For example, if only tv_company is absent, the first eight lookups pass, the block breaks
    // with id equal to R.id.tv_company, and the message ends in ":id/tv_company".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
