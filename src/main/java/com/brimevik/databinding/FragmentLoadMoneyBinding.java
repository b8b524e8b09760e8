/*
 * Holds typed references to the fragment_load_money layout: amount, PIN and CVV inputs, source and
 * type text, option rows, a load button and a header binding. Either inflate overload builds the
 * layout and passes its root to bind. bind resolves the ids in a fixed order and wraps the header
 * view in a HeaderLayoutFragmentBinding. It then either constructs the immutable binding or throws
 * a NullPointerException naming the first id it could not find. The root must be a LinearLayout.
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

public final class FragmentLoadMoneyBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot as the ViewBinding interface requires.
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
   * A nested binding rather than a View; bind creates it from the view found under R.id.header.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutOneTouch;

  @NonNull
  public final LinearLayout layoutOther;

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

  /**
   * Typed as MyEditText even though the other txt-prefixed fields are MyTextView.
   */
  @NonNull
  public final MyEditText txtLoadFromNumber;

  @NonNull
  public final MyTextView txtTransactionType;

  /**
   * Typed as plain View, as are viewCvv and viewPin, so methods of any subclass need a cast.
   */
  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewCvv;

  @NonNull
  public final View viewPin;

  /**
   * Private, so every instance comes from bind after all lookups succeeded; arguments arrive in
   * the same order bind resolves them.
   */
  private FragmentLoadMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accDropdownLayout, @NonNull LinearLayout cvvLayout,
      @NonNull MyEditText entrCvv, @NonNull MyEditText entrPin, @NonNull MyEditText etAmount,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layoutOneTouch,
      @NonNull LinearLayout layoutOther, @NonNull MyButton loadFundsBtn,
      @NonNull MyTextView oneTouchTxt, @NonNull MyTextView otherTxt,
      @NonNull MyTextView txtAccDropdown, @NonNull MyTextView txtLoadFrom,
      @NonNull MyEditText txtLoadFromNumber, @NonNull MyTextView txtTransactionType,
      @NonNull View viewAmount, @NonNull View viewCvv, @NonNull View viewPin) {
    this.rootView = rootView;
    this.accDropdownLayout = accDropdownLayout;
    this.cvvLayout = cvvLayout;
    this.entrCvv = entrCvv;
    this.entrPin = entrPin;
    this.etAmount = etAmount;
    this.header = header;
    this.layoutOneTouch = layoutOneTouch;
    this.layoutOther = layoutOther;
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

  @NonNull
  public static FragmentLoadMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects; a non-null
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_load_money, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing.
    missingId: {
      id = R.id.acc_dropdown_layout;
      LinearLayout accDropdownLayout = rootView.findViewById(R.id.acc_dropdown_layout);
      if (accDropdownLayout == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = rootView.findViewById(R.id.cvv_layout);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.entr_cvv;
      MyEditText entrCvv = rootView.findViewById(R.id.entr_cvv);
      if (entrCvv == null) {
        break missingId;
      }

      id = R.id.entr_pin;
      MyEditText entrPin = rootView.findViewById(R.id.entr_pin);
      if (entrPin == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(R.id.et_amount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and passed to the header binding's bind, which resolves the views
      // inside the header before the remaining lookups continue.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layout_oneTouch;
      LinearLayout layoutOneTouch = rootView.findViewById(R.id.layout_oneTouch);
      if (layoutOneTouch == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = rootView.findViewById(R.id.layout_other);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.load_funds_btn;
      MyButton loadFundsBtn = rootView.findViewById(R.id.load_funds_btn);
      if (loadFundsBtn == null) {
        break missingId;
      }

      id = R.id.one_touch_txt;
      MyTextView oneTouchTxt = rootView.findViewById(R.id.one_touch_txt);
      if (oneTouchTxt == null) {
        break missingId;
      }

      id = R.id.other_txt;
      MyTextView otherTxt = rootView.findViewById(R.id.other_txt);
      if (otherTxt == null) {
        break missingId;
      }

      id = R.id.txt_acc_dropdown;
      MyTextView txtAccDropdown = rootView.findViewById(R.id.txt_acc_dropdown);
      if (txtAccDropdown == null) {
        break missingId;
      }

      id = R.id.txt_loadFrom;
      MyTextView txtLoadFrom = rootView.findViewById(R.id.txt_loadFrom);
      if (txtLoadFrom == null) {
        break missingId;
      }

      id = R.id.txt_loadFromNumber;
      MyEditText txtLoadFromNumber = rootView.findViewById(R.id.txt_loadFromNumber);
      if (txtLoadFromNumber == null) {
        break missingId;
      }

      id = R.id.txt_transaction_type;
      MyTextView txtTransactionType = rootView.findViewById(R.id.txt_transaction_type);
      if (txtTransactionType == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(R.id.view_amount);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_cvv;
      View viewCvv = rootView.findViewById(R.id.view_cvv);
      if (viewCvv == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(R.id.view_pin);
      if (viewPin == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new FragmentLoadMoneyBinding((LinearLayout) rootView, accDropdownLayout, cvvLayout,
          entrCvv, entrPin, etAmount, binding_header, layoutOneTouch, layoutOther, loadFundsBtn,
          oneTouchTxt, otherTxt, txtAccDropdown, txtLoadFrom, txtLoadFromNumber, txtTransactionType,
          viewAmount, viewCvv, viewPin);
    }
    // Converts the failed id into its package:type/entry name. For example, if acc_dropdown_layout
    // is found but cvv_layout is absent, id holds R.id.cvv_layout and the exception names that
    // entry. Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
