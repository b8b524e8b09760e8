/*
 * Wraps the fragment_manage_rateplan layout so its required views sit in typed final fields; these
 * include one checkbox, one button and three plain View references. inflate builds the tree and
 * forwards its root to bind. bind resolves each ID in order and constructs the object only when
 * all eleven lookups, counting the header, succeed; otherwise it throws with the name of the first
 * missing ID. The header is held as a HeaderLayoutFragmentBinding rather than as a view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentManageRateplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountPayLayout;

  @NonNull
  public final MyTextView amountToPayTxt;

  @NonNull
  public final MyTextView dropdownPaymentMode;

  @NonNull
  public final MyTextView dropdownRateplan;

  /**
   * Built by HeaderLayoutFragmentBinding.bind from whichever view carries the header ID, so it is
   * a binding object and not a View.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView resetDescriptionText;

  @NonNull
  public final CheckBox resetPlan;

  @NonNull
  public final MyButton submitBtn;

  /**
   * Typed only as View, so bind accepts any widget with this ID; the same holds for the two fields
   * below.
   */
  @NonNull
  public final View viewAmountToPay;

  @NonNull
  public final View viewPaymentMode;

  @NonNull
  public final View viewRateplan;

  private FragmentManageRateplanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountPayLayout, @NonNull MyTextView amountToPayTxt,
      @NonNull MyTextView dropdownPaymentMode, @NonNull MyTextView dropdownRateplan,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull MyTextView resetDescriptionText,
      @NonNull CheckBox resetPlan, @NonNull MyButton submitBtn, @NonNull View viewAmountToPay,
      @NonNull View viewPaymentMode, @NonNull View viewRateplan) {
    this.rootView = rootView;
    this.amountPayLayout = amountPayLayout;
    this.amountToPayTxt = amountToPayTxt;
    this.dropdownPaymentMode = dropdownPaymentMode;
    this.dropdownRateplan = dropdownRateplan;
    this.header = header;
    this.resetDescriptionText = resetDescriptionText;
    this.resetPlan = resetPlan;
    this.submitBtn = submitBtn;
    this.viewAmountToPay = viewAmountToPay;
    this.viewPaymentMode = viewPaymentMode;
    this.viewRateplan = viewRateplan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageRateplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true ends in a NullPointerException from addView,
   * before bind runs.
   */
  @NonNull
  public static FragmentManageRateplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout's own root; joining parent happens
    // in the next step instead.
    View root = inflater.inflate(R.layout.fragment_manage_rateplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, so when several views are absent the reported one is the earliest
   * in this order.
   */
  @NonNull
  public static FragmentManageRateplanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_pay_layout;
      LinearLayout amountPayLayout = rootView.findViewById(id);
      if (amountPayLayout == null) {
        break missingId;
      }

      id = R.id.amount_to_pay_txt;
      MyTextView amountToPayTxt = rootView.findViewById(id);
      if (amountToPayTxt == null) {
        break missingId;
      }

      id = R.id.dropdown_payment_mode;
      MyTextView dropdownPaymentMode = rootView.findViewById(id);
      if (dropdownPaymentMode == null) {
        break missingId;
      }

      id = R.id.dropdown_rateplan;
      MyTextView dropdownRateplan = rootView.findViewById(id);
      if (dropdownRateplan == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Only runs after the header view has passed its null check.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.reset_description_text;
      MyTextView resetDescriptionText = rootView.findViewById(id);
      if (resetDescriptionText == null) {
        break missingId;
      }

      id = R.id.reset_plan;
      CheckBox resetPlan = rootView.findViewById(id);
      if (resetPlan == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.view_amount_to_pay;
      View viewAmountToPay = rootView.findViewById(id);
      if (viewAmountToPay == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      View viewPaymentMode = rootView.findViewById(id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      id = R.id.view_rateplan;
      View viewRateplan = rootView.findViewById(id);
      if (viewRateplan == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new FragmentManageRateplanBinding((LinearLayout) rootView, amountPayLayout,
          amountToPayTxt, dropdownPaymentMode, dropdownRateplan, binding_header,
          resetDescriptionText, resetPlan, submitBtn, viewAmountToPay, viewPaymentMode,
          viewRateplan);
    }
    // Example: if reset_plan is the first absent view, id was last set to R.id.reset_plan, so that
    // name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
