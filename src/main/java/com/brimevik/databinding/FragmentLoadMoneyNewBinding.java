/*
 * Gives typed, non-null references to the views of the fragment_load_money_new layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each required child
 * by id, wraps the header child in an InflateHeaderWithTitleBinding, and passes everything to the
 * private constructor. An instance therefore exists only after every checked lookup in bind has
 * succeeded, and its final fields are never reassigned afterwards.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Only bind can create instances, because the constructor is private; use inflate to get a fresh
 * view tree and bind when the tree already exists.
 */
public final class FragmentLoadMoneyNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this reference, so a caller
   * that adds the layout to a container must use it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accDropdownLayout;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final MyEditText entrCvv;

  @NonNull
  public final MyEditText entrPin;

  @NonNull
  public final MyEditText etAmount;

  /**
   * Not a view but a nested binding built from the child with id header, which gives access to
   * that header's own views.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutOneTouch;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyButton loadFundsBtn;

  @NonNull
  public final MyTextView oneTouchTxt;

  @NonNull
  public final MyTextView otherTxt;

  @NonNull
  public final MyTextView txtAccDropdown;

  @NonNull
  public final MyTextView txtLoadFrom;

  @NonNull
  public final MyEditText txtLoadFromNumber;

  @NonNull
  public final MyTextView txtTransactionType;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewCvv;

  @NonNull
  public final View viewPin;

  /**
   * Only assigns the arguments; the null checks and the cast of the root all happen earlier, in
   * bind.
   */
  private FragmentLoadMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accDropdownLayout, @NonNull LinearLayout cvvLayout,
      @NonNull MyEditText entrCvv, @NonNull MyEditText entrPin, @NonNull MyEditText etAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutOneTouch,
      @NonNull LinearLayout layoutOther, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyButton loadFundsBtn, @NonNull MyTextView oneTouchTxt,
      @NonNull MyTextView otherTxt, @NonNull MyTextView txtAccDropdown,
      @NonNull MyTextView txtLoadFrom, @NonNull MyEditText txtLoadFromNumber,
      @NonNull MyTextView txtTransactionType, @NonNull View viewAmount, @NonNull View viewCvv,
      @NonNull View viewPin) {
    this.rootView = rootView;
    this.accDropdownLayout = accDropdownLayout;
    this.cvvLayout = cvvLayout;
    this.entrCvv = entrCvv;
    this.entrPin = entrPin;
    this.etAmount = etAmount;
    this.header = header;
    this.layoutOneTouch = layoutOneTouch;
    this.layoutOther = layoutOther;
    this.layoutPendingBalance = layoutPendingBalance;
    this.loadFundsBtn = loadFundsBtn;
    this.oneTouchTxt = oneTouchTxt;
    this.otherTxt = otherTxt;
    this.txtAccDropdown = txtAccDropdown;
    this.txtLoadFrom = txtLoadFrom;
    this.txtLoadFromNumber = txtLoadFromNumber;
    this.txtTransactionType = txtTransactionType;
    this.viewAmount = viewAmount;
    this.viewCvv = viewCvv;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static FragmentLoadMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed so the root can get layout params from it, and the manual addView below does the
    // attaching so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_load_money_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so parent
    // must be non-null whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoneyNewBinding bind(@NonNull View rootView) {
    // Each step assigns this before searching, so after a break out of the labeled block it still
    // holds the id of the view that was not found.
    int id;
    // Any failed lookup breaks out to the throw below, and reaching the return means all checks
    // passed. Lookups run in a fixed order and only the first missing id is reported: if both
    // et_amount and view_pin are absent, the message names et_amount.
    missingId: {
      id = R.id.acc_dropdown_layout;
      LinearLayout accDropdownLayout = rootView.findViewById(id);
      if (accDropdownLayout == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.entr_cvv;
      MyEditText entrCvv = rootView.findViewById(id);
      if (entrCvv == null) {
        break missingId;
      }

      id = R.id.entr_pin;
      MyEditText entrPin = rootView.findViewById(id);
      if (entrPin == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header view is confirmed non-null; no try/catch surrounds it, so any
      // exception from the nested bind leaves this method as is.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_oneTouch;
      LinearLayout layoutOneTouch = rootView.findViewById(id);
      if (layoutOneTouch == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.load_funds_btn;
      MyButton loadFundsBtn = rootView.findViewById(id);
      if (loadFundsBtn == null) {
        break missingId;
      }

      id = R.id.one_touch_txt;
      MyTextView oneTouchTxt = rootView.findViewById(id);
      if (oneTouchTxt == null) {
        break missingId;
      }

      id = R.id.other_txt;
      MyTextView otherTxt = rootView.findViewById(id);
      if (otherTxt == null) {
        break missingId;
      }

      id = R.id.txt_acc_dropdown;
      MyTextView txtAccDropdown = rootView.findViewById(id);
      if (txtAccDropdown == null) {
        break missingId;
      }

      id = R.id.txt_loadFrom;
      MyTextView txtLoadFrom = rootView.findViewById(id);
      if (txtLoadFrom == null) {
        break missingId;
      }

      id = R.id.txt_loadFromNumber;
      MyEditText txtLoadFromNumber = rootView.findViewById(id);
      if (txtLoadFromNumber == null) {
        break missingId;
      }

      id = R.id.txt_transaction_type;
      MyTextView txtTransactionType = rootView.findViewById(id);
      if (txtTransactionType == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_cvv;
      View viewCvv = rootView.findViewById(id);
      if (viewCvv == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another view
      // type, even after every child was found.
      return new FragmentLoadMoneyNewBinding((LinearLayout) rootView, accDropdownLayout,
          cvvLayout, entrCvv, entrPin, etAmount, binding_header, layoutOneTouch, layoutOther,
          layoutPendingBalance, loadFundsBtn, oneTouchTxt, otherTxt, txtAccDropdown, txtLoadFrom,
          txtLoadFromNumber, txtTransactionType, viewAmount, viewCvv, viewPin);
    }
    // Reached only through a break, so id is the value from the failed step; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
