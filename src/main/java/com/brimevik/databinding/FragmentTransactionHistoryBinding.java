/*
 * Gives typed access to the fragment_transaction_history layout: a LinearLayout root with
 * available and pending balance rows, a placeholder text, a header and a ListView of transactions.
 * inflate builds the tree and passes it to bind, which finds each view by id, wraps the header in
 * an InflateHeaderWithTitleBinding and hands all of them to the private constructor. Every field
 * is final, so the binding keeps the same views once built.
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

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  /**
   * Holds the binding produced by InflateHeaderWithTitleBinding.bind from the header view, not the
   * raw view.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView placeHolder;

  /**
   * A plain ListView; no adapter is set here, so its rows depend on whatever adapter a caller
   * attaches.
   */
  @NonNull
  public final ListView transList;

  private FragmentTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyTextView placeHolder, @NonNull ListView transList) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.placeHolder = placeHolder;
    this.transList = transList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the returned view is the layout root itself,
    // which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // For example, if available_balance and header are found but layout_available_balance is not,
    // the break leaves id as R.id.layout_available_balance and the error below reports that name.
    missingId: {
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
      // The header's nested binding is built as soon as its view is found, before the later
      // lookups run.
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

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.trans_list;
      ListView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentTransactionHistoryBinding((LinearLayout) rootView, availableBalance,
          binding_header, layoutAvailableBalance, layoutPendingBalance, pendingBalance, pendingText,
          placeHolder, transList);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
