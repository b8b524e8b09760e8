/*
 * Binds one payment-history row and exposes six text views: date, amount, payment purpose, product
 * name, status and type. inflate creates the row and then calls bind, and bind can also wrap a row
 * view obtained elsewhere. bind looks up the views in declaration order and builds the holder only
 * after every lookup returns a view; the first null ends the process with an exception that names
 * that id. All fields are final, so a holder always refers to the views of the single row it was
 * built from.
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

public final class RowPaymentHistoryListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields it has no txt prefix, and it is looked up under R.id.date.
   */
  @NonNull
  public final MyTextView date;

  @NonNull
  public final MyTextView txtAmount;

  @NonNull
  public final MyTextView txtPaymentFor;

  @NonNull
  public final MyTextView txtProductName;

  @NonNull
  public final MyTextView txtStatus;

  @NonNull
  public final MyTextView txtType;

  private RowPaymentHistoryListViewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView date,
      @NonNull MyTextView txtAmount, @NonNull MyTextView txtPaymentFor,
      @NonNull MyTextView txtProductName, @NonNull MyTextView txtStatus,
      @NonNull MyTextView txtType) {
    this.rootView = rootView;
    this.date = date;
    this.txtAmount = txtAmount;
    this.txtPaymentFor = txtPaymentFor;
    this.txtProductName = txtProductName;
    this.txtStatus = txtStatus;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from its layout_ attributes at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root bind needs; attaching, when
    // requested, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_payment_history_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentHistoryListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if txt_status is missing, the date, amount, payment-for and product-name
    // lookups succeed, id is left as R.id.txt_status, and txt_type is never looked up.
    missingId: {
      id = R.id.date;
      // Each lookup searches rootView and its descendants; a non-MyTextView under this id throws
      // ClassCastException rather than the missing-view message.
      MyTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      MyTextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_payment_for;
      MyTextView txtPaymentFor = rootView.findViewById(id);
      if (txtPaymentFor == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      MyTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      MyTextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_type;
      MyTextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the row's
      // root is not a LinearLayout.
      return new RowPaymentHistoryListViewBinding((LinearLayout) rootView, date, txtAmount,
          txtPaymentFor, txtProductName, txtStatus, txtType);
    }
    // Reached only through a break, with id holding the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
