/*
 * Connects the views of the fragment_move_money_to_debit_card layout to typed, final fields, so
 * callers reach each one without looking up its id again. A caller gets an instance from inflate,
 * which builds the tree from the layout and passes its root to bind, or calls bind directly on a
 * tree it already has. bind finds all twenty required ids under the root and wraps the header view
 * in a HeaderLayoutFragmentBinding. It then hands everything to the private constructor. If any id
 * is absent, binding stops with a NullPointerException that names that id.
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
 * Because the constructor is private, bind is the only way to create an instance, so an existing
 * object always has every field set to a view that was found.
 */
public final class FragmentMoveMoneyToDebitCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView cryptoBalance;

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
   * Holds the HeaderLayoutFragmentBinding that bind builds from the view with the header id, not
   * that view itself.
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
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView titleText2;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPin;

  /**
   * Called only from bind, once every lookup has returned a view; each argument is stored
   * unchanged.
   */
  private FragmentMoveMoneyToDebitCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView cryptoBalance,
      @NonNull LinearLayout debitCardLayout, @NonNull ImageView dropDownView,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull MyButton requestFundsBtn, @NonNull MyTextView titleText2, @NonNull View viewAmount,
      @NonNull View viewDescription, @NonNull View viewMobile, @NonNull View viewPin) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.cryptoBalance = cryptoBalance;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.requestFundsBtn = requestFundsBtn;
    this.titleText2 = titleText2;
    this.viewAmount = viewAmount;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPin = viewPin;
  }

  /**
   * Returns the view given to bind, the top of the tree that every other field was found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so the root's layout_
   * attributes take effect only if a container supplies params later.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params that suit
    // parent, while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_move_money_to_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one from inflate. Lookups run in field
   * order and stop at the first null, so if both et_amount and et_pin are missing, only et_amount
   * is reported.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of the labelled block to the error code below, and id still holds
    // the id that was being looked up.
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
      // The header is first found like any other view and only then passed to the nested bind, so
      // a missing header id is reported by this method.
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

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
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

      id = R.id.title_text2;
      MyTextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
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

      // Reached only when all twenty lookups succeed. The cast throws ClassCastException if
      // rootView is some other kind of view.
      return new FragmentMoveMoneyToDebitCardBinding((LinearLayout) rootView, availableBalance,
          cryptoBalance, debitCardLayout, dropDownView, etAccMobile, etAmount, etDescription, etPin,
          binding_header, layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance,
          myTextView2, pendingBalance, requestFundsBtn, titleText2, viewAmount, viewDescription,
          viewMobile, viewPin);
    }
    // getResourceName gives the full name of the id in the form package:id/entry, so a missing
    // et_pin shows up in the message as a name ending in id/et_pin rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
