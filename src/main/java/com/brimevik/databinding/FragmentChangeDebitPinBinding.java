/*
 * Binds the views of the fragment_change_debit_pin layout to typed public fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * resolves every field in a fixed order and builds the instance only when all of them are present.
 * The header view is wrapped in its own InflateHeaderForDebitCardBinding, so its inner views are
 * reached through the header field. All fields are final, so an instance never changes after
 * construction.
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

public final class FragmentChangeDebitPinBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final LinearLayout debitDropdownLayout;

  @NonNull
  public final MyTextView dropdownDebitCard;

  @NonNull
  public final MyEditText etConfirmPin;

  @NonNull
  public final MyEditText etNewPin;

  @NonNull
  public final MyEditText etOldPin;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  /**
   * Holds the nested binding built from the view with ID header, not the raw header view itself.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final MyTextView textForgetPin;

  /**
   * The view* fields are typed as plain View, so bind accepts any widget class under those IDs and
   * checks only that each one is present.
   */
  @NonNull
  public final View viewConfirmPin;

  @NonNull
  public final View viewNewPin;

  @NonNull
  public final View viewOldPin;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument to be non-null.
   */
  private FragmentChangeDebitPinBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout credentialLayout, @NonNull LinearLayout debitDropdownLayout,
      @NonNull MyTextView dropdownDebitCard, @NonNull MyEditText etConfirmPin,
      @NonNull MyEditText etNewPin, @NonNull MyEditText etOldPin, @NonNull MyEditText etPassword,
      @NonNull MyEditText etSecurityCode, @NonNull MyEditText etUsername,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout pinLayout,
      @NonNull MyTextView textForgetPin, @NonNull View viewConfirmPin, @NonNull View viewNewPin,
      @NonNull View viewOldPin, @NonNull View viewPassword, @NonNull View viewSecurityCode,
      @NonNull View viewUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeLayout = codeLayout;
    this.credentialLayout = credentialLayout;
    this.debitDropdownLayout = debitDropdownLayout;
    this.dropdownDebitCard = dropdownDebitCard;
    this.etConfirmPin = etConfirmPin;
    this.etNewPin = etNewPin;
    this.etOldPin = etOldPin;
    this.etPassword = etPassword;
    this.etSecurityCode = etSecurityCode;
    this.etUsername = etUsername;
    this.header = header;
    this.pinLayout = pinLayout;
    this.textForgetPin = textForgetPin;
    this.viewConfirmPin = viewConfirmPin;
    this.viewNewPin = viewNewPin;
    this.viewOldPin = viewOldPin;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere; the caller must add getRoot() where it is needed.
   */
  @NonNull
  public static FragmentChangeDebitPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeDebitPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root with layout
    // parameters from parent while keeping it detached, so attaching happens once, explicitly,
    // below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_change_debit_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so freshly inflated roots and roots supplied by callers
    // go through the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentChangeDebitPinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, which skips the return. Leaving the block therefore always means a required view
    // is missing.
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.credential_layout;
      LinearLayout credentialLayout = rootView.findViewById(id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.debit_dropdown_layout;
      LinearLayout debitDropdownLayout = rootView.findViewById(id);
      if (debitDropdownLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_debit_card;
      MyTextView dropdownDebitCard = rootView.findViewById(id);
      if (dropdownDebitCard == null) {
        break missingId;
      }

      id = R.id.et_confirm_pin;
      MyEditText etConfirmPin = rootView.findViewById(id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_new_pin;
      MyEditText etNewPin = rootView.findViewById(id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.et_old_pin;
      MyEditText etOldPin = rootView.findViewById(id);
      if (etOldPin == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      MyEditText etSecurityCode = rootView.findViewById(id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.header;
      // Only the header's presence is checked here. Its typed children come from the nested bind
      // call that follows, which runs before any later ID in this list is looked up.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.pin_layout;
      LinearLayout pinLayout = rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.text_forget_pin;
      MyTextView textForgetPin = rootView.findViewById(id);
      if (textForgetPin == null) {
        break missingId;
      }

      id = R.id.view_confirm_pin;
      View viewConfirmPin = rootView.findViewById(id);
      if (viewConfirmPin == null) {
        break missingId;
      }

      id = R.id.view_new_pin;
      View viewNewPin = rootView.findViewById(id);
      if (viewNewPin == null) {
        break missingId;
      }

      id = R.id.view_old_pin;
      View viewOldPin = rootView.findViewById(id);
      if (viewOldPin == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_security_code;
      View viewSecurityCode = rootView.findViewById(id);
      if (viewSecurityCode == null) {
        break missingId;
      }

      id = R.id.view_username;
      View viewUsername = rootView.findViewById(id);
      if (viewUsername == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another class raises
      // ClassCastException here even when every ID was found.
      return new FragmentChangeDebitPinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, debitDropdownLayout, dropdownDebitCard, etConfirmPin, etNewPin,
          etOldPin, etPassword, etSecurityCode, etUsername, binding_header, pinLayout, textForgetPin,
          viewConfirmPin, viewNewPin, viewOldPin, viewPassword, viewSecurityCode, viewUsername);
    }
    // For example, if et_old_pin is absent, id still equals R.id.et_old_pin and getResourceName
    // returns a name in package:id/et_old_pin form, so the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
