/*
 * Binds the recent_trans_adapter layout: a LinearLayout root and three TextViews looked up by the
 * IDs amount, date and transactionDesc. bind throws if any of them is absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class RecentTransAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView transactionDesc;

  private RecentTransAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView transactionDesc) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.transactionDesc = transactionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_trans_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit: any null breaks out of the block, and id, set just before
    // that lookup, identifies which TextView was missing.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.transactionDesc;
      TextView transactionDesc = rootView.findViewById(id);
      if (transactionDesc == null) {
        break missingId;
      }

      // Fields are passed in the constructor's order, which matches the lookup order above; the
      // root cast requires a LinearLayout root.
      return new RecentTransAdapterBinding((LinearLayout) rootView, amount, date, transactionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
