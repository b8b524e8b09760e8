/*
 * Holds the views of the trancs_history_list_view layout in typed fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds eight required descendants by ID and hands them, with the root, to the private
 * constructor. If any ID is missing, or the root is not a LinearLayout, bind throws rather than
 * returning a partial binding. Every field is final, so an instance stays tied to the one tree it
 * was bound from.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class TrancsHistoryListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionDescription;

  @NonNull
  public final MyTextView transactionName;

  @NonNull
  public final ImageView transactionTypeIcon;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each view
   * passed here.
   */
  private TrancsHistoryListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ImageView rightArrow, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionDescription,
      @NonNull MyTextView transactionName, @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.rightArrow = rightArrow;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionName = transactionName;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout parameters are not built
   * against any container.
   */
  @NonNull
  public static TrancsHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrancsHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent, when given, only supplies layout params for the root.
    // The returned View is then the inflated root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.trancs_history_list_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrancsHistoryListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so the later lookups are
    // skipped. For example, if right_arrow is found but transaction_amount is not, id ends as
    // R.id.transaction_amount and the error names that entry.
    missingId: {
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

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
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

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type
      // throws ClassCastException instead of the missing-view error.
      return new TrancsHistoryListViewBinding((LinearLayout) rootView, layoutAvailableBalance,
          layoutPendingBalance, rightArrow, transactionAmount, transactionDate,
          transactionDescription, transactionName, transactionTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
