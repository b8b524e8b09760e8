/*
 * Binds the identity verification form: a button, eight MyEditText inputs, a state Spinner, a
 * country text view, an account type layout and a nested titled header. Callers inflate the layout
 * or pass an existing root to bind. bind looks up the thirteen views in field order and wraps the
 * header in InflateHeaderWithTitleBinding. It either returns an instance whose fields are all
 * non-null or throws naming the first id it could not find. getRoot hands back the root
 * LinearLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentVerifyIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final MyButton btnVerfityIdentity;

  @NonNull
  public final MyEditText etAddressone;

  @NonNull
  public final MyEditText etAddresstwo;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etDob;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etSsn;

  @NonNull
  public final Spinner etState;

  @NonNull
  public final MyEditText etZipcode;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final MyTextView tvCountry;

  private FragmentVerifyIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountTypeLayout, @NonNull MyButton btnVerfityIdentity,
      @NonNull MyEditText etAddressone, @NonNull MyEditText etAddresstwo, @NonNull MyEditText etCity,
      @NonNull MyEditText etDob, @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etSsn, @NonNull Spinner etState, @NonNull MyEditText etZipcode,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull MyTextView tvCountry) {
    this.rootView = rootView;
    this.accountTypeLayout = accountTypeLayout;
    this.btnVerfityIdentity = btnVerfityIdentity;
    this.etAddressone = etAddressone;
    this.etAddresstwo = etAddresstwo;
    this.etCity = etCity;
    this.etDob = etDob;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etSsn = etSsn;
    this.etState = etState;
    this.etZipcode = etZipcode;
    this.header = header;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Thirteen lookups run in field order, and the first null breaks out with id set to it. A
    // layout lacking both et_city and tv_country therefore reports et_city.
    missingId: {
      id = R.id.accountTypeLayout;
      LinearLayout accountTypeLayout = rootView.findViewById(id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.btn_verfity_identity;
      MyButton btnVerfityIdentity = rootView.findViewById(id);
      if (btnVerfityIdentity == null) {
        break missingId;
      }

      id = R.id.et_addressone;
      MyEditText etAddressone = rootView.findViewById(id);
      if (etAddressone == null) {
        break missingId;
      }

      id = R.id.et_addresstwo;
      MyEditText etAddresstwo = rootView.findViewById(id);
      if (etAddresstwo == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_dob;
      MyEditText etDob = rootView.findViewById(id);
      if (etDob == null) {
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

      id = R.id.et_ssn;
      MyEditText etSsn = rootView.findViewById(id);
      if (etSsn == null) {
        break missingId;
      }

      id = R.id.et_state;
      // The declared type is Spinner, so a view with this id of another type fails the assignment
      // with ClassCastException rather than breaking out.
      Spinner etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zipcode;
      MyEditText etZipcode = rootView.findViewById(id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only reached once the header view exists; the header's own children are resolved by the
      // nested bind.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentVerifyIdentityBinding((LinearLayout) rootView, accountTypeLayout,
          btnVerfityIdentity, etAddressone, etAddresstwo, etCity, etDob, etFirstname, etLastname,
          etSsn, etState, etZipcode, binding_header, tvCountry);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
