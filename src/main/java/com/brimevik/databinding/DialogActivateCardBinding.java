/*
 * Binds the dialog_activate_card layout, a LinearLayout root holding two buttons, a card-number
 * input and a text view, to typed fields. inflate creates the tree, and bind resolves the four
 * children in declaration order, throwing on the first one that is absent. As a result, a returned
 * instance never has a null field.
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

public final class DialogActivateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnActivatePhysicalcard;

  @NonNull
  public final MyButton btnCancel;

  @NonNull
  public final MyEditText cardNumber;

  @NonNull
  public final MyTextView enterPin;

  private DialogActivateCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnActivatePhysicalcard, @NonNull MyButton btnCancel,
      @NonNull MyEditText cardNumber, @NonNull MyTextView enterPin) {
    this.rootView = rootView;
    this.btnActivatePhysicalcard = btnActivatePhysicalcard;
    this.btnCancel = btnCancel;
    this.cardNumber = cardNumber;
    this.enterPin = enterPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below does the attaching. A true
    // flag with a null parent therefore fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_activate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateCardBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means some lookup broke out. id then holds that lookup's
    // resource, so the thrown message names the first of the four views that was not found.
    missingId: {
      id = R.id.btn_activate_physicalcard;
      MyButton btnActivatePhysicalcard = rootView.findViewById(id);
      if (btnActivatePhysicalcard == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MyButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.card_Number;
      // MyEditText is the inferred type, so an input of any other class under this id ends in
      // ClassCastException, not in the missing-view message.
      MyEditText cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.enterPin;
      MyTextView enterPin = rootView.findViewById(id);
      if (enterPin == null) {
        break missingId;
      }

      return new DialogActivateCardBinding((LinearLayout) rootView, btnActivatePhysicalcard,
          btnCancel, cardNumber, enterPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
