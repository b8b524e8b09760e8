/*
 * Binds dialog_auto_pay_confirmation, a LinearLayout root holding an accept button, a cancel
 * button and two text views. Callers get an instance from either inflate overload, or from bind on
 * an existing tree. bind checks the four ids in order and the private constructor stores the
 * results, so all fields are non-null and fixed for the binding's lifetime.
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
import com.brimevik.customui.MyTextView;

public final class DialogAutoPayConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton acceptBtn;

  @NonNull
  public final MyButton cancelBtn;

  @NonNull
  public final MyTextView enterPin;

  @NonNull
  public final MyTextView termsAndConditionsText;

  private DialogAutoPayConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton acceptBtn, @NonNull MyButton cancelBtn, @NonNull MyTextView enterPin,
      @NonNull MyTextView termsAndConditionsText) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.enterPin = enterPin;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoPayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only shapes the root's layout params. addView
    // attaches afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auto_pay_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoPayConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failures. Any null lookup breaks out with id set to
    // that view's resource, so the code after the block runs only when something was missing.
    missingId: {
      id = R.id.acceptBtn;
      MyButton acceptBtn = rootView.findViewById(id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MyButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.enterPin;
      MyTextView enterPin = rootView.findViewById(id);
      if (enterPin == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text;
      MyTextView termsAndConditionsText = rootView.findViewById(id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException after all four lookups have passed.
      return new DialogAutoPayConfirmationBinding((LinearLayout) rootView, acceptBtn, cancelBtn,
          enterPin, termsAndConditionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
