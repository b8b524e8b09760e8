/*
 * Binds fragment_settings: a header view wrapped in HeaderLayoutFragmentBinding, and a ListView.
 * bind checks header first and option_list second. The first absent id is named in a
 * NullPointerException. Otherwise the root, cast to LinearLayout, and both references go into the
 * private constructor.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the header's own binding, built in bind from the view with id header; the raw header
     * view is not kept.
     */
    @NonNull
    public final HeaderLayoutFragmentBinding header;

    /** List of options */
    @NonNull
    public final ListView optionList;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderLayoutFragmentBinding header, @NonNull ListView optionList) {
        this.rootView = rootView;
        this.header = header;
        this.optionList = optionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the addView call below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Built as soon as the header view is found; if option_list then turns out to be
            // missing, this binding is discarded along with the thrown exception.
            HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

            id = R.id.option_list;
            ListView optionList = rootView.findViewById(id);
            if (optionList == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout.
            return new FragmentSettingsBinding((LinearLayout) rootView, binding_header, optionList);
        }
        // id is R.id.header or R.id.option_list, whichever lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
