/*
 * Holds the root of the forget_user_activity layout and typed references to twelve of its views,
 * among them the two edit fields etMdn and etMwnumber and their containers. Inflating and binding
 * are split. Both inflate overloads create the tree and funnel into bind, and bind also serves
 * callers that inflated the layout themselves. bind checks the views in a fixed order, stops at
 * the first absent one and reports it by resource name. On success it builds an immutable instance
 * whose fields are all non-null.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ForgetUserActivityBinding implements ViewBinding {
    /**
     * The top of the bound tree, exposed through getRoot. bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MyEditText etMdn;

    @NonNull
    public final MyEditText etMwnumber;

    @NonNull
    public final LinearLayout layoutForget;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout lvLog;

    @NonNull
    public final ImageView mainView;

    @NonNull
    public final ImageView mainViewImages;

    @NonNull
    public final LinearLayout mwContainer;

    @NonNull
    public final MyButton submitBtn;

    @NonNull
    public final MyTextView tvView;

    @NonNull
    public final LinearLayout usernameContainer;

    /**
     * Private, so instances exist only after bind has found every view. Arguments arrive in the
     * same order as the fields.
     */
    private ForgetUserActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull MyEditText etMdn,
            @NonNull MyEditText etMwnumber, @NonNull LinearLayout layoutForget,
            @NonNull ImageView logoView, @NonNull LinearLayout lvLog, @NonNull ImageView mainView,
            @NonNull ImageView mainViewImages, @NonNull LinearLayout mwContainer,
            @NonNull MyButton submitBtn, @NonNull MyTextView tvView,
            @NonNull LinearLayout usernameContainer) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.etMdn = etMdn;
        this.etMwnumber = etMwnumber;
        this.layoutForget = layoutForget;
        this.logoView = logoView;
        this.lvLog = lvLog;
        this.mainView = mainView;
        this.mainViewImages = mainViewImages;
        this.mwContainer = mwContainer;
        this.submitBtn = submitBtn;
        this.tvView = tvView;
        this.usernameContainer = usernameContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach. The caller places the returned
        // root wherever it needs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetUserActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root here. The inflater never attaches it, so
        // the root is added at most once, by the addView below. If attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.forget_user_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups in bind run on the tree whether or not it was just attached to parent.
        return bind(root);
    }

    @NonNull
    public static ForgetUserActivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.animation_view;
            // The search covers rootView and all its descendants. If the id belongs to a view of
            // another class, this assignment throws ClassCastException instead of breaking out.
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.et_mdn;
            MyEditText etMdn = rootView.findViewById(id);
            if (etMdn == null) {
                break missingId;
            }

            id = R.id.et_mwnumber;
            MyEditText etMwnumber = rootView.findViewById(id);
            if (etMwnumber == null) {
                break missingId;
            }

            id = R.id.layout_forget;
            LinearLayout layoutForget = rootView.findViewById(id);
            if (layoutForget == null) {
                break missingId;
            }

            id = R.id.logo_view;
            ImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.lv_log;
            LinearLayout lvLog = rootView.findViewById(id);
            if (lvLog == null) {
                break missingId;
            }

            id = R.id.mainView;
            ImageView mainView = rootView.findViewById(id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.mainViewImages;
            ImageView mainViewImages = rootView.findViewById(id);
            if (mainViewImages == null) {
                break missingId;
            }

            id = R.id.mw_container;
            LinearLayout mwContainer = rootView.findViewById(id);
            if (mwContainer == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            MyButton submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.tv_view;
            MyTextView tvView = rootView.findViewById(id);
            if (tvView == null) {
                break missingId;
            }

            id = R.id.username_container;
            LinearLayout usernameContainer = rootView.findViewById(id);
            if (usernameContainer == null) {
                break missingId;
            }

            // Every lookup succeeded, yet this cast throws ClassCastException if the inflated root
            // is not a RelativeLayout.
            return new ForgetUserActivityBinding((RelativeLayout) rootView, animationView, etMdn,
                    etMwnumber, layoutForget, logoView, lvLog, mainView, mainViewImages, mwContainer,
                    submitBtn, tvView, usernameContainer);
        }
        // Only a break leads here, so id is the lookup that failed. Example: if et_mdn is absent,
        // the break comes right after id is set to R.id.et_mdn. Lookups for et_mwnumber onward
        // never run, and the error names et_mdn. If the layout lacks both, only et_mdn is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
