/*
 * Maps the fragment_change_pin layout onto typed fields for PIN entry, credential entry, a
 * dropdown text view and a header. It has the same field set as FragmentChangeDebitPinBinding,
 * except that the header is wrapped in InflateHeaderWithTitleBinding. An instance can only be
 * built through bind, called directly or through either inflate overload. bind looks up all twenty
 * IDs in a fixed order and throws on the first one that is absent, so a returned instance always
 * has every field set.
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

public final class FragmentChangePinBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, matching the cast in bind.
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
   * Wraps the header view in its own binding; callers reach the header's children through this
   * object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final MyTextView textForgetPin;

  /**
   * These View fields carry no specific widget type, so bind only checks that a view with each ID
   * exists.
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
   * Takes views that are already resolved; it performs no checks itself and relies on bind having
   * rejected any null.
   */
  private FragmentChangePinBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout credentialLayout,
      @NonNull LinearLayout debitDropdownLayout, @NonNull MyTextView dropdownDebitCard,
      @NonNull MyEditText etConfirmPin, @NonNull MyEditText etNewPin, @NonNull MyEditText etOldPin,
      @NonNull MyEditText etPassword, @NonNull MyEditText etSecurityCode,
      @NonNull MyEditText etUsername, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout pinLayout, @NonNull MyTextView textForgetPin,
      @NonNull View viewConfirmPin, @NonNull View viewNewPin, @NonNull View viewOldPin,
      @NonNull View viewPassword, @NonNull View viewSecurityCode, @NonNull View viewUsername) {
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
   * Convenience form that inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached, using parent
    // only for layout parameters, and is added by addView only when requested; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup below stores its ID in id before searching, so after any break the variable
    // names the view that failed. findViewById searches the root and its descendants, and a match
    // of the wrong class fails with ClassCastException at the assignment rather than at the null
    // check.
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
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped right after its check, so the nested bind runs before pin_layout and
      // the later IDs are looked up.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      // Reached only when all twenty lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentChangePinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, debitDropdownLayout, dropdownDebitCard, etConfirmPin, etNewPin,
          etOldPin, etPassword, etSecurityCode, etUsername, binding_header, pinLayout, textForgetPin,
          viewConfirmPin, viewNewPin, viewOldPin, viewPassword, viewSecurityCode, viewUsername);
    }
    // For example, a layout that lacks text_forget_pin leaves id at R.id.text_forget_pin, so the
    // message ends with that entry's resource name in package:id/text_forget_pin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
