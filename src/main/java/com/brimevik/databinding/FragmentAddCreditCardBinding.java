/*
 * Collects the views of the fragment_add_credit_card layout into one object with a typed final
 * field per view, so code using the screen needs no id lookups of its own. An instance comes from
 * inflate, which builds the layout and passes the root to bind, or from bind on an existing root;
 * the constructor is private. bind resolves all 26 required ids in a fixed order and throws at the
 * first one it cannot find, so a returned object has every field set. The header is kept as an
 * InflateHeaderWithTitleBinding built from the view with id header.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentAddCreditCardBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyEditText etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etCardNumber;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etZip;

  /**
   * A nested binding, not a view. It is built from the header view inside bind.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * The one plain ImageView here. The text entries use MyTextView and the input fields use
   * MyEditText, so their fields carry those types.
   */
  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final MyTextView txtCardType;

  @NonNull
  public final MyTextView txtCountry;

  @NonNull
  public final MyTextView txtMonth;

  @NonNull
  public final MyTextView txtState;

  @NonNull
  public final MyTextView txtYear;

  /**
   * The view fields from here on are typed as plain View. Code that needs a more specific type
   * must cast.
   */
  @NonNull
  public final View viewAddress1;

  @NonNull
  public final View viewAddress2;

  @NonNull
  public final View viewCardNumber;

  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewFirstname;

  @NonNull
  public final View viewLastname;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewNickname;

  @NonNull
  public final View viewZip;

  /**
   * Private, and called only from bind once every lookup has returned non-null. The argument order
   * must match the call in bind exactly, because many arguments share a type and a swap would
   * still compile.
   */
  private FragmentAddCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyEditText etAddress1, @NonNull MyEditText etAddress2,
      @NonNull MyEditText etCardNumber, @NonNull MyEditText etCity, @NonNull MyEditText etFirstname,
      @NonNull MyEditText etLastname, @NonNull MyEditText etName, @NonNull MyEditText etNickname,
      @NonNull MyEditText etZip, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgCamera, @NonNull MyTextView txtCardType, @NonNull MyTextView txtCountry,
      @NonNull MyTextView txtMonth, @NonNull MyTextView txtState, @NonNull MyTextView txtYear,
      @NonNull View viewAddress1, @NonNull View viewAddress2, @NonNull View viewCardNumber,
      @NonNull View viewCity, @NonNull View viewFirstname, @NonNull View viewLastname,
      @NonNull View viewName, @NonNull View viewNickname, @NonNull View viewZip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCardNumber = etCardNumber;
    this.etCity = etCity;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etZip = etZip;
    this.header = header;
    this.imgCamera = imgCamera;
    this.txtCardType = txtCardType;
    this.txtCountry = txtCountry;
    this.txtMonth = txtMonth;
    this.txtState = txtState;
    this.txtYear = txtYear;
    this.viewAddress1 = viewAddress1;
    this.viewAddress2 = viewAddress2;
    this.viewCardNumber = viewCardNumber;
    this.viewCity = viewCity;
    this.viewFirstname = viewFirstname;
    this.viewLastname = viewLastname;
    this.viewName = viewName;
    this.viewNickname = viewNickname;
    this.viewZip = viewZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container is used when inflating and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout's own root. With true the
    // inflater would return parent, and bind would then search the wrong view. Attaching, when
    // asked for, is done by the next lines.
    View root = inflater.inflate(R.layout.fragment_add_credit_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block acts as a single exit. Each failed check breaks out with id set to the
    // failed lookup, and full success returns from inside, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.btn_submit;
      // findViewById looks in rootView and all its descendants. With several ids missing, only the
      // first one in this order is reported.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_zip;
      MyEditText etZip = rootView.findViewById(id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only once the header view is known to exist. Exceptions from
      // InflateHeaderWithTitleBinding.bind pass through uncaught.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.txt_card_type;
      MyTextView txtCardType = rootView.findViewById(id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txt_country;
      MyTextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_month;
      MyTextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_state;
      MyTextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_year;
      MyTextView txtYear = rootView.findViewById(id);
      if (txtYear == null) {
        break missingId;
      }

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

      id = R.id.view_card_number;
      View viewCardNumber = rootView.findViewById(id);
      if (viewCardNumber == null) {
        break missingId;
      }

      id = R.id.view_city;
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_firstname;
      View viewFirstname = rootView.findViewById(id);
      if (viewFirstname == null) {
        break missingId;
      }

      id = R.id.view_lastname;
      View viewLastname = rootView.findViewById(id);
      if (viewLastname == null) {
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

      id = R.id.view_zip;
      View viewZip = rootView.findViewById(id);
      if (viewZip == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException only
      // when every id was present.
      return new FragmentAddCreditCardBinding((LinearLayout) rootView, btnSubmit, etAddress1,
          etAddress2, etCardNumber, etCity, etFirstname, etLastname, etName, etNickname, etZip,
          headerBinding, imgCamera, txtCardType, txtCountry, txtMonth, txtState, txtYear,
          viewAddress1, viewAddress2, viewCardNumber, viewCity, viewFirstname, viewLastname,
          viewName, viewNickname, viewZip);
    }
    // Example: if et_city is missing, the four lookups before it succeeded and id equals
    // R.id.et_city. getResourceName turns that into the full package:type/entry name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
