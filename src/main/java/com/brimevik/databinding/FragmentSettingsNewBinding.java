/*
 * Binds fragment_settings_new, whose root LinearLayout is exposed twice: as the value of getRoot
 * and as the lvDebit field. Only the header and list_settingmenu are looked up. The header view is
 * wrapped in HeaderLayoutFragmentBinding. If either is missing, bind throws a NullPointerException
 * naming its id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentSettingsNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderLayoutFragmentBinding header;

    @NonNull
    public final RecyclerView listSettingmenu;

    /**
     * Same object as rootView, so changes made through it affect the whole layout root.
     */
    @NonNull
    public final LinearLayout lvDebit;

    private FragmentSettingsNewBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderLayoutFragmentBinding header,
            @NonNull RecyclerView listSettingmenu, @NonNull LinearLayout lvDebit) {
        this.rootView = rootView;
        this.header = header;
        this.listSettingmenu = listSettingmenu;
        this.lvDebit = lvDebit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Created before list_settingmenu is checked; a missing list still ends in the
            // exception, and this header binding is dropped.
            HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

            id = R.id.list_settingmenu;
            RecyclerView listSettingmenu = rootView.findViewById(id);
            if (listSettingmenu == null) {
                break missingId;
            }

            // lv_debit is the root layout itself
            LinearLayout lvDebit = (LinearLayout) rootView;

            // lvDebit fills both the rootView and the lvDebit parameters. It is not found through
            // findViewById, so it needs no null check, but a root that is not a LinearLayout
            // throws ClassCastException at the cast above.
            return new FragmentSettingsNewBinding(lvDebit, binding_header,
                    listSettingmenu, lvDebit);
        }
        // Only R.id.header or R.id.list_settingmenu can be named here, since lvDebit never breaks
        // out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
