/*
 * Binds the view_transaction_list_view layout: a LinearLayout root with one pending-balance
 * container and three MyTextViews for amount, date and description. These four IDs and types match
 * a subset of those in TrancsHistoryListViewBinding. This binding does not look up the
 * available-balance layout, the arrow, the name or the icon. inflate builds the tree and calls
 * bind, which returns the binding or throws naming the first missing ID.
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
import com.brimevik.customui.MyTextView;

public final class ViewTransactionListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionDescription;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private ViewTransactionListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPendingBalance, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionDescription) {
    this.rootView = rootView;
    this.layoutPendingBalance = layoutPendingBalance;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not derived from a container.
   */
  @NonNull
  public static ViewTransactionListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.view_transaction_list_view, parent, false);
    // A null parent with this flag set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionListViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layout_pending_balance, transaction_amount, transaction_date,
    // transaction_description. A miss at transaction_date skips transaction_description and
    // reports transaction_date.
    missingId: {
      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      MyTextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      MyTextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      MyTextView transactionDescription = rootView.findViewById(id);
      if (transactionDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewTransactionListViewBinding((LinearLayout) rootView, layoutPendingBalance,
          transactionAmount, transactionDate, transactionDescription);
    }
    // The message carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
