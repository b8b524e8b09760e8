/*
 * Holds one inflated pending_order_adapter view tree: a FrameLayout root, a Button and eight
 * MyTextView fields. bind fetches all nine children by ID in declaration order and hands them to
 * the private constructor, so an instance exists only when every child was found. inflate is a
 * thin front end that creates the tree first and then calls bind. Because the fields are public
 * and final, callers can keep one binding per inflated tree and reuse its references instead of
 * repeating lookups.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class PendingOrderAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MyTextView cryptoDate;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoPercentage;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final MyTextView currency;

  @NonNull
  public final MyTextView tradeType;

  @NonNull
  public final MyTextView tradeTypeValue;

  private PendingOrderAdapterBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull MyTextView cryptoDate, @NonNull MyTextView cryptoName,
      @NonNull MyTextView cryptoPercentage, @NonNull MyTextView cryptoTotalvalue,
      @NonNull MyTextView cryptoValue, @NonNull MyTextView currency, @NonNull MyTextView tradeType,
      @NonNull MyTextView tradeTypeValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cryptoDate = cryptoDate;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.cryptoValue = cryptoValue;
    this.currency = currency;
    this.tradeType = tradeType;
    this.tradeTypeValue = tradeTypeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller must add getRoot to a container itself if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingOrderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_order_adapter, parent, false);
    // addView uses the layout params the inflater built from parent; this branch requires parent
    // to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderAdapterBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the same order as the constructor's parameters. id is reassigned before
    // each lookup, so the error path after the block always reports the one that failed.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.crypto_date;
      MyTextView cryptoDate = rootView.findViewById(id);
      if (cryptoDate == null) {
        break missingId;
      }

      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_percentage;
      MyTextView cryptoPercentage = rootView.findViewById(id);
      if (cryptoPercentage == null) {
        break missingId;
      }

      id = R.id.crypto_totalvalue;
      MyTextView cryptoTotalvalue = rootView.findViewById(id);
      if (cryptoTotalvalue == null) {
        break missingId;
      }

      id = R.id.crypto_value;
      MyTextView cryptoValue = rootView.findViewById(id);
      if (cryptoValue == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.trade_type;
      MyTextView tradeType = rootView.findViewById(id);
      if (tradeType == null) {
        break missingId;
      }

      id = R.id.trade_typeValue;
      MyTextView tradeTypeValue = rootView.findViewById(id);
      if (tradeTypeValue == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast requires the layout's root element to be
      // a FrameLayout.
      return new PendingOrderAdapterBinding((FrameLayout) rootView, btnCancel, cryptoDate,
          cryptoName, cryptoPercentage, cryptoTotalvalue, cryptoValue, currency, tradeType,
          tradeTypeValue);
    }
    // Reached only through a break. Resolving the name here, rather than before each lookup, keeps
    // the normal path free of resource name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
