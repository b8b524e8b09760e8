/*
 * Wraps the child_rule_list layout, a LinearLayout with a message text and a name text, in an
 * object with typed fields. inflate inflates and hands the root to bind, which resolves both
 * children by id and throws if either is missing, so a constructed instance always has both fields
 * set.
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

public final class ChildRuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView message;

  @NonNull
  public final MyTextView name;

  private ChildRuleListBinding(@NonNull LinearLayout rootView, @NonNull MyTextView message,
      @NonNull MyTextView name) {
    this.rootView = rootView;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, narrowing the ViewBinding return type so
    // callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static ChildRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRuleListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.message;
      MyTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Reached only when message exists; if name is absent the exception reports name.
      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ChildRuleListBinding((LinearLayout) rootView, message, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
