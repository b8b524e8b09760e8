/*
 * Gives typed access to the nine required children of the child_bill_pay_transaction_list layout:
 * eight custom text and button views plus a plain divider view, under a LinearLayout root. Each
 * inflate overload delegates to the three-argument form, which inflates and then calls bind. bind
 * checks the children one at a time and either returns a fully populated instance or throws naming
 * the first absent id. The fields are final, so binding a different view means calling bind again.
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

public final class ChildBillPayTransactionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView amount;

  @NonNull
  public final MyTextView billerName;

  @NonNull
  public final MyButton cancelTransactionButton;

  @NonNull
  public final MyTextView createdDate;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MyTextView status;

  @NonNull
  public final MyTextView transactionId;

  @NonNull
  public final MyTextView transactionRef;

  @NonNull
  public final MyTextView viewReceipt;

  private ChildBillPayTransactionListBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView amount, @NonNull MyTextView billerName,
      @NonNull MyButton cancelTransactionButton, @NonNull MyTextView createdDate,
      @NonNull View divider, @NonNull MyTextView status, @NonNull MyTextView transactionId,
      @NonNull MyTextView transactionRef, @NonNull MyTextView viewReceipt) {
    this.rootView = rootView;
    this.amount = amount;
    this.billerName = billerName;
    this.cancelTransactionButton = cancelTransactionButton;
    this.createdDate = createdDate;
    this.divider = divider;
    this.status = status;
    this.transactionId = transactionId;
    this.transactionRef = transactionRef;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildBillPayTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildBillPayTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching; the explicit addView below then attaches only when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.child_bill_pay_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildBillPayTransactionListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.amount;
      MyTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.billerName;
      MyTextView billerName = rootView.findViewById(id);
      if (billerName == null) {
        break missingId;
      }

      id = R.id.cancelTransactionButton;
      // findViewById is generic, so the cast to MyButton happens at this assignment; a view with
      // this id of another class throws ClassCastException instead of reaching the null check.
      MyButton cancelTransactionButton = rootView.findViewById(id);
      if (cancelTransactionButton == null) {
        break missingId;
      }

      id = R.id.createdDate;
      MyTextView createdDate = rootView.findViewById(id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status;
      MyTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transactionId;
      MyTextView transactionId = rootView.findViewById(id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.transactionRef;
      MyTextView transactionRef = rootView.findViewById(id);
      if (transactionRef == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      MyTextView viewReceipt = rootView.findViewById(id);
      if (viewReceipt == null) {
        break missingId;
      }

      return new ChildBillPayTransactionListBinding((LinearLayout) rootView, amount, billerName,
          cancelTransactionButton, createdDate, divider, status, transactionId, transactionRef,
          viewReceipt);
    }
    // getResourceName gives the id in package:type/entry form and throws
    // Resources.NotFoundException if the id has no name, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // missing layout child must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
