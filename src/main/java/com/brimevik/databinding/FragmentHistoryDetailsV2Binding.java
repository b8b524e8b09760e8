/*
 * Binds the views of the fragment_history_details_v2 layout, whose root is a RelativeLayout. That
 * layout holds accept and decline buttons, an image, quantity, size and tip inputs with their
 * labels and layouts, a shipping-address spinner, transaction text views and an included header.
 * inflate produces the layout and hands its root to bind. bind checks every id in alphabetical
 * order of the field names and builds the instance only when all are present. Unlike the other two
 * bindings, the header here is wrapped in HeaderLayoutFragmentBinding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentHistoryDetailsV2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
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
   * Declared as a Spinner despite the et prefix, so callers use its adapter and selection, not
   * text input.
   */
  @NonNull
  public final Spinner etShippingAddress;

  @NonNull
  public final MyEditText etSize;

  @NonNull
  public final MyEditText etTip;

  /**
   * Binding of the included header, built through HeaderLayoutFragmentBinding from the view with
   * id header.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final MyTextView paymentRequest;

  @NonNull
  public final RelativeLayout quantityLayout;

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
   * Private, so bind is the only source of instances; its parameters follow the same alphabetical
   * order as the fields.
   */
  private FragmentHistoryDetailsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull MyButton accept, @NonNull RelativeLayout addressLayout, @NonNull MyButton decline,
      @NonNull MyEditText etQuantity, @NonNull Spinner etShippingAddress,
      @NonNull MyEditText etSize, @NonNull MyEditText etTip,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView mainView,
      @NonNull MyTextView paymentRequest, @NonNull RelativeLayout quantityLayout,
      @NonNull MyTextView selectAddress, @NonNull RelativeLayout sizeLayout,
      @NonNull RelativeLayout tipLayout, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionName,
      @NonNull MyTextView tvQty, @NonNull MyTextView tvSize, @NonNull MyTextView tvTip) {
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
  public static FragmentHistoryDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes layout parameters and the add below
    // decides attachment.
    View root = inflater.inflate(R.layout.fragment_history_details_v2, parent, false);
    // Passing attachToParent true with a null parent throws when addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix camelCase names, such as addressLayout, with snake_case ones, but the checks still
   * follow the field names alphabetically. For example, addressLayout is checked right after
   * accept and before decline. A found view of the wrong class throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static FragmentHistoryDetailsV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept;
      MyButton accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.decline;
      MyButton decline = rootView.findViewById(id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      MyEditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_ShippingAddress;
      // The view with this id must be a Spinner or a subclass; any other widget fails at this
      // assignment.
      Spinner etShippingAddress = rootView.findViewById(id);
      if (etShippingAddress == null) {
        break missingId;
      }

      id = R.id.et_size;
      MyEditText etSize = rootView.findViewById(id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.et_tip;
      MyEditText etTip = rootView.findViewById(id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is confirmed present, so the nested bind always gets a
      // real view.
      HeaderLayoutFragmentBinding headerBinding = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.mainView;
      ImageView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.payment_request;
      MyTextView paymentRequest = rootView.findViewById(id);
      if (paymentRequest == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      RelativeLayout quantityLayout = rootView.findViewById(id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.select_address;
      MyTextView selectAddress = rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      RelativeLayout sizeLayout = rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      RelativeLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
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

      id = R.id.tv_qty;
      MyTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_size;
      MyTextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MyTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException even when all the views were found.
      return new FragmentHistoryDetailsV2Binding((RelativeLayout) rootView, accept, addressLayout,
          decline, etQuantity, etShippingAddress, etSize, etTip, headerBinding, mainView,
          paymentRequest, quantityLayout, selectAddress, sizeLayout, tipLayout, transactionAmount,
          transactionDate, transactionName, tvQty, tvSize, tvTip);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named, because the block exits at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
