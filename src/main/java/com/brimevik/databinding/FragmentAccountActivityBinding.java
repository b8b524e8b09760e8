/*
 * Binds the fragment_account_activity layout, a FrameLayout root holding one RecyclerView, so
 * callers get both as typed fields. inflate creates the tree and bind resolves the list, throwing
 * with its resource name if the layout has none.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentAccountActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView activityList;

    /**
     * Only bind calls this, after it has found the list.
     */
    private FragmentAccountActivityBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView activityList) {
        this.rootView = rootView;
        this.activityList = activityList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the root's layout params, and addView below does the attaching.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountActivityBinding bind(@NonNull View rootView) {
        // Leaves the block when the view is missing; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.activity_list;
            // If activity_list exists but is not a RecyclerView, this throws ClassCastException
            // instead of breaking to the missing-view error.
            RecyclerView activityList = rootView.findViewById(id);
            if (activityList == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentAccountActivityBinding((FrameLayout) rootView, activityList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
