/*
 * Resolves each view of the fragment_add_schedule_transaction layout once and keeps typed
 * references to them, so callers reach every field without further lookups. Both inflate methods
 * build the view tree and pass it to bind. bind looks up each required id in turn and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The header view is wrapped in its own InflateHeaderWithTitleBinding instead of being held
 * as a plain view. The binding refers to the views of the tree it was built from and exposes that
 * tree's root through getRoot.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and is set once that constructor runs.
 */
public final class FragmentAddScheduleTransactionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accDropdownLayout;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final LinearLayout dailyRadio;

  /**
   * Bound to the id daily_radio, a different view from the dailyRadio field above, which is bound
   * to the id dailyRadio. The trailing 1 keeps the two field names apart, and monthlyRadio1 and
   * weeklyRadio1 follow the same pattern.
   */
  @NonNull
  public final RadioButton dailyRadio1;

  @NonNull
  public final ImageView dailyRadioImage;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAccName;

  @NonNull
  public final MyEditText etAccNumber;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etCvv;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etRoutingNumber;

  /**
   * Holds the nested binding of the header view rather than the view itself, so the header's
   * children are reached as fields of this object instead of being looked up here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout monthlyRadio;

  @NonNull
  public final RadioButton monthlyRadio1;

  @NonNull
  public final ImageView monthlyRadioImage;

  @NonNull
  public final MyTextView oneTimeTxt;

  @NonNull
  public final LinearLayout otherAccountRadio;

  @NonNull
  public final ImageView otherAccountRadioImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout radioGroupLayout;

  @NonNull
  public final RadioButton radioOtherAccount;

  @NonNull
  public final RadioButton radioSavedAccount;

  @NonNull
  public final MyTextView reoccurringTxt;

  @NonNull
  public final LinearLayout repeatPatternLayout;

  @NonNull
  public final LinearLayout savedAccountRadio;

  @NonNull
  public final ImageView savedAccountRadioImage;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final MyTextView txtAccDropdown;

  @NonNull
  public final MyTextView txtAccType;

  @NonNull
  public final MyTextView txtDays;

  @NonNull
  public final MyTextView txtEndOn;

  @NonNull
  public final MyTextView txtMonthDays;

  @NonNull
  public final MyTextView txtStartOn;

  @NonNull
  public final MyTextView txtTransactionDate;

  @NonNull
  public final MyTextView txtTransactionType;

  @NonNull
  public final MyTextView txtWeekDays;

  @NonNull
  public final MyTextView txtWeekNo;

  @NonNull
  public final LinearLayout usBankAccountLayout;

  @NonNull
  public final LinearLayout weeklyRadio;

  @NonNull
  public final RadioButton weeklyRadio1;

  @NonNull
  public final ImageView weeklyRadioImage;

  /**
   * Takes one argument per field, in the same order bind passes them. Adding a view means adding a
   * field, a parameter here, an assignment below and an argument at the constructor call in bind,
   * each in the matching position.
   */
  private FragmentAddScheduleTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accDropdownLayout, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout cvvLayout, @NonNull LinearLayout dailyRadio,
      @NonNull RadioButton dailyRadio1, @NonNull ImageView dailyRadioImage,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile, @NonNull MyEditText etAccName,
      @NonNull MyEditText etAccNumber, @NonNull MyEditText etAmount, @NonNull MyEditText etCvv,
      @NonNull MyEditText etPin, @NonNull MyEditText etRoutingNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout mobileLayout,
      @NonNull LinearLayout monthlyRadio, @NonNull RadioButton monthlyRadio1,
      @NonNull ImageView monthlyRadioImage, @NonNull MyTextView oneTimeTxt,
      @NonNull LinearLayout otherAccountRadio, @NonNull ImageView otherAccountRadioImage,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout radioGroupLayout,
      @NonNull RadioButton radioOtherAccount, @NonNull RadioButton radioSavedAccount,
      @NonNull MyTextView reoccurringTxt, @NonNull LinearLayout repeatPatternLayout,
      @NonNull LinearLayout savedAccountRadio, @NonNull ImageView savedAccountRadioImage,
      @NonNull LinearLayout transDateLayout, @NonNull MyTextView txtAccDropdown,
      @NonNull MyTextView txtAccType, @NonNull MyTextView txtDays, @NonNull MyTextView txtEndOn,
      @NonNull MyTextView txtMonthDays, @NonNull MyTextView txtStartOn,
      @NonNull MyTextView txtTransactionDate, @NonNull MyTextView txtTransactionType,
      @NonNull MyTextView txtWeekDays, @NonNull MyTextView txtWeekNo,
      @NonNull LinearLayout usBankAccountLayout, @NonNull LinearLayout weeklyRadio,
      @NonNull RadioButton weeklyRadio1, @NonNull ImageView weeklyRadioImage) {
    // No checks are made here. Non-null values are guaranteed only because bind calls this
    // constructor after every lookup has succeeded.
    this.rootView = rootView;
    this.accDropdownLayout = accDropdownLayout;
    this.btnSubmit = btnSubmit;
    this.cvvLayout = cvvLayout;
    this.dailyRadio = dailyRadio;
    this.dailyRadio1 = dailyRadio1;
    this.dailyRadioImage = dailyRadioImage;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAccName = etAccName;
    this.etAccNumber = etAccNumber;
    this.etAmount = etAmount;
    this.etCvv = etCvv;
    this.etPin = etPin;
    this.etRoutingNumber = etRoutingNumber;
    this.header = header;
    this.mobileLayout = mobileLayout;
    this.monthlyRadio = monthlyRadio;
    this.monthlyRadio1 = monthlyRadio1;
    this.monthlyRadioImage = monthlyRadioImage;
    this.oneTimeTxt = oneTimeTxt;
    this.otherAccountRadio = otherAccountRadio;
    this.otherAccountRadioImage = otherAccountRadioImage;
    this.radioGroup = radioGroup;
    this.radioGroupLayout = radioGroupLayout;
    this.radioOtherAccount = radioOtherAccount;
    this.radioSavedAccount = radioSavedAccount;
    this.reoccurringTxt = reoccurringTxt;
    this.repeatPatternLayout = repeatPatternLayout;
    this.savedAccountRadio = savedAccountRadio;
    this.savedAccountRadioImage = savedAccountRadioImage;
    this.transDateLayout = transDateLayout;
    this.txtAccDropdown = txtAccDropdown;
    this.txtAccType = txtAccType;
    this.txtDays = txtDays;
    this.txtEndOn = txtEndOn;
    this.txtMonthDays = txtMonthDays;
    this.txtStartOn = txtStartOn;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionType = txtTransactionType;
    this.txtWeekDays = txtWeekDays;
    this.txtWeekNo = txtWeekNo;
    this.usBankAccountLayout = usBankAccountLayout;
    this.weeklyRadio = weeklyRadio;
    this.weeklyRadio1 = weeklyRadio1;
    this.weeklyRadioImage = weeklyRadioImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, already typed as LinearLayout, so callers
    // need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams from a container and stays
   * detached, and the caller must attach it.
   */
  @NonNull
  public static FragmentAddScheduleTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScheduleTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's LayoutParams
    // from the parent and the layout's layout_ attributes. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_add_schedule_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // All field lookups happen in bind, so inflating and binding an already inflated tree give the
    // same result for the same layout.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be this layout's LinearLayout. Lookups run in the
   * order below and stop at the first null, so a tree missing several views reports only the first
   * of them.
   */
  @NonNull
  public static FragmentAddScheduleTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup. When a break leaves the block, id still holds the id
    // whose lookup returned null, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.acc_dropdown_layout;
      // findViewById searches rootView and all of its descendants and returns null when no view
      // carries the id. A view of the wrong class under that id fails with ClassCastException at
      // this assignment instead of taking the break.
      LinearLayout accDropdownLayout = rootView.findViewById(id);
      if (accDropdownLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.dailyRadio;
      LinearLayout dailyRadio = rootView.findViewById(id);
      if (dailyRadio == null) {
        break missingId;
      }

      // daily_radio is a separate id from dailyRadio, checked just before, and both views must be
      // present.
      id = R.id.daily_radio;
      RadioButton dailyRadio1 = rootView.findViewById(id);
      if (dailyRadio1 == null) {
        break missingId;
      }

      id = R.id.dailyRadioImage;
      ImageView dailyRadioImage = rootView.findViewById(id);
      if (dailyRadioImage == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_acc_name;
      MyEditText etAccName = rootView.findViewById(id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.et_acc_number;
      MyEditText etAccNumber = rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      MyEditText etCvv = rootView.findViewById(id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_routing_number;
      MyEditText etRoutingNumber = rootView.findViewById(id);
      if (etRoutingNumber == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here. Its children are
      // resolved by the nested bind on the next step.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null. An exception
      // thrown inside that call propagates from here and does not go through this method's
      // missingId path.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.monthlyRadio;
      LinearLayout monthlyRadio = rootView.findViewById(id);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = R.id.monthly_radio;
      RadioButton monthlyRadio1 = rootView.findViewById(id);
      if (monthlyRadio1 == null) {
        break missingId;
      }

      id = R.id.monthlyRadioImage;
      ImageView monthlyRadioImage = rootView.findViewById(id);
      if (monthlyRadioImage == null) {
        break missingId;
      }

      id = R.id.one_time_txt;
      MyTextView oneTimeTxt = rootView.findViewById(id);
      if (oneTimeTxt == null) {
        break missingId;
      }

      id = R.id.otherAccountRadio;
      LinearLayout otherAccountRadio = rootView.findViewById(id);
      if (otherAccountRadio == null) {
        break missingId;
      }

      id = R.id.otherAccountRadioImage;
      ImageView otherAccountRadioImage = rootView.findViewById(id);
      if (otherAccountRadioImage == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupLayout;
      LinearLayout radioGroupLayout = rootView.findViewById(id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      id = R.id.radio_other_account;
      RadioButton radioOtherAccount = rootView.findViewById(id);
      if (radioOtherAccount == null) {
        break missingId;
      }

      id = R.id.radio_saved_account;
      RadioButton radioSavedAccount = rootView.findViewById(id);
      if (radioSavedAccount == null) {
        break missingId;
      }

      id = R.id.reoccurring_txt;
      MyTextView reoccurringTxt = rootView.findViewById(id);
      if (reoccurringTxt == null) {
        break missingId;
      }

      id = R.id.repeat_pattern_layout;
      LinearLayout repeatPatternLayout = rootView.findViewById(id);
      if (repeatPatternLayout == null) {
        break missingId;
      }

      id = R.id.savedAccountRadio;
      LinearLayout savedAccountRadio = rootView.findViewById(id);
      if (savedAccountRadio == null) {
        break missingId;
      }

      id = R.id.savedAccountRadioImage;
      ImageView savedAccountRadioImage = rootView.findViewById(id);
      if (savedAccountRadioImage == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(id);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.txt_acc_dropdown;
      MyTextView txtAccDropdown = rootView.findViewById(id);
      if (txtAccDropdown == null) {
        break missingId;
      }

      id = R.id.txt_acc_type;
      MyTextView txtAccType = rootView.findViewById(id);
      if (txtAccType == null) {
        break missingId;
      }

      id = R.id.txt_days;
      MyTextView txtDays = rootView.findViewById(id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_end_on;
      MyTextView txtEndOn = rootView.findViewById(id);
      if (txtEndOn == null) {
        break missingId;
      }

      id = R.id.txt_month_days;
      MyTextView txtMonthDays = rootView.findViewById(id);
      if (txtMonthDays == null) {
        break missingId;
      }

      id = R.id.txt_start_on;
      MyTextView txtStartOn = rootView.findViewById(id);
      if (txtStartOn == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      MyTextView txtTransactionDate = rootView.findViewById(id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_transaction_type;
      MyTextView txtTransactionType = rootView.findViewById(id);
      if (txtTransactionType == null) {
        break missingId;
      }

      id = R.id.txt_week_days;
      MyTextView txtWeekDays = rootView.findViewById(id);
      if (txtWeekDays == null) {
        break missingId;
      }

      id = R.id.txt_week_no;
      MyTextView txtWeekNo = rootView.findViewById(id);
      if (txtWeekNo == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Any null among them still reports its own
      // id, because id is updated before each call.
      id = R.id.us_bank_account_layout;
      LinearLayout usBankAccountLayout = rootView.findViewById(id);
      if (usBankAccountLayout == null) {
        break missingId;
      }

      id = R.id.weeklyRadio;
      LinearLayout weeklyRadio = rootView.findViewById(id);
      if (weeklyRadio == null) {
        break missingId;
      }

      id = R.id.weekly_radio;
      RadioButton weeklyRadio1 = rootView.findViewById(id);
      if (weeklyRadio1 == null) {
        break missingId;
      }

      id = R.id.weeklyRadioImage;
      ImageView weeklyRadioImage = rootView.findViewById(id);
      if (weeklyRadioImage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast requires the layout's root
      // to be a LinearLayout; any other root type throws ClassCastException here even though all
      // lookups succeeded.
      return new FragmentAddScheduleTransactionBinding((LinearLayout) rootView, accDropdownLayout,
          btnSubmit, cvvLayout, dailyRadio, dailyRadio1, dailyRadioImage, dropDownView, etAccMobile,
          etAccName, etAccNumber, etAmount, etCvv, etPin, etRoutingNumber, binding_header,
          mobileLayout, monthlyRadio, monthlyRadio1, monthlyRadioImage, oneTimeTxt,
          otherAccountRadio, otherAccountRadioImage, radioGroup, radioGroupLayout,
          radioOtherAccount, radioSavedAccount, reoccurringTxt, repeatPatternLayout,
          savedAccountRadio, savedAccountRadioImage, transDateLayout, txtAccDropdown, txtAccType,
          txtDays, txtEndOn, txtMonthDays, txtStartOn, txtTransactionDate, txtTransactionType,
          txtWeekDays, txtWeekNo, usBankAccountLayout, weeklyRadio, weeklyRadio1,
          weeklyRadioImage);
    }
    // getResourceName maps the numeric id back to its full name in package:type/entry form. For
    // example, a missing btn_submit gives a name ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. A caller therefore sees which view
    // the layout lacks without the binding ever being constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
