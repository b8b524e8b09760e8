/*
 * Connects the views of the fragment_move_money_to_mobile_wallet layout to thirteen typed, final
 * fields. inflate builds the tree and passes its root to bind, and bind can also be called on a
 * tree that already exists. bind checks each required id in order and turns the header view into
 * an InflateHeaderForDebitCardBinding. If everything is found it builds the object, and the first
 * id it cannot find stops it with a NullPointerException that names that id.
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
 * Created only by bind through the private constructor, so each field holds a view that was
 * present when binding ran.
 */
public final class FragmentMoveMoneyToMobileWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout debitCardLayout;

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
   * Holds the InflateHeaderForDebitCardBinding that bind made from the header view, not the view
   * itself.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final MyButton requestFundsBtn;

  /**
   * Unlike the debit card bindings, this layout has a single balance text, txt_available_balance,
   * and no balance container layouts.
   */
  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPin;

  private FragmentMoveMoneyToMobileWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout debitCardLayout, @NonNull ImageView dropDownView,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView txtAvailableBalance, @NonNull View viewAmount,
      @NonNull View viewDescription, @NonNull View viewMobile, @NonNull View viewPin) {
    this.rootView = rootView;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.requestFundsBtn = requestFundsBtn;
    this.txtAvailableBalance = txtAvailableBalance;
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
  public static FragmentMoveMoneyToMobileWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes stay unused until a container supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at parent.addView, so parent is
   * needed whenever attaching.
   */
  @NonNull
  public static FragmentMoveMoneyToMobileWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the layout's root is returned even when parent is
    // given. parent is used only to create layout params.
    View root = inflater.inflate(R.layout.fragment_move_money_to_mobile_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout from this layout. The first missing id in field order wins, so
   * if both view_amount and view_pin are absent, view_amount is reported.
   */
  @NonNull
  public static FragmentMoveMoneyToMobileWalletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // break leaves the labelled block with id still set to the view that was not found, which the
    // code after the block reports.
    missingId: {
      id = R.id.debit_card_layout;
      LinearLayout debitCardLayout = rootView.findViewById(id);
      if (debitCardLayout == null) {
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
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.txt_available_balance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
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

      // Reached only when all thirteen views were found. The cast fails with ClassCastException
      // for a root that is not a LinearLayout.
      return new FragmentMoveMoneyToMobileWalletBinding((LinearLayout) rootView, debitCardLayout,
          dropDownView, etAccMobile, etAmount, etDescription, etPin, binding_header,
          requestFundsBtn, txtAvailableBalance, viewAmount, viewDescription, viewMobile, viewPin);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing dropDownView appears
    // in the message as a name ending in id/dropDownView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
