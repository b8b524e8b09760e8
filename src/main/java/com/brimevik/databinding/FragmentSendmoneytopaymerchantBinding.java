/*
 * Binds the fragment_sendmoneytopaymerchant layout: a button, an image view, a nested scroll view,
 * and a header view that is wrapped in its own InflateHeaderWithTitleBinding. inflate builds the
 * layout and passes its root to bind. bind looks up each view in order and returns an instance
 * only if all four are present. A missing one ends in a NullPointerException naming its id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentSendmoneytopaymerchantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyButton btnGenerate;

    /**
     * Not a view but the binding built from the view with id header; the header's children are
     * reached through this object.
     */
    @NonNull
    public final InflateHeaderWithTitleBinding header;

    @NonNull
    public final ImageView imageViewResult;

    @NonNull
    public final NestedScrollView scrollview;

    private FragmentSendmoneytopaymerchantBinding(@NonNull LinearLayout rootView,
            @NonNull MyButton btnGenerate, @NonNull InflateHeaderWithTitleBinding header,
            @NonNull ImageView imageViewResult, @NonNull NestedScrollView scrollview) {
        this.rootView = rootView;
        this.btnGenerate = btnGenerate;
        this.header = header;
        this.imageViewResult = imageViewResult;
        this.scrollview = scrollview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachment is asked for, it happens through addView, so
        // bind always receives this layout's own root.
        View root = inflater.inflate(R.layout.fragment_sendmoneytopaymerchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendmoneytopaymerchantBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_generate;
            MyButton btnGenerate = rootView.findViewById(id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.header;
            // Looked up as a plain View because it is only passed on to
            // InflateHeaderWithTitleBinding.bind and never stored itself.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Runs before the imageViewResult and scrollview lookups, so any failure inside the
            // header's bind surfaces before those checks.
            InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

            id = R.id.imageViewResult;
            ImageView imageViewResult = rootView.findViewById(id);
            if (imageViewResult == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown after all lookups succeeded.
            return new FragmentSendmoneytopaymerchantBinding((LinearLayout) rootView, btnGenerate,
                    binding_header, imageViewResult, scrollview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
