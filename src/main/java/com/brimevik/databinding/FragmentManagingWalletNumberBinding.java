/*
 * Gives typed, final access to every required view in the fragment_managing_wallet_number layout:
 * edit fields, buttons, a radio group with four radio buttons, and a header held as
 * InflateHeaderWithTitleBinding. The inflate overloads create the tree and pass its root to bind,
 * and bind may also be called on an existing tree. bind checks each ID in a fixed order, stops at
 * the first one it cannot find and reports it by name. As a result, a constructed instance always
 * has its root and all twenty-one view fields set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentManagingWalletNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView alternateidOptionstext;

  @NonNull
  public final LinearLayout alterneteidLayout;

  @NonNull
  public final MyButton btnAltid;

  @NonNull
  public final MyButton btnVerify;

  @NonNull
  public final MyTextView dropdownCarrier;

  @NonNull
  public final MyEditText etAlternateId;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etWalletNumber;

  /**
   * A nested binding wrapped around the view with ID header, not the header view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAidmsg;

  @NonNull
  public final LinearLayout mwLayout;

  @NonNull
  public final MyTextView myTextView2;

  /**
   * The four radio buttons and their group are bound independently; bind only checks that each ID
   * exists and does not check that the buttons sit inside rbtngroup.
   */
  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioGroup rbtngroup;

  @NonNull
  public final MyTextView txtCountryCode;

  /**
   * Plain View references: any widget type carrying these IDs is accepted for this field and the
   * two below.
   */
  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewWalletNumber;

  @NonNull
  public final View viewWalletNumber1;

  /**
   * Parameter order must match the argument order in bind's return statement. Several parameters
   * share a type (three MyEditText, four RadioButton, three View), so a swap would still compile
   * but mix up the views.
   */
  private FragmentManagingWalletNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView alternateidOptionstext, @NonNull LinearLayout alterneteidLayout,
      @NonNull MyButton btnAltid, @NonNull MyButton btnVerify, @NonNull MyTextView dropdownCarrier,
      @NonNull MyEditText etAlternateId, @NonNull MyEditText etPin,
      @NonNull MyEditText etWalletNumber, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAidmsg, @NonNull LinearLayout mwLayout,
      @NonNull MyTextView myTextView2, @NonNull RadioButton option1, @NonNull RadioButton option2,
      @NonNull RadioButton option3, @NonNull RadioButton option4, @NonNull RadioGroup rbtngroup,
      @NonNull MyTextView txtCountryCode, @NonNull View viewPin, @NonNull View viewWalletNumber,
      @NonNull View viewWalletNumber1) {
    this.rootView = rootView;
    this.alternateidOptionstext = alternateidOptionstext;
    this.alterneteidLayout = alterneteidLayout;
    this.btnAltid = btnAltid;
    this.btnVerify = btnVerify;
    this.dropdownCarrier = dropdownCarrier;
    this.etAlternateId = etAlternateId;
    this.etPin = etPin;
    this.etWalletNumber = etWalletNumber;
    this.header = header;
    this.layoutAidmsg = layoutAidmsg;
    this.mwLayout = mwLayout;
    this.myTextView2 = myTextView2;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.rbtngroup = rbtngroup;
    this.txtCountryCode = txtCountryCode;
    this.viewPin = viewPin;
    this.viewWalletNumber = viewWalletNumber;
    this.viewWalletNumber1 = viewWalletNumber1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root carries no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static FragmentManagingWalletNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentManagingWalletNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_managing_wallet_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a LinearLayout root that holds all the required IDs somewhere beneath
   * or at that root.
   */
  @NonNull
  public static FragmentManagingWalletNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the throw after this block; the return inside it is reached only
    // when all checks pass.
    missingId: {
      id = R.id.alternateid_optionstext;
      MyTextView alternateidOptionstext = rootView.findViewById(id);
      if (alternateidOptionstext == null) {
        break missingId;
      }

      id = R.id.alterneteid_layout;
      LinearLayout alterneteidLayout = rootView.findViewById(id);
      if (alterneteidLayout == null) {
        break missingId;
      }

      id = R.id.btn_altid;
      MyButton btnAltid = rootView.findViewById(id);
      if (btnAltid == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MyButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.dropdown_carrier;
      MyTextView dropdownCarrier = rootView.findViewById(id);
      if (dropdownCarrier == null) {
        break missingId;
      }

      id = R.id.et_alternateId;
      MyEditText etAlternateId = rootView.findViewById(id);
      if (etAlternateId == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_wallet_number;
      MyEditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Reached only after the header view is found; a missing header breaks out before this
      // nested bind runs.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_aidmsg;
      LinearLayout layoutAidmsg = rootView.findViewById(id);
      if (layoutAidmsg == null) {
        break missingId;
      }

      id = R.id.mw_layout;
      LinearLayout mwLayout = rootView.findViewById(id);
      if (mwLayout == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      // option1 to option4 are checked in numeric order, so if several are absent the
      // lowest-numbered one is named in the exception.
      id = R.id.option1;
      RadioButton option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RadioButton option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      RadioButton option4 = rootView.findViewById(id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.rbtngroup;
      RadioGroup rbtngroup = rootView.findViewById(id);
      if (rbtngroup == null) {
        break missingId;
      }

      id = R.id.txt_Country_Code;
      MyTextView txtCountryCode = rootView.findViewById(id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.view_wallet_number;
      View viewWalletNumber = rootView.findViewById(id);
      if (viewWalletNumber == null) {
        break missingId;
      }

      id = R.id.view_wallet_number1;
      View viewWalletNumber1 = rootView.findViewById(id);
      if (viewWalletNumber1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a tree with another root type throws
      // ClassCastException even after every lookup succeeds.
      return new FragmentManagingWalletNumberBinding((LinearLayout) rootView,
          alternateidOptionstext, alterneteidLayout, btnAltid, btnVerify, dropdownCarrier,
          etAlternateId, etPin, etWalletNumber, binding_header, layoutAidmsg, mwLayout, myTextView2,
          option1, option2, option3, option4, rbtngroup, txtCountryCode, viewPin, viewWalletNumber,
          viewWalletNumber1);
    }
    // Example: if every view up to txt_Country_Code is found but that one is not, id holds
    // R.id.txt_Country_Code, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
