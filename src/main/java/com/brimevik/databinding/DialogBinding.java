/*
 * Binds the layout named dialog, a LinearLayout root with two MyTextView children, one under
 * cancelButton and one under description. bind finds both by id, throws naming whichever is
 * missing first, and wraps them together with the root.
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
import com.brimevik.customui.MyTextView;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cancelButton;

  @NonNull
  public final MyTextView description;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cancelButton,
      @NonNull MyTextView description) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancelButton is looked up first, so if both views are missing the message names
      // cancelButton.
      id = R.id.cancelButton;
      MyTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      MyTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new DialogBinding((LinearLayout) rootView, cancelButton, description);
    }
    // getResourceName yields the package:id/entry form. For example, the message ends in
    // id/description when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
