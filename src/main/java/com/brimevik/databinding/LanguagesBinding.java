/*
 * Wraps the languages layout so callers reach its intro text and three buttons through typed final
 * fields instead of repeated lookups. Either inflate overload loads the layout and hands its root
 * to bind. bind looks each view up by ID in a fixed order and builds the object only when all four
 * are found. A missing view throws a NullPointerException naming that ID, and the root must be a
 * LinearLayout because bind casts it.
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

public final class LanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton langBtneng;

  @NonNull
  public final MyTextView langTxtintro;

  @NonNull
  public final MyButton lngBtnesp;

  @NonNull
  public final MyButton lngBtnpyc;

  private LanguagesBinding(@NonNull LinearLayout rootView, @NonNull MyButton langBtneng,
      @NonNull MyTextView langTxtintro, @NonNull MyButton lngBtnesp, @NonNull MyButton lngBtnpyc) {
    this.rootView = rootView;
    this.langBtneng = langBtneng;
    this.langTxtintro = langTxtintro;
    this.lngBtnesp = lngBtnesp;
    this.lngBtnpyc = lngBtnpyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its XML layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root; with true it would return parent,
    // and bind would search and cast the wrong view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.lang_btneng;
      MyButton langBtneng = rootView.findViewById(id);
      if (langBtneng == null) {
        break missingId;
      }

      id = R.id.lang_txtintro;
      MyTextView langTxtintro = rootView.findViewById(id);
      if (langTxtintro == null) {
        break missingId;
      }

      id = R.id.lng_btnesp;
      MyButton lngBtnesp = rootView.findViewById(id);
      if (lngBtnesp == null) {
        break missingId;
      }

      id = R.id.lng_btnpyc;
      MyButton lngBtnpyc = rootView.findViewById(id);
      if (lngBtnpyc == null) {
        break missingId;
      }

      return new LanguagesBinding((LinearLayout) rootView, langBtneng, langTxtintro, lngBtnesp,
          lngBtnpyc);
    }
    // Reached only through a break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
