/*
 * Binds the supplier_list_item_new layout: a LinearLayout root with nine named children, among
 * them a NetworkImageView, an ImageView, a RadioButton and six MyTextViews. inflate builds the
 * tree from the layout resource and passes its root to bind. bind searches for each child in field
 * order and either returns a fully populated binding or throws before any instance exists. Fields
 * are final and public, so callers read the views directly and cannot replace them after binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class SupplierListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView imageSupplier;

  @NonNull
  public final ImageView imgSelection;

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

  @NonNull
  public final MyTextView txtsupplierName;

  /**
   * Ten views arrive in one fixed order; imgSelection and radioButton are separate views with
   * separate ids, so a valid binding holds both.
   */
  private SupplierListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView imageSupplier, @NonNull ImageView imgSelection,
      @NonNull RadioButton radioButton, @NonNull MyTextView txtAmountToTransfer,
      @NonNull MyTextView txtMaxAmount, @NonNull MyTextView txtSpeedOfDelivery,
      @NonNull MyTextView txtTotalCost, @NonNull MyTextView txtTransactionCost,
      @NonNull MyTextView txtsupplierName) {
    this.rootView = rootView;
    this.imageSupplier = imageSupplier;
    this.imgSelection = imgSelection;
    this.radioButton = radioButton;
    this.txtAmountToTransfer = txtAmountToTransfer;
    this.txtMaxAmount = txtMaxAmount;
    this.txtSpeedOfDelivery = txtSpeedOfDelivery;
    this.txtTotalCost = txtTotalCost;
    this.txtTransactionCost = txtTransactionCost;
    this.txtsupplierName = txtsupplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent for layout params and no
   * attachment, which leaves the caller to place the root.
   */
  @NonNull
  public static SupplierListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierListItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Nine lookups run, each a search of the subtree under rootView; when only the last id,
    // txtsupplier_name, is missing, all eight earlier searches still run before the break.
    missingId: {
      id = R.id.imageSupplier;
      NetworkImageView imageSupplier = (NetworkImageView) rootView.findViewById(id);
      if (imageSupplier == null) {
        break missingId;
      }

      id = R.id.img_selection;
      ImageView imgSelection = (ImageView) rootView.findViewById(id);
      if (imgSelection == null) {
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

      // The id is txtsupplier_name while the field is txtsupplierName; the id spelling is what the
      // layout must declare.
      id = R.id.txtsupplier_name;
      MyTextView txtsupplierName = (MyTextView) rootView.findViewById(id);
      if (txtsupplierName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; a root that is not a
      // LinearLayout still fails here with ClassCastException.
      return new SupplierListItemNewBinding((LinearLayout) rootView, imageSupplier, imgSelection,
          radioButton, txtAmountToTransfer, txtMaxAmount, txtSpeedOfDelivery, txtTotalCost,
          txtTransactionCost, txtsupplierName);
    }
    // The message names exactly one id, the first missing in lookup order, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
