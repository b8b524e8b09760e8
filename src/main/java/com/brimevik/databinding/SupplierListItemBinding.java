/*
 * Binds the supplier_list_item layout: a LinearLayout root, a NetworkImageView, a RadioButton and
 * five MyTextViews become final fields of one binding object. Creation always runs through bind,
 * reached directly or after inflate, and bind checks all seven ids in order before calling the
 * private constructor. Any absent child stops binding with a NullPointerException carrying that
 * child's resource name, so callers never receive a partly filled binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class SupplierListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView imageSupplier;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final MyTextView txtAmountToTransfer;

  @NonNull
  public final MyTextView txtMaxAmount;

  @NonNull
  public final MyTextView txtSpeedOfDelivery;

  @NonNull
  public final MyTextView txtTotalCost;

  @NonNull
  public final MyTextView txtTransactionCost;

  /**
   * Five parameters share the MyTextView type, so the argument order in bind is the only thing
   * tying each view to its field; the compiler cannot catch a swap.
   */
  private SupplierListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView imageSupplier, @NonNull RadioButton radioButton,
      @NonNull MyTextView txtAmountToTransfer, @NonNull MyTextView txtMaxAmount,
      @NonNull MyTextView txtSpeedOfDelivery, @NonNull MyTextView txtTotalCost,
      @NonNull MyTextView txtTransactionCost) {
    this.rootView = rootView;
    this.imageSupplier = imageSupplier;
    this.radioButton = radioButton;
    this.txtAmountToTransfer = txtAmountToTransfer;
    this.txtMaxAmount = txtMaxAmount;
    this.txtSpeedOfDelivery = txtSpeedOfDelivery;
    this.txtTotalCost = txtTotalCost;
    this.txtTransactionCost = txtTransactionCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For attachToParent true, the root is added with addView after inflation rather than by the
   * inflater, and bind then runs on the attached view. The returned binding's getRoot is that same
   * child, not the parent.
   */
  @NonNull
  public static SupplierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Seven lookups run in this order. For a layout missing only txtTotalCost, six findViewById
    // calls run, the last returns null, and the message names txtTotalCost; txtTransactionCost is
    // never searched.
    missingId: {
      id = R.id.imageSupplier;
      NetworkImageView imageSupplier = (NetworkImageView) rootView.findViewById(id);
      if (imageSupplier == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtAmountToTransfer;
      MyTextView txtAmountToTransfer = (MyTextView) rootView.findViewById(id);
      if (txtAmountToTransfer == null) {
        break missingId;
      }

      id = R.id.txtMaxAmount;
      MyTextView txtMaxAmount = (MyTextView) rootView.findViewById(id);
      if (txtMaxAmount == null) {
        break missingId;
      }

      id = R.id.txtSpeedOfDelivery;
      MyTextView txtSpeedOfDelivery = (MyTextView) rootView.findViewById(id);
      if (txtSpeedOfDelivery == null) {
        break missingId;
      }

      id = R.id.txtTotalCost;
      MyTextView txtTotalCost = (MyTextView) rootView.findViewById(id);
      if (txtTotalCost == null) {
        break missingId;
      }

      id = R.id.txtTransactionCost;
      MyTextView txtTransactionCost = (MyTextView) rootView.findViewById(id);
      if (txtTransactionCost == null) {
        break missingId;
      }

      return new SupplierListItemBinding((LinearLayout) rootView, imageSupplier, radioButton,
          txtAmountToTransfer, txtMaxAmount, txtSpeedOfDelivery, txtTotalCost, txtTransactionCost);
    }
    // getResources comes from the view's own context, so the name is resolved against the
    // resources the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
