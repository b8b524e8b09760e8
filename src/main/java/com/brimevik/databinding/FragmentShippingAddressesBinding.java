/*
 * Binds fragment_shipping_addresses: an ImageView with id add_account, a RecyclerView for the
 * address list, and a header wrapped in HeaderLayoutFragmentBinding. inflate builds the layout and
 * passes it to bind. bind checks add_account, header and shipping_address_list in that order and
 * returns an instance only when all three exist; otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentShippingAddressesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed ImageView, so a layout element with id add_account of another class fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ImageView addAccount;

    @NonNull
    public final HeaderLayoutFragmentBinding header;

    @NonNull
    public final RecyclerView shippingAddressList;

    private FragmentShippingAddressesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addAccount, @NonNull HeaderLayoutFragmentBinding header,
            @NonNull RecyclerView shippingAddressList) {
        this.rootView = rootView;
        this.addAccount = addAccount;
        this.header = header;
        this.shippingAddressList = shippingAddressList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShippingAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShippingAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachment is done below by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shipping_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShippingAddressesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_account;
            ImageView addAccount = rootView.findViewById(id);
            if (addAccount == null) {
                break missingId;
            }

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Creates the header's binding before the list is checked; if the list is absent, the
            // exception is thrown and this binding is dropped.
            HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

            id = R.id.shipping_address_list;
            RecyclerView shippingAddressList = rootView.findViewById(id);
            if (shippingAddressList == null) {
                break missingId;
            }

            // All three lookups succeeded; the root is cast to LinearLayout, which the layout root
            // must be.
            return new FragmentShippingAddressesBinding((LinearLayout) rootView, addAccount,
                    binding_header, shippingAddressList);
        }
        // id still holds the id of the lookup that returned null, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
