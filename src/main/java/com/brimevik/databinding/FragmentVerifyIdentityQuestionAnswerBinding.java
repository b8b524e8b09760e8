/*
 * Gives typed handles to the question and answer verification layout: a button, a text view, an
 * edit text, two LinearLayouts, a plain View and a nested header binding. bind resolves each by id
 * in field order from the given root and binds the header through HeaderLayoutFragmentBinding. It
 * throws NullPointerException naming the first id not found. Both inflate overloads inflate the
 * layout and then call bind.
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

public final class FragmentVerifyIdentityQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonSendMoney;

  @NonNull
  public final MyTextView cryptoBalance;

  @NonNull
  public final MyEditText edtAddressTwo;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final View viewAddressOne;

  private FragmentVerifyIdentityQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton buttonSendMoney, @NonNull MyTextView cryptoBalance,
      @NonNull MyEditText edtAddressTwo, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull View viewAddressOne) {
    this.rootView = rootView;
    this.buttonSendMoney = buttonSendMoney;
    this.cryptoBalance = cryptoBalance;
    this.edtAddressTwo = edtAddressTwo;
    this.header = header;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.viewAddressOne = viewAddressOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the explicit addView below keeps
    // attaching under the caller's control.
    View root = inflater.inflate(R.layout.fragment_verify_identity_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdentityQuestionAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookup order is buttonSendMoney, crypto_balance, edtAddressTwo, header, then the two layouts
    // and viewAddressOne. For example, if edtAddressTwo alone is missing, the first two were found
    // and the error names edtAddressTwo.
    missingId: {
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

      id = R.id.edtAddressTwo;
      MyEditText edtAddressTwo = rootView.findViewById(id);
      if (edtAddressTwo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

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

      id = R.id.viewAddressOne;
      // Any view type satisfies this lookup, so only a missing id can fail here.
      View viewAddressOne = rootView.findViewById(id);
      if (viewAddressOne == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentVerifyIdentityQuestionAnswerBinding((LinearLayout) rootView,
          buttonSendMoney, cryptoBalance, edtAddressTwo, binding_header, layoutCryptoBalance,
          layoutPendingBalance, viewAddressOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
