/*
 * Binds the fragment_alternate_security_code layout to an object whose final fields hold typed
 * references to nineteen of its views, one of them a nested header binding. Both inflate overloads
 * create the view tree and then pass it to bind. Code that already has a root view can call bind
 * directly. bind looks up every required ID once, in a fixed order, and either builds the object
 * through the private constructor or throws. After construction no lookup is repeated, so the
 * fields keep pointing at the exact view objects found in that single pass.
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

public final class FragmentAlternateSecurityCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires; bind fills it by
   * casting the view it receives, so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final MyButton btnRemoveAlternate;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyButton btnUpdateAlternate;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final MyTextView dropdownCarrier;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final MyEditText etWalletNumber;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Holds a second binding built in bind from the view with ID header, not that view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView txtAlternateNo;

  @NonNull
  public final MyTextView txtCountryCode;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  @NonNull
  public final View viewWalletNumber;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks
   * nothing, relying on bind to have rejected every null lookup beforehand.
   */
  private FragmentAlternateSecurityCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alternateLayout, @NonNull MyButton btnRemoveAlternate,
      @NonNull MyButton btnSubmit, @NonNull MyButton btnUpdateAlternate,
      @NonNull LinearLayout credentialLayout, @NonNull MyTextView dropdownCarrier,
      @NonNull MyEditText etPassword, @NonNull MyEditText etSecurityCode,
      @NonNull MyEditText etUsername, @NonNull MyEditText etWalletNumber,
      @NonNull LinearLayout firstLayout, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull MyTextView myTextView3, @NonNull MyTextView txtAlternateNo,
      @NonNull MyTextView txtCountryCode, @NonNull View viewPassword,
      @NonNull View viewSecurityCode, @NonNull View viewUsername, @NonNull View viewWalletNumber) {
    this.rootView = rootView;
    this.alternateLayout = alternateLayout;
    this.btnRemoveAlternate = btnRemoveAlternate;
    this.btnSubmit = btnSubmit;
    this.btnUpdateAlternate = btnUpdateAlternate;
    this.credentialLayout = credentialLayout;
    this.dropdownCarrier = dropdownCarrier;
    this.etPassword = etPassword;
    this.etSecurityCode = etSecurityCode;
    this.etUsername = etUsername;
    this.etWalletNumber = etWalletNumber;
    this.firstLayout = firstLayout;
    this.header = header;
    this.myTextView3 = myTextView3;
    this.txtAlternateNo = txtAlternateNo;
    this.txtCountryCode = txtCountryCode;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
    this.viewWalletNumber = viewWalletNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached shorthand: with a null parent the inflater has no parent to build layout parameters
   * from, so the root's layout_* attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentAlternateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout parameters for the root; the
   * inflater is always told not to attach, and attaching is done here instead, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentAlternateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alternate_security_code, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root after the parent's existing children.
      parent.addView(root);
    }
    // Both overloads end here, so a layout lacking any required ID fails during inflation rather
    // than at first use of a field.
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so the labeled break leaves behind the ID that failed
   * and later views are never searched. Example: if et_password is absent, the six lookups from
   * alternate_layout through dropdown_carrier succeed, id holds R.id.et_password at the break, and
   * the message ends with a name of the form package:id/et_password.
   */
  @NonNull
  public static FragmentAlternateSecurityCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.alternate_layout;
      LinearLayout alternateLayout = rootView.findViewById(id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.btn_remove_alternate;
      MyButton btnRemoveAlternate = rootView.findViewById(id);
      if (btnRemoveAlternate == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update_alternate;
      MyButton btnUpdateAlternate = rootView.findViewById(id);
      if (btnUpdateAlternate == null) {
        break missingId;
      }

      id = R.id.credential_layout;
      LinearLayout credentialLayout = rootView.findViewById(id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_carrier;
      MyTextView dropdownCarrier = rootView.findViewById(id);
      if (dropdownCarrier == null) {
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

      id = R.id.et_wallet_number;
      MyEditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and then wrapped by the nested binding on the next step.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right after the header is found, before myTextView3 and the views
      // after it are looked up.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.myTextView3;
      MyTextView myTextView3 = rootView.findViewById(id);
      if (myTextView3 == null) {
        break missingId;
      }

      id = R.id.txt_alternate_no;
      MyTextView txtAlternateNo = rootView.findViewById(id);
      if (txtAlternateNo == null) {
        break missingId;
      }

      id = R.id.txt_Country_Code;
      MyTextView txtCountryCode = rootView.findViewById(id);
      if (txtCountryCode == null) {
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

      id = R.id.view_wallet_number;
      View viewWalletNumber = rootView.findViewById(id);
      if (viewWalletNumber == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new FragmentAlternateSecurityCodeBinding((LinearLayout) rootView, alternateLayout,
          btnRemoveAlternate, btnSubmit, btnUpdateAlternate, credentialLayout, dropdownCarrier,
          etPassword, etSecurityCode, etUsername, etWalletNumber, firstLayout, binding_header,
          myTextView3, txtAlternateNo, txtCountryCode, viewPassword, viewSecurityCode, viewUsername,
          viewWalletNumber);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
