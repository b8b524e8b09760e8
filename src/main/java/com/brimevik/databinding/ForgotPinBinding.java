/*
 * Binds the forgot_pin layout, whose root is a LinearLayout, to six typed fields: a submit button,
 * a text view, two edit fields and two plain views. Callers can inflate through either overload or
 * pass an existing tree to bind. bind finds each view once, in order, and either constructs the
 * binding or throws for the first id it cannot resolve.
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
import com.brimevik.customui.MyTextView;

public final class ForgotPinBinding implements ViewBinding {
    /**
     * Returned by getRoot, and every other field is a descendant of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyButton btnSubmit;

    @NonNull
    public final MyTextView enterPin;

    @NonNull
    public final MyEditText etPassword;

    @NonNull
    public final MyEditText etUsername;

    /**
     * Typed as plain View, so any widget class carrying this id is accepted without a class
     * mismatch.
     */
    @NonNull
    public final View viewPassword;

    @NonNull
    public final View viewUsername;

    /**
     * Private constructor. bind is the only caller, and it passes only views that were found.
     */
    private ForgotPinBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
            @NonNull MyTextView enterPin, @NonNull MyEditText etPassword,
            @NonNull MyEditText etUsername, @NonNull View viewPassword,
            @NonNull View viewUsername) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.enterPin = enterPin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.viewPassword = viewPassword;
        this.viewUsername = viewUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent shapes the root's layout params, while the attach is done explicitly
        // below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.forgot_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPinBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.btn_submit;
            // findViewById also matches rootView itself. A view with this id but a different class
            // fails here with ClassCastException, not with the missing-view error.
            MyButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.enterPin;
            MyTextView enterPin = rootView.findViewById(id);
            if (enterPin == null) {
                break missingId;
            }

            id = R.id.et_password;
            MyEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_username;
            MyEditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.view_password;
            View viewPassword = rootView.findViewById(id);
            if (viewPassword == null) {
                break missingId;
            }

            id = R.id.view_username;
            View viewUsername = rootView.findViewById(id);
            if (viewUsername == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws even though all six views were
            // located.
            return new ForgotPinBinding((LinearLayout) rootView, btnSubmit, enterPin, etPassword, etUsername, viewPassword, viewUsername
                    );
        }
        // Example: if view_password is the first id with no matching view, id holds
        // R.id.view_password here. The exception message names that entry, and view_username is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
