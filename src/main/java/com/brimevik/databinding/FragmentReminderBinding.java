/*
 * Binds the fragment_reminder layout to typed fields, so fragment code can reach its checkboxes,
 * input fields, labels, submit button and plain views without repeated lookups. The two inflate
 * overloads always end in bind. A caller that already holds an inflated root can call bind
 * directly. bind looks up every required id under the root, wraps the included header in its own
 * binding, and passes everything to the private constructor. An instance therefore exists only
 * once every view has been found, and its final fields stay fixed to that one view tree.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding, so generic code can accept any of these bindings and reach the top view
 * through getRoot.
 */
public final class FragmentReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers get the concrete layout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox accountSummaryCheckbox;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final CheckBox checkboxData;

  @NonNull
  public final CheckBox checkboxMinute;

  @NonNull
  public final CheckBox checkboxSms;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etCashThreshold;

  @NonNull
  public final MyEditText etDataThreshold;

  @NonNull
  public final MyEditText etEmailAddress1;

  @NonNull
  public final MyEditText etEmailAddress2;

  @NonNull
  public final MyEditText etEmailAddress3;

  @NonNull
  public final MyEditText etMinuteThreshold;

  @NonNull
  public final MyEditText etSmsThreshold;

  /**
   * Holds a binding built over the included header view rather than the raw view, so the header's
   * own children are reached as fields of this object.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView txtCarrierType;

  @NonNull
  public final MyTextView txtReminderType;

  /**
   * The fields typed as View are stored from uncast lookups, so whatever widget class sits under
   * these ids is accepted.
   */
  @NonNull
  public final View viewCashThreshold;

  @NonNull
  public final View viewDataThreshold;

  @NonNull
  public final View viewEmailAddress1;

  @NonNull
  public final View viewEmailAddress2;

  @NonNull
  public final View viewEmailAddress3;

  @NonNull
  public final View viewMinuteThreshold;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewSmsThreshold;

  /**
   * Private, so instances come only from bind, which passes the arguments in declaration order. To
   * add a view, add a field, a parameter, an assignment here, a lookup in bind and an argument in
   * the new call, each in matching position.
   */
  private FragmentReminderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox accountSummaryCheckbox, @NonNull MyButton btnSubmit,
      @NonNull CheckBox checkboxData, @NonNull CheckBox checkboxMinute, @NonNull CheckBox checkboxSms,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etCashThreshold,
      @NonNull MyEditText etDataThreshold, @NonNull MyEditText etEmailAddress1,
      @NonNull MyEditText etEmailAddress2, @NonNull MyEditText etEmailAddress3,
      @NonNull MyEditText etMinuteThreshold, @NonNull MyEditText etSmsThreshold,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull MyTextView txtCarrierType,
      @NonNull MyTextView txtReminderType, @NonNull View viewCashThreshold,
      @NonNull View viewDataThreshold, @NonNull View viewEmailAddress1,
      @NonNull View viewEmailAddress2, @NonNull View viewEmailAddress3,
      @NonNull View viewMinuteThreshold, @NonNull View viewMobile,
      @NonNull View viewSmsThreshold) {
    this.rootView = rootView;
    this.accountSummaryCheckbox = accountSummaryCheckbox;
    this.btnSubmit = btnSubmit;
    this.checkboxData = checkboxData;
    this.checkboxMinute = checkboxMinute;
    this.checkboxSms = checkboxSms;
    this.etAccMobile = etAccMobile;
    this.etCashThreshold = etCashThreshold;
    this.etDataThreshold = etDataThreshold;
    this.etEmailAddress1 = etEmailAddress1;
    this.etEmailAddress2 = etEmailAddress2;
    this.etEmailAddress3 = etEmailAddress3;
    this.etMinuteThreshold = etMinuteThreshold;
    this.etSmsThreshold = etSmsThreshold;
    this.header = header;
    this.txtCarrierType = txtCarrierType;
    this.txtReminderType = txtReminderType;
    this.viewCashThreshold = viewCashThreshold;
    this.viewDataThreshold = viewDataThreshold;
    this.viewEmailAddress1 = viewEmailAddress1;
    this.viewEmailAddress2 = viewEmailAddress2;
    this.viewEmailAddress3 = viewEmailAddress3;
    this.viewMinuteThreshold = viewMinuteThreshold;
    this.viewMobile = viewMobile;
    this.viewSmsThreshold = viewSmsThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: no parent is given to the inflater and nothing is attached.
   */
  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // matching layout params, and the call then returns the layout's own root instead of the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the caller must pass a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout. Lookups run in the order written below, and
   * the first id that is missing ends the method with an exception, so later ids are not checked.
   */
  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw below,
    // with id still holding the id that was not found. For example, if btn_submit is absent, the
    // checkbox lookup succeeds, id is then set to R.id.btn_submit, findViewById returns null, and
    // that id's name goes into the message.
    missingId: {
      id = R.id.account_summary_checkbox;
      // The cast runs before the null check, so a view that is present under this id but of
      // another class raises ClassCastException instead of the missing-view error. The same holds
      // for every cast lookup below.
      CheckBox accountSummaryCheckbox = (CheckBox) rootView.findViewById(id);
      if (accountSummaryCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = (MyButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox_data;
      CheckBox checkboxData = (CheckBox) rootView.findViewById(id);
      if (checkboxData == null) {
        break missingId;
      }

      id = R.id.checkbox_minute;
      CheckBox checkboxMinute = (CheckBox) rootView.findViewById(id);
      if (checkboxMinute == null) {
        break missingId;
      }

      id = R.id.checkbox_sms;
      CheckBox checkboxSms = (CheckBox) rootView.findViewById(id);
      if (checkboxSms == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = (MyEditText) rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_cash_threshold;
      MyEditText etCashThreshold = (MyEditText) rootView.findViewById(id);
      if (etCashThreshold == null) {
        break missingId;
      }

      id = R.id.et_data_threshold;
      MyEditText etDataThreshold = (MyEditText) rootView.findViewById(id);
      if (etDataThreshold == null) {
        break missingId;
      }

      id = R.id.et_email_address_1;
      MyEditText etEmailAddress1 = (MyEditText) rootView.findViewById(id);
      if (etEmailAddress1 == null) {
        break missingId;
      }

      id = R.id.et_email_address_2;
      MyEditText etEmailAddress2 = (MyEditText) rootView.findViewById(id);
      if (etEmailAddress2 == null) {
        break missingId;
      }

      id = R.id.et_email_address_3;
      MyEditText etEmailAddress3 = (MyEditText) rootView.findViewById(id);
      if (etEmailAddress3 == null) {
        break missingId;
      }

      id = R.id.et_minute_threshold;
      MyEditText etMinuteThreshold = (MyEditText) rootView.findViewById(id);
      if (etMinuteThreshold == null) {
        break missingId;
      }

      id = R.id.et_sms_threshold;
      MyEditText etSmsThreshold = (MyEditText) rootView.findViewById(id);
      if (etSmsThreshold == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception the header's own bind raises surfaces
      // ahead of a later missing id in this layout.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.txt_carrier_type;
      MyTextView txtCarrierType = (MyTextView) rootView.findViewById(id);
      if (txtCarrierType == null) {
        break missingId;
      }

      id = R.id.txt_reminder_type;
      MyTextView txtReminderType = (MyTextView) rootView.findViewById(id);
      if (txtReminderType == null) {
        break missingId;
      }

      id = R.id.view_cash_threshold;
      // Only presence is checked for these uncast lookups.
      View viewCashThreshold = rootView.findViewById(id);
      if (viewCashThreshold == null) {
        break missingId;
      }

      id = R.id.view_data_threshold;
      View viewDataThreshold = rootView.findViewById(id);
      if (viewDataThreshold == null) {
        break missingId;
      }

      id = R.id.view_email_address_1;
      View viewEmailAddress1 = rootView.findViewById(id);
      if (viewEmailAddress1 == null) {
        break missingId;
      }

      id = R.id.view_email_address_2;
      View viewEmailAddress2 = rootView.findViewById(id);
      if (viewEmailAddress2 == null) {
        break missingId;
      }

      id = R.id.view_email_address_3;
      View viewEmailAddress3 = rootView.findViewById(id);
      if (viewEmailAddress3 == null) {
        break missingId;
      }

      id = R.id.view_minute_threshold;
      View viewMinuteThreshold = rootView.findViewById(id);
      if (viewMinuteThreshold == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_sms_threshold;
      View viewSmsThreshold = rootView.findViewById(id);
      if (viewSmsThreshold == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // class fails here with ClassCastException and not with the missing-view message.
      return new FragmentReminderBinding((LinearLayout) rootView, accountSummaryCheckbox, btnSubmit,
          checkboxData, checkboxMinute, checkboxSms, etAccMobile, etCashThreshold, etDataThreshold,
          etEmailAddress1, etEmailAddress2, etEmailAddress3, etMinuteThreshold, etSmsThreshold,
          binding_header, txtCarrierType, txtReminderType, viewCashThreshold, viewDataThreshold,
          viewEmailAddress1, viewEmailAddress2, viewEmailAddress3, viewMinuteThreshold, viewMobile,
          viewSmsThreshold);
    }
    // Reached only through a break. getResourceName turns the id into its full package:type/entry
    // name, so the message names the view as it appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
