/*
 * Holds typed references to the views of the fragment_history_details_v2_new layout, so callers
 * read fields instead of calling findViewById. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each required id in turn, wraps the header view in its
 * own binding, and passes everything to the private constructor. A binding exists only when every
 * view was found: the first absent id stops the lookup and is named in a NullPointerException.
 * Fields never change after construction, and the root must be a RelativeLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentHistoryDetailsV2NewBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot to satisfy the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton accept;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final MyButton decline;

  @NonNull
  public final MyEditText etQuantity;

  /**
   * Typed as Spinner, unlike the other et-prefixed fields, which are MyEditText; bind relies on
   * findViewById's generic return type for this.
   */
  @NonNull
  public final Spinner etShippingAddress;

  @NonNull
  public final MyEditText etSize;

  @NonNull
  public final MyEditText etTip;

  /**
   * A nested binding object rather than a View, built in bind from the view found under
   * R.id.header; its own fields reach the views inside that header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ShapeableImageView mainView;

  @NonNull
  public final MyTextView paymentRequest;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final RelativeLayout rvAlldetails;

  @NonNull
  public final MyTextView selectAddress;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionName;

  @NonNull
  public final MyTextView tvQty;

  @NonNull
  public final MyTextView tvSize;

  @NonNull
  public final MyTextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores the references.
   */
  private FragmentHistoryDetailsV2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton accept, @NonNull RelativeLayout addressLayout, @NonNull MyButton decline,
      @NonNull MyEditText etQuantity, @NonNull Spinner etShippingAddress,
      @NonNull MyEditText etSize, @NonNull MyEditText etTip,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ShapeableImageView mainView,
      @NonNull MyTextView paymentRequest, @NonNull RelativeLayout quantityLayout,
      @NonNull RelativeLayout rvAlldetails, @NonNull MyTextView selectAddress,
      @NonNull RelativeLayout sizeLayout, @NonNull RelativeLayout tipLayout,
      @NonNull MyTextView transactionAmount, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionName, @NonNull MyTextView tvQty, @NonNull MyTextView tvSize,
      @NonNull MyTextView tvTip) {
    this.rootView = rootView;
    this.accept = accept;
    this.addressLayout = addressLayout;
    this.decline = decline;
    this.etQuantity = etQuantity;
    this.etShippingAddress = etShippingAddress;
    this.etSize = etSize;
    this.etTip = etTip;
    this.header = header;
    this.mainView = mainView;
    this.paymentRequest = paymentRequest;
    this.quantityLayout = quantityLayout;
    this.rvAlldetails = rvAlldetails;
    this.selectAddress = selectAddress;
    this.sizeLayout = sizeLayout;
    this.tipLayout = tipLayout;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
    this.tvQty = tvQty;
    this.tvSize = tvSize;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsV2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsV2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_history_details_v2_new, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsV2NewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and jumps to the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.accept;
      MyButton accept = rootView.findViewById(R.id.accept);
      if (accept == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(R.id.addressLayout);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.decline;
      MyButton decline = rootView.findViewById(R.id.decline);
      if (decline == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      MyEditText etQuantity = rootView.findViewById(R.id.et_quantity);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_ShippingAddress;
      Spinner etShippingAddress = rootView.findViewById(R.id.et_ShippingAddress);
      if (etShippingAddress == null) {
        break missingId;
      }

      id = R.id.et_size;
      MyEditText etSize = rootView.findViewById(R.id.et_size);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.et_tip;
      MyEditText etTip = rootView.findViewById(R.id.et_tip);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, then passed to the header binding's own bind, which resolves
      // the views inside it.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.mainView;
      ShapeableImageView mainView = rootView.findViewById(R.id.mainView);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.payment_request;
      MyTextView paymentRequest = rootView.findViewById(R.id.payment_request);
      if (paymentRequest == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      RelativeLayout quantityLayout = rootView.findViewById(R.id.quantityLayout);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.rv_alldetails;
      RelativeLayout rvAlldetails = rootView.findViewById(R.id.rv_alldetails);
      if (rvAlldetails == null) {
        break missingId;
      }

      id = R.id.select_address;
      MyTextView selectAddress = rootView.findViewById(R.id.select_address);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      RelativeLayout sizeLayout = rootView.findViewById(R.id.sizeLayout);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      RelativeLayout tipLayout = rootView.findViewById(R.id.tipLayout);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      MyTextView transactionAmount = rootView.findViewById(R.id.transaction_amount);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      MyTextView transactionDate = rootView.findViewById(R.id.transaction_date);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(R.id.transaction_name);
      if (transactionName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      MyTextView tvQty = rootView.findViewById(R.id.tv_qty);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_size;
      MyTextView tvSize = rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MyTextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // given to bind is not a RelativeLayout.
      return new FragmentHistoryDetailsV2NewBinding((RelativeLayout) rootView, accept, addressLayout,
          decline, etQuantity, etShippingAddress, etSize, etTip, binding_header, mainView,
          paymentRequest, quantityLayout, rvAlldetails, selectAddress, sizeLayout, tipLayout,
          transactionAmount, transactionDate, transactionName, tvQty, tvSize, tvTip);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // accept is found but addressLayout is absent, id holds R.id.addressLayout and the message
    // names that entry. Only the first absent view in lookup order is reported, even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
