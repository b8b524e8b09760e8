/*
 * Binds the views of a layout whose root is a LinearLayout to final typed fields: thirteen input
 * and button widgets, a nested header binding, and one plain View. Both inflate overloads inflate
 * the layout and call bind. bind looks up the fifteen IDs in a fixed order and throws a
 * NullPointerException naming the first absent one; otherwise it passes all the results to the
 * private constructor.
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

/**
 * Created only through bind, since the constructor is private; every field is final and non-null
 * once a binding exists.
 */
public final class FragmentUpdatePersonalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyButton btnSubmit;

    @NonNull
    public final MyEditText editState;

    @NonNull
    public final MyEditText etAddress;

    @NonNull
    public final MyEditText etAddress2;

    @NonNull
    public final MyEditText etAddressDescription;

    @NonNull
    public final MyEditText etCity;

    @NonNull
    public final MyEditText etCountry;

    @NonNull
    public final MyEditText etEmail;

    @NonNull
    public final MyEditText etFirstname;

    @NonNull
    public final MyEditText etLastname;

    @NonNull
    public final MyEditText etMiddlename;

    @NonNull
    public final MyEditText etPhone;

    @NonNull
    public final MyEditText etZip;

    /**
     * Holds the nested binding built from the view at R.id.header, not the view itself.
     */
    @NonNull
    public final InflateHeaderWithTitleBinding header;

    @NonNull
    public final View viewDescription;

    /**
     * The twelve MyEditText parameters sit side by side. The call in bind must keep their exact
     * order, because the compiler cannot tell them apart.
     */
    private FragmentUpdatePersonalInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MyButton btnSubmit, @NonNull MyEditText editState, @NonNull MyEditText etAddress,
            @NonNull MyEditText etAddress2, @NonNull MyEditText etAddressDescription,
            @NonNull MyEditText etCity, @NonNull MyEditText etCountry, @NonNull MyEditText etEmail,
            @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
            @NonNull MyEditText etMiddlename, @NonNull MyEditText etPhone, @NonNull MyEditText etZip,
            @NonNull InflateHeaderWithTitleBinding header, @NonNull View viewDescription) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editState = editState;
        this.etAddress = etAddress;
        this.etAddress2 = etAddress2;
        this.etAddressDescription = etAddressDescription;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etEmail = etEmail;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etMiddlename = etMiddlename;
        this.etPhone = etPhone;
        this.etZip = etZip;
        this.header = header;
        this.viewDescription = viewDescription;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout and returns the stored root without any
     * lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lets the inflater build matching LayoutParams; attaching is
        // done separately in the next step.
        View root = inflater.inflate(R.layout.fragment_update_personal_info, parent, false);
        // Passing true with a null parent fails here, because addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdatePersonalInfoBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that was not found.
        int id;
        // A missing view breaks out of this block; the success path returns inside it, so the code
        // after the block runs only on failure.
        missingId: {
            id = R.id.btn_submit;
            MyButton btnSubmit = (MyButton) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_State;
            MyEditText editState = (MyEditText) rootView.findViewById(id);
            if (editState == null) {
                break missingId;
            }

            id = R.id.et_address;
            MyEditText etAddress = (MyEditText) rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_address2;
            MyEditText etAddress2 = (MyEditText) rootView.findViewById(id);
            if (etAddress2 == null) {
                break missingId;
            }

            id = R.id.et_address_description;
            MyEditText etAddressDescription = (MyEditText) rootView.findViewById(id);
            if (etAddressDescription == null) {
                break missingId;
            }

            id = R.id.et_city;
            MyEditText etCity = (MyEditText) rootView.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_country;
            MyEditText etCountry = (MyEditText) rootView.findViewById(id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.et_email;
            MyEditText etEmail = (MyEditText) rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_firstname;
            MyEditText etFirstname = (MyEditText) rootView.findViewById(id);
            if (etFirstname == null) {
                break missingId;
            }

            id = R.id.et_lastname;
            MyEditText etLastname = (MyEditText) rootView.findViewById(id);
            if (etLastname == null) {
                break missingId;
            }

            id = R.id.et_middlename;
            MyEditText etMiddlename = (MyEditText) rootView.findViewById(id);
            if (etMiddlename == null) {
                break missingId;
            }

            id = R.id.et_phone;
            MyEditText etPhone = (MyEditText) rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_zip;
            MyEditText etZip = (MyEditText) rootView.findViewById(id);
            if (etZip == null) {
                break missingId;
            }

            // Taken as a plain View because only the nested binding built from it is stored.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

            id = R.id.view_description;
            View viewDescription = rootView.findViewById(id);
            if (viewDescription == null) {
                break missingId;
            }

            // The root's cast to LinearLayout happens last, so a root of another class fails with
            // ClassCastException only after all fifteen lookups succeed.
            return new FragmentUpdatePersonalInfoBinding((LinearLayout) rootView, btnSubmit, editState,
                    etAddress, etAddress2, etAddressDescription, etCity, etCountry, etEmail,
                    etFirstname, etLastname, etMiddlename, etPhone, etZip, binding_header,
                    viewDescription);
        }
        // For example, a layout lacking et_zip, with all earlier views present, gives "Missing
        // required view with ID: com.brimevik:id/et_zip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
