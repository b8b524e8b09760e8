/*
 * Binds the fragment_add_address layout to typed fields for its LinearLayout root and eighteen
 * named views. These are mostly MyEditText fields, plus a Spinner, a CheckBox with an image and a
 * layout, and a submit button. One of them, header, is not a raw view: bind wraps the included
 * header tree in its own InflateHeaderWithTitleBinding, so the header's children are reached
 * through that nested binding. Inflation feeds into bind, which resolves each id in a fixed order.
 * It stops at the first absent one with an error naming it, or builds an instance whose fields
 * never change.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;

public final class FragmentAddAddressBinding implements ViewBinding {
    /**
     * Exposed by getRoot. All fields below were found by searching from this view.
     */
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
    public final MyEditText etAddress3;

    @NonNull
    public final MyEditText etAddressDescription;

    @NonNull
    public final MyEditText etCity;

    @NonNull
    public final MyEditText etEmail;

    @NonNull
    public final MyEditText etFirstname;

    @NonNull
    public final MyEditText etLastname;

    @NonNull
    public final MyEditText etNickname;

    @NonNull
    public final MyEditText etPhone;

    /**
     * A Spinner, unlike editState and the other text fields, so its value is read through Spinner
     * methods rather than as edit text.
     */
    @NonNull
    public final Spinner etState;

    @NonNull
    public final MyEditText etZip;

    /**
     * A nested binding rather than a View. Code that needs the header's own root or children goes
     * through this object.
     */
    @NonNull
    public final InflateHeaderWithTitleBinding header;

    @NonNull
    public final CheckBox isDefault;

    @NonNull
    public final ImageView isDefaultCheckboxImage;

    @NonNull
    public final LinearLayout isDefaultCheckboxLayout;

    /**
     * Private, so every instance comes from bind with all eighteen views, and the nested header
     * binding, already resolved.
     */
    private FragmentAddAddressBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
            @NonNull MyEditText editState, @NonNull MyEditText etAddress,
            @NonNull MyEditText etAddress2, @NonNull MyEditText etAddress3,
            @NonNull MyEditText etAddressDescription, @NonNull MyEditText etCity,
            @NonNull MyEditText etEmail, @NonNull MyEditText etFirstname,
            @NonNull MyEditText etLastname, @NonNull MyEditText etNickname,
            @NonNull MyEditText etPhone, @NonNull Spinner etState, @NonNull MyEditText etZip,
            @NonNull InflateHeaderWithTitleBinding header, @NonNull CheckBox isDefault,
            @NonNull ImageView isDefaultCheckboxImage,
            @NonNull LinearLayout isDefaultCheckboxLayout) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editState = editState;
        this.etAddress = etAddress;
        this.etAddress2 = etAddress2;
        this.etAddress3 = etAddress3;
        this.etAddressDescription = etAddressDescription;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etNickname = etNickname;
        this.etPhone = etPhone;
        this.etState = etState;
        this.etZip = etZip;
        this.header = header;
        this.isDefault = isDefault;
        this.isDefaultCheckboxImage = isDefaultCheckboxImage;
        this.isDefaultCheckboxLayout = isDefaultCheckboxLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's layout params are not tied to any container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout params here, and the explicit addView below is the single
        // attach. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentAddAddressBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.btn_submit;
            // findViewById matches rootView or any descendant. A view with this id but another
            // class throws ClassCastException here rather than taking the break.
            MyButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_State;
            MyEditText editState = rootView.findViewById(id);
            if (editState == null) {
                break missingId;
            }

            id = R.id.et_address;
            MyEditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_address2;
            MyEditText etAddress2 = rootView.findViewById(id);
            if (etAddress2 == null) {
                break missingId;
            }

            id = R.id.et_address3;
            MyEditText etAddress3 = rootView.findViewById(id);
            if (etAddress3 == null) {
                break missingId;
            }

            id = R.id.et_address_description;
            MyEditText etAddressDescription = rootView.findViewById(id);
            if (etAddressDescription == null) {
                break missingId;
            }

            id = R.id.et_city;
            MyEditText etCity = rootView.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_email;
            MyEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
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

            id = R.id.et_nickname;
            MyEditText etNickname = rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.et_phone;
            MyEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_state;
            // Declared as Spinner, so the et_state view must be a Spinner or this assignment
            // throws ClassCastException.
            Spinner etState = rootView.findViewById(id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.et_zip;
            MyEditText etZip = rootView.findViewById(id);
            if (etZip == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View because it is only the entry point for the nested binding
            // below. Its own type is not checked here.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Runs before the checkbox lookups. If this nested bind throws, that exception leaves
            // this method, and is_default and the later ids are never checked.
            InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

            id = R.id.is_default;
            CheckBox isDefault = rootView.findViewById(id);
            if (isDefault == null) {
                break missingId;
            }

            id = R.id.isDefaultCheckboxImage;
            ImageView isDefaultCheckboxImage = rootView.findViewById(id);
            if (isDefaultCheckboxImage == null) {
                break missingId;
            }

            id = R.id.isDefaultCheckboxLayout;
            LinearLayout isDefaultCheckboxLayout = rootView.findViewById(id);
            if (isDefaultCheckboxLayout == null) {
                break missingId;
            }

            // The header argument is the nested binding, not the raw view found for R.id.header.
            // The cast requires the layout root to be a LinearLayout.
            return new FragmentAddAddressBinding((LinearLayout) rootView, btnSubmit, editState, etAddress, etAddress2, etAddress3, etAddressDescription, etCity, etEmail, etFirstname, etLastname, etNickname, etPhone, etState, etZip, binding_header, isDefault, isDefaultCheckboxImage, isDefaultCheckboxLayout);
        }
        // id holds the last value assigned before the break. Example: if every view through et_zip
        // exists but header does not, id equals R.id.header, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
