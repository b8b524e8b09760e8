/*
 * Binds the card stolen layout under a LinearLayout root. inflate builds the tree and calls bind.
 * bind checks, in order, a dropdown text view, two MyEditText inputs, the included header, a
 * MyButton and three plain View fields. It wraps the header in an InflateHeaderForDebitCardBinding
 * and passes everything to the private constructor. The first missing id ends binding with a
 * NullPointerException that names it.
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

public final class FragmentCardStolenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownCardType;

  @NonNull
  public final MyEditText etDate;

  @NonNull
  public final MyEditText etPin;

  /**
   * A nested binding over the view with R.id.header; the header's children are reached through it.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final MyButton submitBtn;

  /**
   * This field and viewPaymentMode and viewPin are typed as plain View, so any kind of view under
   * these ids passes the assignment. Only the null check can fail for them.
   */
  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewPaymentMode;

  @NonNull
  public final View viewPin;

  /**
   * etDate and etPin share the type MyEditText and the three View parameters share a type, so
   * swapped arguments would compile unnoticed. bind's call must keep this order.
   */
  private FragmentCardStolenBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownCardType, @NonNull MyEditText etDate, @NonNull MyEditText etPin,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull MyButton submitBtn,
      @NonNull View viewDate, @NonNull View viewPaymentMode, @NonNull View viewPin) {
    this.rootView = rootView;
    this.dropdownCardType = dropdownCardType;
    this.etDate = etDate;
    this.etPin = etPin;
    this.header = header;
    this.submitBtn = submitBtn;
    this.viewDate = viewDate;
    this.viewPaymentMode = viewPaymentMode;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardStolenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardStolenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_card_stolen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardStolenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    missingId: {
      id = R.id.dropdown_card_type;
      MyTextView dropdownCardType = rootView.findViewById(id);
      if (dropdownCardType == null) {
        break missingId;
      }

      id = R.id.et_date;
      MyEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      // The header lookup sits in the middle of the sequence. If et_pin is missing, the header is
      // never looked up and et_pin is the id reported.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view has passed its null check.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // These three View lookups follow the button, so they are checked only once everything
      // before them has been found.
      id = R.id.view_date;
      View viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      View viewPaymentMode = rootView.findViewById(id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the LinearLayout cast is the only check
      // on the root's type.
      return new FragmentCardStolenBinding((LinearLayout) rootView, dropdownCardType, etDate, etPin,
          binding_header, submitBtn, viewDate, viewPaymentMode, viewPin);
    }
    // id holds the last lookup tried, so the message names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
