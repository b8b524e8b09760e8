/*
 * Gives typed access to the enter_pin layout: a prompt text, an edit field, and OK and cancel
 * buttons, all of the My* widget classes. Callers inflate through either overload, and both end in
 * bind. bind resolves cancelBtn, enterPin, okBtn and pinEditText in that order and returns a
 * binding only if none is missing.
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

public final class EnterPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton cancelBtn;

  @NonNull
  public final MyTextView enterPin;

  @NonNull
  public final MyButton okBtn;

  @NonNull
  public final MyEditText pinEditText;

  private EnterPinBinding(@NonNull LinearLayout rootView, @NonNull MyButton cancelBtn,
      @NonNull MyTextView enterPin, @NonNull MyButton okBtn, @NonNull MyEditText pinEditText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.enterPin = enterPin;
    this.okBtn = okBtn;
    this.pinEditText = pinEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing view into a single exit. id keeps the ID of the lookup
    // that failed, so an absent okBtn is named in the message and pinEditText goes unchecked.
    missingId: {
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

      id = R.id.okBtn;
      MyButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      MyEditText pinEditText = rootView.findViewById(id);
      if (pinEditText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the enter_pin root, or a
      // view passed straight to bind, is another type.
      return new EnterPinBinding((LinearLayout) rootView, cancelBtn, enterPin, okBtn, pinEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
