/*
 * Binds the fragment_debit_card_main_send_money tree, with the same five fields and lookup order
 * as the load-money binding: nested header, balance layout, ListView and two text views. inflate
 * feeds the new tree to bind. bind either returns an instance holding all five or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentDebitCardMainSendMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by HeaderLayoutDebitFragmentBinding.bind from the view found under id header, so the
   * field holds a binding, not a View.
   */
  @NonNull
  public final HeaderLayoutDebitFragmentBinding header;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView txtDebitCardBalance;

  @NonNull
  public final MyTextView txtDebitCardType;

  private FragmentDebitCardMainSendMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutDebitFragmentBinding header, @NonNull LinearLayout layoutBalance,
      @NonNull ListView optionList, @NonNull MyTextView txtDebitCardBalance,
      @NonNull MyTextView txtDebitCardType) {
    this.rootView = rootView;
    this.header = header;
    this.layoutBalance = layoutBalance;
    this.optionList = optionList;
    this.txtDebitCardBalance = txtDebitCardBalance;
    this.txtDebitCardType = txtDebitCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardMainSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and is given no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardMainSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment is governed by attachToParent alone. A true flag
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_debit_card_main_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardMainSendMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides the reported id: with layout_balance and option_list both absent, id is
    // R.id.layout_balance at the break, and that name goes into the message.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Called before the later lookups, so the nested bind has already run if a following view
      // proves absent and bind throws.
      HeaderLayoutDebitFragmentBinding binding_header = HeaderLayoutDebitFragmentBinding.bind(header);

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.txtDebitCardBalance;
      MyTextView txtDebitCardBalance = rootView.findViewById(id);
      if (txtDebitCardBalance == null) {
        break missingId;
      }

      id = R.id.txtDebitCardType;
      MyTextView txtDebitCardType = rootView.findViewById(id);
      if (txtDebitCardType == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; a different root type raises ClassCastException at
      // this point.
      return new FragmentDebitCardMainSendMoneyBinding((LinearLayout) rootView, binding_header,
          layoutBalance, optionList, txtDebitCardBalance, txtDebitCardType);
    }
    // For example "com.brimevik:id/txtDebitCardType" when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
