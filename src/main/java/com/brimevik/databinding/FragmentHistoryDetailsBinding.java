/*
 * Binds the views of the fragment_history_details layout: a LinearLayout root that holds two
 * buttons, several row and balance layouts, three text views and an included header. inflate
 * produces the layout without letting the inflater attach it and passes the root to bind. bind
 * checks each id in alphabetical order of the field names and fails with a NullPointerException
 * that names the first id it cannot find.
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
import com.brimevik.customui.MyTextView;

public final class FragmentHistoryDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton accept;

  @NonNull
  public final MyButton decline;

  /**
   * A nested binding rather than a view, built from the view with id header, so the header's
   * children are reached through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionName;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking it
   * for null.
   */
  private FragmentHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull MyButton accept,
      @NonNull MyButton decline, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout layoutRow, @NonNull LinearLayout llBtns,
      @NonNull MyTextView transactionAmount, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionName) {
    this.rootView = rootView;
    this.accept = accept;
    this.decline = decline;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.layoutRow = layoutRow;
    this.llBtns = llBtns;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent serves only to build layout parameters, and
    // the add below runs separately.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search rootView and all its descendants. A view whose class does not match its
   * field's type throws ClassCastException at the assignment instead of being reported as missing.
   */
  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept;
      MyButton accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.decline;
      MyButton decline = rootView.findViewById(id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only once the header view is known to be non-null, so the nested bind never
      // receives null.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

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

      id = R.id.layout_row;
      LinearLayout layoutRow = rootView.findViewById(id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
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

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a different root type fails with
      // ClassCastException after every lookup has passed.
      return new FragmentHistoryDetailsBinding((LinearLayout) rootView, accept, decline,
          headerBinding, layoutAvailableBalance, layoutPendingBalance, layoutRow, llBtns,
          transactionAmount, transactionDate, transactionName);
    }
    // id still names the lookup that failed, so getResourceName gives its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; later ids are never checked once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
