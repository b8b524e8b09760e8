/*
 * Binds the views of the fragment_forget_pin layout to typed fields, so callers reach each input,
 * layout and button without looking them up again. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every required child by id and builds the instance only
 * when all of them are found. If any is absent, it throws and names the first missing id. The
 * included header is wrapped in its own binding rather than kept as a raw view.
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

public final class FragmentForgetPinBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view passed to bind, cast to LinearLayout.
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
   * Holds the binding of the included header, built from the view with id header, so its children
   * are reached through this object instead of by further lookups.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout pinLayout;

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
   * Private, so bind is the only way to build an instance; bind passes only views it has already
   * checked for null.
   */
  private FragmentForgetPinBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout credentialLayout,
      @NonNull MyEditText etConfirmPin, @NonNull MyEditText etNewPin, @NonNull MyEditText etPassword,
      @NonNull MyEditText etSecurityCode, @NonNull MyEditText etUsername,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout pinLayout,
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

  /**
   * Returns a LinearLayout, which is narrower than the View the ViewBinding interface asks for, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it can still use parent to build layout
    // parameters while the attach step below stays in this method.
    View root = inflater.inflate(R.layout.fragment_forget_pin, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids, and findViewById also matches
   * rootView itself. A found view whose class differs from the declared type fails with
   * ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public static FragmentForgetPinBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist, so the nested bind always gets a
      // non-null view.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentForgetPinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, etConfirmPin, etNewPin, etPassword, etSecurityCode, etUsername,
          headerBinding, pinLayout, viewConfirmPin, viewNewPin, viewPassword, viewSecurityCode,
          viewUsername);
    }
    // id still holds the failed lookup, so the message carries its full resource name, in the form
    // "com.brimevik:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
