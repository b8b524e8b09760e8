/*
 * Binds the micro deposit verification layout, which holds two parallel sets of controls. One set
 * has a button, an account text view, two deposit inputs and an error text; a matching set has ids
 * ending in _cc. The layout also holds two LinearLayouts, a tvVerifyCredit text view and a titled
 * header. bind finds all fourteen child views in field order, wraps the header in
 * InflateHeaderWithTitleBinding, and returns an instance only when every lookup succeeds.
 * Otherwise it throws naming the first missing id. Both inflate overloads inflate the layout and
 * end in bind.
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

public final class FragmentVerifyMicroDepositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnVerify;

  /**
   * Each plain field has a _cc counterpart bound to its own id; since a view carries one id, the
   * two sets never refer to the same view.
   */
  @NonNull
  public final MyButton btnVerifyCc;

  @NonNull
  public final MyTextView dropdownAccount;

  @NonNull
  public final MyTextView dropdownAccountCc;

  @NonNull
  public final MyEditText etFirstDeposit;

  @NonNull
  public final MyEditText etFirstDepositCc;

  @NonNull
  public final MyEditText etSecondDeposit;

  @NonNull
  public final MyEditText etSecondDepositCc;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutChecking;

  @NonNull
  public final LinearLayout lvCreditcard;

  @NonNull
  public final MyTextView tvVerifyCredit;

  @NonNull
  public final MyTextView txtErrorMessage;

  @NonNull
  public final MyTextView txtErrorMessageCc;

  private FragmentVerifyMicroDepositeBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnVerify, @NonNull MyButton btnVerifyCc,
      @NonNull MyTextView dropdownAccount, @NonNull MyTextView dropdownAccountCc,
      @NonNull MyEditText etFirstDeposit, @NonNull MyEditText etFirstDepositCc,
      @NonNull MyEditText etSecondDeposit, @NonNull MyEditText etSecondDepositCc,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutChecking,
      @NonNull LinearLayout lvCreditcard, @NonNull MyTextView tvVerifyCredit,
      @NonNull MyTextView txtErrorMessage, @NonNull MyTextView txtErrorMessageCc) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.btnVerifyCc = btnVerifyCc;
    this.dropdownAccount = dropdownAccount;
    this.dropdownAccountCc = dropdownAccountCc;
    this.etFirstDeposit = etFirstDeposit;
    this.etFirstDepositCc = etFirstDepositCc;
    this.etSecondDeposit = etSecondDeposit;
    this.etSecondDepositCc = etSecondDepositCc;
    this.header = header;
    this.layoutChecking = layoutChecking;
    this.lvCreditcard = lvCreditcard;
    this.tvVerifyCredit = tvVerifyCredit;
    this.txtErrorMessage = txtErrorMessage;
    this.txtErrorMessageCc = txtErrorMessageCc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyMicroDepositeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there is no attach and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyMicroDepositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attaching is left to the addView step,
    // so bind receives the root the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_verify_micro_deposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyMicroDepositeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Fourteen lookups run in field order, each followed by a null check. With btn_verify_cc and
    // txt_error_message both missing, the first break leaves id at btn_verify_cc.
    missingId: {
      id = R.id.btn_verify;
      MyButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btn_verify_cc;
      MyButton btnVerifyCc = rootView.findViewById(id);
      if (btnVerifyCc == null) {
        break missingId;
      }

      id = R.id.dropdown_account;
      MyTextView dropdownAccount = rootView.findViewById(id);
      if (dropdownAccount == null) {
        break missingId;
      }

      id = R.id.dropdown_account_cc;
      MyTextView dropdownAccountCc = rootView.findViewById(id);
      if (dropdownAccountCc == null) {
        break missingId;
      }

      id = R.id.et_first_deposit;
      MyEditText etFirstDeposit = rootView.findViewById(id);
      if (etFirstDeposit == null) {
        break missingId;
      }

      id = R.id.et_first_deposit_cc;
      MyEditText etFirstDepositCc = rootView.findViewById(id);
      if (etFirstDepositCc == null) {
        break missingId;
      }

      id = R.id.et_second_deposit;
      MyEditText etSecondDeposit = rootView.findViewById(id);
      if (etSecondDeposit == null) {
        break missingId;
      }

      id = R.id.et_second_deposit_cc;
      MyEditText etSecondDepositCc = rootView.findViewById(id);
      if (etSecondDepositCc == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // header is confirmed non-null before the nested bind, which resolves the titled header's
      // own children.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_checking;
      LinearLayout layoutChecking = rootView.findViewById(id);
      if (layoutChecking == null) {
        break missingId;
      }

      id = R.id.lv_creditcard;
      LinearLayout lvCreditcard = rootView.findViewById(id);
      if (lvCreditcard == null) {
        break missingId;
      }

      id = R.id.tv_verify_credit;
      MyTextView tvVerifyCredit = rootView.findViewById(id);
      if (tvVerifyCredit == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      MyTextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_error_message_cc;
      MyTextView txtErrorMessageCc = rootView.findViewById(id);
      if (txtErrorMessageCc == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since several neighbours
      // share a type and a swap would still compile; the root cast requires a LinearLayout root.
      return new FragmentVerifyMicroDepositeBinding((LinearLayout) rootView, btnVerify, btnVerifyCc,
          dropdownAccount, dropdownAccountCc, etFirstDeposit, etFirstDepositCc, etSecondDeposit,
          etSecondDepositCc, binding_header, layoutChecking, lvCreditcard, tvVerifyCredit,
          txtErrorMessage, txtErrorMessageCc);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
