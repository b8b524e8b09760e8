/*
 * Binds the trancs_history_list_view_new layout to typed fields. It uses the same eight IDs and
 * view types as TrancsHistoryListViewBinding, but inflates a different layout resource. inflate
 * creates the tree and hands it to bind. bind checks each ID in a fixed order, then builds the
 * instance through the private constructor, or throws naming the first ID it could not find.
 * Because the two bindings are separate types, code written against one does not accept the other,
 * even though their fields match.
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

public final class TrancsHistoryListViewNewBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private TrancsHistoryListViewNewBinding(@NonNull LinearLayout rootView,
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
   * Shorthand for inflating without a parent; the row is returned unattached and without
   * parent-derived layout params.
   */
  @NonNull
  public static TrancsHistoryListViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrancsHistoryListViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the result is always the inflated root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.trancs_history_list_view_new, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrancsHistoryListViewNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failed lookups. Falling out of it means id
    // holds the last ID tried, which is the first one missing in the order below.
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

      // This cast requires the layout's top element to be a LinearLayout, matching the type
      // returned by getRoot.
      return new TrancsHistoryListViewNewBinding((LinearLayout) rootView, layoutAvailableBalance,
          layoutPendingBalance, rightArrow, transactionAmount, transactionDate,
          transactionDescription, transactionName, transactionTypeIcon);
    }
    // getResourceName returns the full package:type/entry name of that ID, so the message points
    // to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
