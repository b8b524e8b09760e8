/*
 * Binds the single-text usage_history_dropdown_view layout: a LinearLayout root holding one
 * required MyTextView. inflate builds the tree and passes it to bind. bind returns a binding or
 * throws naming the missing dropdown_text ID.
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

public final class UsageHistoryDropdownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownText;

  private UsageHistoryDropdownViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownText) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageHistoryDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageHistoryDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when parent is given, so the result is always that
    // root.
    View root = inflater.inflate(R.layout.usage_history_dropdown_view, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageHistoryDropdownViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here always reports dropdown_text.
    missingId: {
      id = R.id.dropdown_text;
      MyTextView dropdownText = rootView.findViewById(id);
      if (dropdownText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UsageHistoryDropdownViewBinding((LinearLayout) rootView, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
