/*
 * Binds the fragment_debit_card_main_load_money tree: a nested header binding, a balance layout, a
 * ListView and two text views. inflate creates the tree, and bind resolves each id in order. It
 * returns an instance only if all five are found; otherwise it throws a NullPointerException
 * carrying the name of the first absent id.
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

public final class FragmentDebitCardMainLoadMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created by HeaderLayoutDebitFragmentBinding.bind from the view with id header.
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

  private FragmentDebitCardMainLoadMoneyBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDebitCardMainLoadMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the result is detached and its root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardMainLoadMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is left to the check below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_debit_card_main_load_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardMainLoadMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Header is checked first, so a tree without it fails before any other lookup.
    // HeaderLayoutDebitFragmentBinding.bind then runs before option_list or the text views are
    // checked.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // even though every child was found.
      return new FragmentDebitCardMainLoadMoneyBinding((LinearLayout) rootView, binding_header,
          layoutBalance, optionList, txtDebitCardBalance, txtDebitCardType);
    }
    // Names the first absent view in lookup order, for example "com.brimevik:id/option_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
