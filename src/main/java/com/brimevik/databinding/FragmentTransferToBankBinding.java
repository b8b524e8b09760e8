/*
 * Wraps the inflated fragment_transfer_to_bank layout in an object whose public final fields hold
 * the child views, so callers do not repeat the lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every required id, wraps the included header in its own
 * binding, and only then calls the private constructor. A missing id ends in an exception rather
 * than a partly filled object, and getRoot hands back the LinearLayout root for placing on screen.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * The constructor is private, so instances come only from bind, which null-checks each looked-up
 * view before building one.
 */
public final class FragmentTransferToBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView cryptoBalance;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * A nested binding rather than a view: bind builds it from the view with id header through
   * HeaderLayoutFragmentBinding.bind, which resolves the header's own children.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyButton requestFundsBtn;

  /**
   * The view* fields are typed only as View, so bind accepts any widget class under these ids.
   */
  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPin;

  /**
   * Stores the references as given without checks; bind does all null checks before calling this.
   */
  private FragmentTransferToBankBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView cryptoBalance,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etAmount, @NonNull ActionEditText etDescription,
      @NonNull MyEditText etPin, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutCryptoBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull MyTextView pendingBalance,
      @NonNull MyButton requestFundsBtn, @NonNull View viewAmount, @NonNull View viewDescription,
      @NonNull View viewMobile, @NonNull View viewPin) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.cryptoBalance = cryptoBalance;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.pendingBalance = pendingBalance;
    this.requestFundsBtn = requestFundsBtn;
    this.viewAmount = viewAmount;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so that inflate returns the layout root, not the parent;
    // parent still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.fragment_transfer_to_bank, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; findViewById searches rootView itself and all its
   * descendants.
   */
  @NonNull
  public static FragmentTransferToBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order and stop at the first null, so if et_amount and et_pin are both
    // absent the message names et_amount only.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view exists; any exception from the nested bind leaves this
      // method unchanged.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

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

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; this cast is the only check on the
      // root's own type.
      return new FragmentTransferToBankBinding((LinearLayout) rootView, availableBalance,
          cryptoBalance, dropDownView, etAccMobile, etAmount, etDescription, etPin,
          binding_header, layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance,
          pendingBalance, requestFundsBtn, viewAmount, viewDescription, viewMobile, viewPin);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
