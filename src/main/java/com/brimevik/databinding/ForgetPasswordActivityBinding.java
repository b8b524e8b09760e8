/*
 * Gives typed access to the views of the forget_password_activity layout: the root and eleven
 * named descendants. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each view once, in a fixed order. It then either returns an instance with every field filled or
 * throws, naming the first view it could not find. Fields never change after construction, and
 * bind casts the root to RelativeLayout, so the layout's top element must be one.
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

public final class ForgetPasswordActivityBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Every public field below is this view or one of
     * its descendants, because bind found each one by searching from it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MyEditText etUsername;

    @NonNull
    public final LinearLayout layoutForget;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout lvBackgroud;

    @NonNull
    public final LinearLayout lvLog;

    @NonNull
    public final ImageView mainView;

    @NonNull
    public final ImageView mainViewImages;

    @NonNull
    public final MyButton submitBtn;

    @NonNull
    public final MyTextView tvView;

    @NonNull
    public final LinearLayout usernameContainer;

    /**
     * Private, so only bind can create an instance, and it does so only after every lookup
     * succeeds. This is what makes the NonNull promise on each field hold.
     */
    private ForgetPasswordActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull MyEditText etUsername,
            @NonNull LinearLayout layoutForget, @NonNull ImageView logoView,
            @NonNull LinearLayout lvBackgroud, @NonNull LinearLayout lvLog,
            @NonNull ImageView mainView, @NonNull ImageView mainViewImages,
            @NonNull MyButton submitBtn, @NonNull MyTextView tvView,
            @NonNull LinearLayout usernameContainer) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.etUsername = etUsername;
        this.layoutForget = layoutForget;
        this.logoView = logoView;
        this.lvBackgroud = lvBackgroud;
        this.lvLog = lvLog;
        this.mainView = mainView;
        this.mainViewImages = mainViewImages;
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
    public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against any
        // container and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that container type.
        // The false argument leaves attaching to the step below. A true attachToParent needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.forget_password_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ForgetPasswordActivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.animation_view;
            // findViewById matches rootView itself or any descendant. A view with this id but
            // another class fails at this assignment with ClassCastException and never reaches the
            // null check.
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.et_username;
            MyEditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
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

            id = R.id.lv_backgroud;
            LinearLayout lvBackgroud = rootView.findViewById(id);
            if (lvBackgroud == null) {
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

            // All eleven views were found. This cast still throws ClassCastException if the
            // layout's root is not a RelativeLayout.
            return new ForgetPasswordActivityBinding((RelativeLayout) rootView, animationView,
                    etUsername, layoutForget, logoView, lvBackgroud, lvLog, mainView,
                    mainViewImages, submitBtn, tvView, usernameContainer);
        }
        // Reached only by a break. Example: animation_view is found but et_username is not. id
        // still holds R.id.et_username, so the message ends with a name of the form
        // package:id/et_username.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
