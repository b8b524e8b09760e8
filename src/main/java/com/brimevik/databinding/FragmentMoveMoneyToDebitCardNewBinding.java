/*
 * Connects the views of the fragment_move_money_to_debit_card_new layout to typed, final fields.
 * inflate builds the tree and passes its root to bind, and callers may also call bind on a tree
 * they already have. bind looks up nineteen required ids in a fixed order and turns the header
 * view into an InflateHeaderWithTitleBinding. It passes the results to the private constructor and
 * fails with a NullPointerException that names the first id it cannot find. Compared with the
 * debit card binding above, this layout has no crypto balance views and adds pending_text.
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
 * Instances exist only through bind, so each public field refers to a view that was found under
 * the root when bind ran.
 */
public final class FragmentMoveMoneyToDebitCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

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
   * Holds the InflateHeaderWithTitleBinding made from the view with the header id, not the raw
   * view.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * Bound from pending_text, an id the other debit card layout in this package does not require.
   */
  @NonNull
  public final MyTextView pendingText;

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
   * Only bind calls this, after all nineteen lookups have returned views, and it stores each
   * argument as given.
   */
  private FragmentMoveMoneyToDebitCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout debitCardLayout,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etAmount, @NonNull ActionEditText etDescription,
      @NonNull MyEditText etPin, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView titleText2, @NonNull View viewAmount, @NonNull View viewDescription,
      @NonNull View viewMobile, @NonNull View viewPin) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.requestFundsBtn = requestFundsBtn;
    this.titleText2 = titleText2;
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

  /**
   * Inflates with a null parent, so the root gets no layout params from a container, and its
   * layout_ attributes apply only once some container sets params.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attaching turned off, so layout params suited to parent are created
    // but the returned view is the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_move_money_to_debit_card_new, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the root built above is still the view handed
      // to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a LinearLayout. Checks follow field order, so with both
   * pending_text and title_text2 absent, pending_text is the one reported.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check leaves the block with break while id names the view being sought, and that
    // id is what the error code below reports.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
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
      // The header id is checked like any other view before the nested bind sees it, so a missing
      // header is reported by this method.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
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

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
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

      // Runs only when no lookup failed. The cast throws ClassCastException if the root view is
      // not a LinearLayout.
      return new FragmentMoveMoneyToDebitCardNewBinding((LinearLayout) rootView, availableBalance,
          debitCardLayout, dropDownView, etAccMobile, etAmount, etDescription, etPin, binding_header,
          layoutAvailableBalance, layoutPendingBalance, myTextView2, pendingBalance, pendingText,
          requestFundsBtn, titleText2, viewAmount, viewDescription, viewMobile, viewPin);
    }
    // The message carries the id's full resource name, of the form package:id/entry, for example
    // one ending in id/request_funds_btn, which is easier to match to the layout than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
