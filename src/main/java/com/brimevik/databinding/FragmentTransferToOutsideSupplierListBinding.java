/*
 * Binds fragment_transfer_to_outside_supplier_list into ten public final fields: nine views, among
 * them a Volley NetworkImageView and a RecyclerView, plus the nested header binding. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves each id in
 * order, binds the header through HeaderLayoutFragmentBinding, and builds the object only when
 * every lookup succeeded; otherwise it throws naming the first missing id. getRoot returns the
 * LinearLayout root.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToOutsideSupplierListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyButton buttonProceedOption;

  @NonNull
  public final MyTextView cryptoBalance;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  /**
   * A Volley NetworkImageView; the binding only holds it, and any image loading is left to the
   * caller.
   */
  @NonNull
  public final NetworkImageView imageSupplier;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * This class sets no adapter or layout manager on it; those come from the layout or the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the references without checks; bind has already rejected any missing view.
   */
  private FragmentTransferToOutsideSupplierListBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyButton buttonProceedOption,
      @NonNull MyTextView cryptoBalance, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull NetworkImageView imageSupplier, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView pendingBalance, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.buttonProceedOption = buttonProceedOption;
    this.cryptoBalance = cryptoBalance;
    this.header = header;
    this.imageSupplier = imageSupplier;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with these ids; a view of the wrong class under one of them throws
   * ClassCastException at its assignment instead of the missing-view exception.
   */
  @NonNull
  public static FragmentTransferToOutsideSupplierListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With crypto_balance and recycler_view both absent, the checks stop at crypto_balance and
    // only that id is reported.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.buttonProceedOption;
      MyButton buttonProceedOption = rootView.findViewById(id);
      if (buttonProceedOption == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Nested binding of the header view; its exceptions pass through unchanged.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.imageSupplier;
      NetworkImageView imageSupplier = rootView.findViewById(id);
      if (imageSupplier == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast here is the only check that the layout's root is a LinearLayout.
      return new FragmentTransferToOutsideSupplierListBinding((LinearLayout) rootView,
          availableBalance, buttonProceedOption, cryptoBalance, binding_header, imageSupplier,
          layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance, pendingBalance,
          recyclerView);
    }
    // Converts the id left by the block into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
