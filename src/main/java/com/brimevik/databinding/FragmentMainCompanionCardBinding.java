/*
 * Collects the required child views of the fragment_main_companion_card layout into public final
 * fields and keeps the root for getRoot. The header child is passed to
 * InflateHeaderWithTitleBinding.bind and stored as that nested binding, not as a raw view. inflate
 * creates the tree and calls bind. bind checks each lookup in turn and then either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Fields are set once in the constructor and never reassigned, so each binding stays tied to the
 * one view tree it was bound to.
 */
public final class FragmentMainCompanionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyButton btnAddCompanionCard;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyButton loadFundsBtn;

  /**
   * Only looked up here; the binding sets no adapter or content on this list.
   */
  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final LinearLayout sendMoneyLayout;

  private FragmentMainCompanionCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyButton btnAddCompanionCard,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull MyButton loadFundsBtn,
      @NonNull ListView optionList, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull LinearLayout sendMoneyLayout) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.loadFundsBtn = loadFundsBtn;
    this.optionList = optionList;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.sendMoneyLayout = sendMoneyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCompanionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCompanionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is done by hand below, so
    // the same root is never added twice.
    View root = inflater.inflate(R.layout.fragment_main_companion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCompanionCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still identifies the view that came
    // back null.
    int id;
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.btn_add_companionCard;
      MyButton btnAddCompanionCard = rootView.findViewById(id);
      if (btnAddCompanionCard == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Created only once the header view is known to exist; no try/catch surrounds it, so any
      // failure inside the nested bind leaves this method unchanged.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      id = R.id.load_funds_btn;
      MyButton loadFundsBtn = rootView.findViewById(id);
      if (loadFundsBtn == null) {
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

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.sendMoneyLayout;
      LinearLayout sendMoneyLayout = rootView.findViewById(id);
      if (sendMoneyLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of a different type throws
      // ClassCastException after all lookups have passed.
      return new FragmentMainCompanionCardBinding((LinearLayout) rootView, availableBalance,
          btnAddCompanionCard, binding_header, layoutAvailableBalance, layoutPendingBalance,
          loadFundsBtn, optionList, pendingBalance, pendingText, sendMoneyLayout);
    }
    // Example: if sendMoneyLayout is the only missing view, every earlier check passes, id holds
    // sendMoneyLayout's id at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
