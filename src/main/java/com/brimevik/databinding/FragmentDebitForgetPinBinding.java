/*
 * Binds the fragment_debit_forget_pin tree: a submit button, five edit fields, three container
 * layouts, five plain views and a nested header binding. inflate calls bind, which resolves
 * fifteen ids in a fixed order and builds the instance only once every one is present. Otherwise a
 * NullPointerException reports the earliest absent id.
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

public final class FragmentDebitForgetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final MyEditText etConfirmPin;

  @NonNull
  public final MyEditText etNewPin;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  /**
   * Nested binding made by InflateHeaderForDebitCardBinding.bind from the view with id header.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout pinLayout;

  /**
   * This and the four view_ fields below are stored as plain View. bind accepts any widget class
   * under these ids, and callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewConfirmPin;

  @NonNull
  public final View viewNewPin;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  /**
   * Private; reached only from bind after all fifteen lookups succeed, so no field is null.
   */
  private FragmentDebitForgetPinBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout credentialLayout, @NonNull MyEditText etConfirmPin,
      @NonNull MyEditText etNewPin, @NonNull MyEditText etPassword,
      @NonNull MyEditText etSecurityCode, @NonNull MyEditText etUsername,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout pinLayout,
      @NonNull View viewConfirmPin, @NonNull View viewNewPin, @NonNull View viewPassword,
      @NonNull View viewSecurityCode, @NonNull View viewUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeLayout = codeLayout;
    this.credentialLayout = credentialLayout;
    this.etConfirmPin = etConfirmPin;
    this.etNewPin = etNewPin;
    this.etPassword = etPassword;
    this.etSecurityCode = etSecurityCode;
    this.etUsername = etUsername;
    this.header = header;
    this.pinLayout = pinLayout;
    this.viewConfirmPin = viewConfirmPin;
    this.viewNewPin = viewNewPin;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitForgetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout parameters. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_debit_forget_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitForgetPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow this order, so with both et_password and view_username absent, the break at
    // et_password fires first and that id is the one reported.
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
      // The header lookup sits between et_username and pin_layout. A tree without it fails after
      // the first six checks, and none of the later ones run.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining six lookups, so the nested bind has already executed if one of
      // those views proves absent.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.pin_layout;
      LinearLayout pinLayout = rootView.findViewById(id);
      if (pinLayout == null) {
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

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here
      // despite every child being found.
      return new FragmentDebitForgetPinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, etConfirmPin, etNewPin, etPassword, etSecurityCode, etUsername,
          binding_header, pinLayout, viewConfirmPin, viewNewPin, viewPassword, viewSecurityCode,
          viewUsername);
    }
    // Produces, for example, "com.brimevik:id/et_new_pin" if that field is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
