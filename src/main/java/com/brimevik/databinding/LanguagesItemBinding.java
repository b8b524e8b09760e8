/*
 * Binds the single-button languages item layout. inflate loads it and optionally adds it to a
 * parent. bind then fetches the one button by ID, throwing a NullPointerException with the
 * resource name when it is absent. The root is cast to LinearLayout.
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

public final class LanguagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonLanguage;

  private LanguagesItemBinding(@NonNull LinearLayout rootView, @NonNull MyButton buttonLanguage) {
    this.rootView = rootView;
    this.buttonLanguage = buttonLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root rather than parent; the addView below does
    // any attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.languages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.buttonLanguage;
      MyButton buttonLanguage = rootView.findViewById(id);
      if (buttonLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LanguagesItemBinding((LinearLayout) rootView, buttonLanguage);
    }
    // id is left on R.id.buttonLanguage here, so the message ends in id/buttonLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
