/*
 * Inflates a fixed form layout and resolves forty-six child views by id, wrapping one of them, the
 * header, in its own nested binding, and keeps them with the root in final fields. Both inflate
 * overloads end in bind, which can also wrap a view that is already inflated. bind looks the ids
 * up one at a time in a fixed order and either builds the binding from all results or throws,
 * naming the first id that failed. Each call to bind does its own lookups and returns a new object
 * whose fields never change.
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

public final class FragmentOrderCompanionCardBinding implements ViewBinding {
  /**
   * Private, so the only public access is getRoot, which is typed LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyButton, so its own methods are available without a cast; the lookup in bind throws
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final MyButton btnSubmit;

  /**
   * The four edt fields and the seven et fields that follow all share the MyEditText type, so
   * mixing them up in calling code compiles but targets the wrong input.
   */
  @NonNull
  public final MyEditText edtAgeCompanion;

  @NonNull
  public final MyEditText edtEmailAddress;

  @NonNull
  public final MyEditText edtFirstNameCompanion;

  @NonNull
  public final MyEditText edtLastNameCompanion;

  @NonNull
  public final MyEditText etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etCardNumber;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etCvv;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final MyEditText etZip;

  /**
   * Holds a nested binding, not a view, so code that needs the header's root view must call
   * header.getRoot().
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  /**
   * The four lay fields are typed LinearLayout, so each view bound to them must be that class or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout layCardDetails;

  @NonNull
  public final LinearLayout layNameForm;

  @NonNull
  public final LinearLayout layPayFrom;

  @NonNull
  public final LinearLayout layShippingCharge;

  /**
   * The sixteen txt fields hold MyTextView instances, so a layout view with one of these ids of a
   * different class breaks bind with ClassCastException.
   */
  @NonNull
  public final MyTextView txtAgeMessage;

  @NonNull
  public final MyTextView txtCardType;

  @NonNull
  public final MyTextView txtCompanionCardNo;

  @NonNull
  public final MyTextView txtCountry;

  @NonNull
  public final MyTextView txtMessage1;

  @NonNull
  public final MyTextView txtMessage2;

  @NonNull
  public final MyTextView txtMonth;

  @NonNull
  public final MyTextView txtPayFrom;

  @NonNull
  public final MyTextView txtShippingCharge;

  @NonNull
  public final MyTextView txtShippingChargeAmount;

  @NonNull
  public final MyTextView txtState;

  @NonNull
  public final MyTextView txtSubTotal;

  @NonNull
  public final MyTextView txtSubTotalAmount;

  @NonNull
  public final MyTextView txtTotalAmount;

  @NonNull
  public final MyTextView txtTotalCharge;

  @NonNull
  public final MyTextView txtYear;

  /**
   * The thirteen view fields are typed plain View, so bind accepts any view class for their ids,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View viewAddress1;

  @NonNull
  public final View viewAddress2;

  @NonNull
  public final View viewAge;

  @NonNull
  public final View viewCardNumber;

  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewCountry;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewFirstName;

  @NonNull
  public final View viewLastName;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewNickname;

  @NonNull
  public final View viewState;

  @NonNull
  public final View viewZip;

  /**
   * Many parameters share one type, so the compiler cannot catch two swapped arguments; the
   * argument list in bind must follow this parameter order exactly.
   */
  private FragmentOrderCompanionCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyEditText edtAgeCompanion,
      @NonNull MyEditText edtEmailAddress, @NonNull MyEditText edtFirstNameCompanion,
      @NonNull MyEditText edtLastNameCompanion, @NonNull MyEditText etAddress1,
      @NonNull MyEditText etAddress2, @NonNull MyEditText etCardNumber, @NonNull MyEditText etCity,
      @NonNull MyEditText etCvv, @NonNull MyEditText etName, @NonNull MyEditText etZip,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layCardDetails,
      @NonNull LinearLayout layNameForm, @NonNull LinearLayout layPayFrom,
      @NonNull LinearLayout layShippingCharge, @NonNull MyTextView txtAgeMessage,
      @NonNull MyTextView txtCardType, @NonNull MyTextView txtCompanionCardNo,
      @NonNull MyTextView txtCountry, @NonNull MyTextView txtMessage1, @NonNull MyTextView txtMessage2,
      @NonNull MyTextView txtMonth, @NonNull MyTextView txtPayFrom,
      @NonNull MyTextView txtShippingCharge, @NonNull MyTextView txtShippingChargeAmount,
      @NonNull MyTextView txtState, @NonNull MyTextView txtSubTotal,
      @NonNull MyTextView txtSubTotalAmount, @NonNull MyTextView txtTotalAmount,
      @NonNull MyTextView txtTotalCharge, @NonNull MyTextView txtYear, @NonNull View viewAddress1,
      @NonNull View viewAddress2, @NonNull View viewAge, @NonNull View viewCardNumber,
      @NonNull View viewCity, @NonNull View viewCountry, @NonNull View viewEmail,
      @NonNull View viewFirstName, @NonNull View viewLastName, @NonNull View viewName,
      @NonNull View viewNickname, @NonNull View viewState, @NonNull View viewZip) {
    // Assignments mirror the parameter list one to one, and every field is final, so a binding
    // never points at different views after construction.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAgeCompanion = edtAgeCompanion;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFirstNameCompanion = edtFirstNameCompanion;
    this.edtLastNameCompanion = edtLastNameCompanion;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCardNumber = etCardNumber;
    this.etCity = etCity;
    this.etCvv = etCvv;
    this.etName = etName;
    this.etZip = etZip;
    this.header = header;
    this.layCardDetails = layCardDetails;
    this.layNameForm = layNameForm;
    this.layPayFrom = layPayFrom;
    this.layShippingCharge = layShippingCharge;
    this.txtAgeMessage = txtAgeMessage;
    this.txtCardType = txtCardType;
    this.txtCompanionCardNo = txtCompanionCardNo;
    this.txtCountry = txtCountry;
    this.txtMessage1 = txtMessage1;
    this.txtMessage2 = txtMessage2;
    this.txtMonth = txtMonth;
    this.txtPayFrom = txtPayFrom;
    this.txtShippingCharge = txtShippingCharge;
    this.txtShippingChargeAmount = txtShippingChargeAmount;
    this.txtState = txtState;
    this.txtSubTotal = txtSubTotal;
    this.txtSubTotalAmount = txtSubTotalAmount;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalCharge = txtTotalCharge;
    this.txtYear = txtYear;
    this.viewAddress1 = viewAddress1;
    this.viewAddress2 = viewAddress2;
    this.viewAge = viewAge;
    this.viewCardNumber = viewCardNumber;
    this.viewCity = viewCity;
    this.viewCountry = viewCountry;
    this.viewEmail = viewEmail;
    this.viewFirstName = viewFirstName;
    this.viewLastName = viewLastName;
    this.viewName = viewName;
    this.viewNickname = viewNickname;
    this.viewState = viewState;
    this.viewZip = viewZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompanionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_width and layout_height attributes,
    // because it has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompanionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root itself, and the parent, when given,
    // only supplies layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_companion_card, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children and uses the layout params
      // that inflation generated from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompanionCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The generic findViewById takes its type from this variable, so a found view of the wrong
      // class throws ClassCastException here, which skips the missing-id message.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The order of these lookups decides which id the error names when several are missing;
      // reordering them changes the message but not whether bind succeeds.
      id = R.id.edtAgeCompanion;
      MyEditText edtAgeCompanion = rootView.findViewById(id);
      if (edtAgeCompanion == null) {
        break missingId;
      }

      id = R.id.edtEmailAddress;
      MyEditText edtEmailAddress = rootView.findViewById(id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.edtFirstNameCompanion;
      MyEditText edtFirstNameCompanion = rootView.findViewById(id);
      if (edtFirstNameCompanion == null) {
        break missingId;
      }

      id = R.id.edtLastNameCompanion;
      MyEditText edtLastNameCompanion = rootView.findViewById(id);
      if (edtLastNameCompanion == null) {
        break missingId;
      }

      id = R.id.et_address_1;
      MyEditText etAddress1 = rootView.findViewById(id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address_2;
      MyEditText etAddress2 = rootView.findViewById(id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MyEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      MyEditText etCvv = rootView.findViewById(id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_zip;
      MyEditText etZip = rootView.findViewById(id);
      if (etZip == null) {
        break missingId;
      }

      // Looked up as a plain View, so no cast can fail at this step.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found. An exception from the nested bind leaves this
      // method directly, and the lookups after it do not run.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      // The lay lookups run after the nested header bind, so a header failure is reported before
      // any missing layout container.
      id = R.id.layCardDetails;
      LinearLayout layCardDetails = rootView.findViewById(id);
      if (layCardDetails == null) {
        break missingId;
      }

      id = R.id.layNameForm;
      LinearLayout layNameForm = rootView.findViewById(id);
      if (layNameForm == null) {
        break missingId;
      }

      id = R.id.layPayFrom;
      LinearLayout layPayFrom = rootView.findViewById(id);
      if (layPayFrom == null) {
        break missingId;
      }

      id = R.id.layShippingCharge;
      LinearLayout layShippingCharge = rootView.findViewById(id);
      if (layShippingCharge == null) {
        break missingId;
      }

      // This lookup and the other txt lookups down to txt_year are all typed MyTextView, so each
      // step can fail either on a null or on a wrong class.
      id = R.id.txtAgeMessage;
      MyTextView txtAgeMessage = rootView.findViewById(id);
      if (txtAgeMessage == null) {
        break missingId;
      }

      id = R.id.txt_card_type;
      MyTextView txtCardType = rootView.findViewById(id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txtCompanionCardNo;
      MyTextView txtCompanionCardNo = rootView.findViewById(id);
      if (txtCompanionCardNo == null) {
        break missingId;
      }

      id = R.id.txt_country;
      MyTextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtMessage_1;
      MyTextView txtMessage1 = rootView.findViewById(id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txtMessage_2;
      MyTextView txtMessage2 = rootView.findViewById(id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txt_month;
      MyTextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtPayFrom;
      MyTextView txtPayFrom = rootView.findViewById(id);
      if (txtPayFrom == null) {
        break missingId;
      }

      id = R.id.txtShippingCharge;
      MyTextView txtShippingCharge = rootView.findViewById(id);
      if (txtShippingCharge == null) {
        break missingId;
      }

      id = R.id.txtShippingChargeAmount;
      MyTextView txtShippingChargeAmount = rootView.findViewById(id);
      if (txtShippingChargeAmount == null) {
        break missingId;
      }

      id = R.id.txt_state;
      MyTextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      MyTextView txtSubTotal = rootView.findViewById(id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtSubTotalAmount;
      MyTextView txtSubTotalAmount = rootView.findViewById(id);
      if (txtSubTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      MyTextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalCharge;
      MyTextView txtTotalCharge = rootView.findViewById(id);
      if (txtTotalCharge == null) {
        break missingId;
      }

      id = R.id.txt_year;
      MyTextView txtYear = rootView.findViewById(id);
      if (txtYear == null) {
        break missingId;
      }

      // From here on each lookup is typed View, so only a missing id, never a wrong class, can
      // stop the chain.
      id = R.id.view_address_1;
      View viewAddress1 = rootView.findViewById(id);
      if (viewAddress1 == null) {
        break missingId;
      }

      id = R.id.view_address_2;
      View viewAddress2 = rootView.findViewById(id);
      if (viewAddress2 == null) {
        break missingId;
      }

      id = R.id.viewAge;
      View viewAge = rootView.findViewById(id);
      if (viewAge == null) {
        break missingId;
      }

      id = R.id.viewCardNumber;
      View viewCardNumber = rootView.findViewById(id);
      if (viewCardNumber == null) {
        break missingId;
      }

      id = R.id.view_city;
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      View viewCountry = rootView.findViewById(id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = rootView.findViewById(id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewFirstName;
      View viewFirstName = rootView.findViewById(id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.viewLastName;
      View viewLastName = rootView.findViewById(id);
      if (viewLastName == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      View viewNickname = rootView.findViewById(id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.viewState;
      View viewState = rootView.findViewById(id);
      if (viewState == null) {
        break missingId;
      }

      id = R.id.view_zip;
      View viewZip = rootView.findViewById(id);
      if (viewZip == null) {
        break missingId;
      }

      // Reached only when all forty-six lookups returned non-null. The root cast runs last, so a
      // root that is not a LinearLayout throws ClassCastException only after every id was found.
      return new FragmentOrderCompanionCardBinding((LinearLayout) rootView, btnSubmit,
          edtAgeCompanion, edtEmailAddress, edtFirstNameCompanion, edtLastNameCompanion, etAddress1,
          etAddress2, etCardNumber, etCity, etCvv, etName, etZip, binding_header, layCardDetails,
          layNameForm, layPayFrom, layShippingCharge, txtAgeMessage, txtCardType,
          txtCompanionCardNo, txtCountry, txtMessage1, txtMessage2, txtMonth, txtPayFrom,
          txtShippingCharge, txtShippingChargeAmount, txtState, txtSubTotal, txtSubTotalAmount,
          txtTotalAmount, txtTotalCharge, txtYear, viewAddress1, viewAddress2, viewAge,
          viewCardNumber, viewCity, viewCountry, viewEmail, viewFirstName, viewLastName, viewName,
          viewNickname, viewState, viewZip);
    }
    // id keeps the last value assigned before the break: if both et_cvv and txt_year were missing,
    // the message names et_cvv because it is looked up first. getResourceName returns the name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
