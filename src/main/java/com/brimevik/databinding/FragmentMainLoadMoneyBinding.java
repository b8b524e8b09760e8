/*
 * Binds the views of the fragment_main_load_money layout to typed fields. The inflate methods
 * create the layout and hand its root to bind, and callers that already hold an inflated root call
 * bind directly. bind looks up each required child by ID, turns the header view into its own
 * nested binding, and only then calls the private constructor. An instance therefore exists only
 * when every field is non-null.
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

public final class FragmentMainLoadMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  /**
   * Holds the nested binding made from the included header view, not the view itself.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layCardBalanceMain;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingBalance;

  private FragmentMainLoadMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull LinearLayout layCardBalanceMain, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ListView optionList,
      @NonNull MyTextView pendingBalance) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layCardBalanceMain = layCardBalanceMain;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.optionList = optionList;
    this.pendingBalance = pendingBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLoadMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLoadMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent. A non-null parent still supplies layout parameters before the manual addView below.
    View root = inflater.inflate(R.layout.fragment_main_load_money, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLoadMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the message names the
      // earliest one. For example, with header and option_list both absent, it names header.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layCardBalanceMain;
      LinearLayout layCardBalanceMain = rootView.findViewById(id);
      if (layCardBalanceMain == null) {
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

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new FragmentMainLoadMoneyBinding((LinearLayout) rootView, availableBalance,
          binding_header, layCardBalanceMain, layoutAvailableBalance, layoutPendingBalance,
          optionList, pendingBalance);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
