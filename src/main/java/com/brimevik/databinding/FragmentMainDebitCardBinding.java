/*
 * Binds the fragment_main_debit_card layout: its root LinearLayout, four required children, and a
 * header child wrapped in a HeaderLayoutDebitFragmentBinding. inflate creates the tree and calls
 * bind. bind checks each lookup in order and throws a NullPointerException naming the first
 * missing id, so it never returns a partial binding.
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

public final class FragmentMainDebitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the header child is bound with HeaderLayoutDebitFragmentBinding instead of the
   * InflateHeaderWithTitleBinding used in the load-money and companion-card bindings.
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

  private FragmentMainDebitCardBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMainDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done manually and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDebitCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is checked first, so when several views are missing, the header id is the one
      // reported.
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

      // The cast to LinearLayout fails with ClassCastException if the inflated root is another
      // view type.
      return new FragmentMainDebitCardBinding((LinearLayout) rootView, binding_header, layoutBalance,
          optionList, txtDebitCardBalance, txtDebitCardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
