/*
 * Binds the languages_new layout, exposing its intro text and a RecyclerView for the language
 * list. Both inflate overloads end in bind, which looks up the text first and the list second. It
 * returns a binding only when both exist, and the first missing ID aborts the lookup and is
 * reported in a NullPointerException.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class LanguagesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView langTxtintro;

  @NonNull
  public final RecyclerView recyclerLanguageName;

  private LanguagesNewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView langTxtintro,
      @NonNull RecyclerView recyclerLanguageName) {
    this.rootView = rootView;
    this.langTxtintro = langTxtintro;
    this.recyclerLanguageName = recyclerLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout itself; attaching happens only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.languages_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.lang_txtintro;
      // findViewById searches rootView and all its descendants, and its result is cast to the
      // variable's type. A view with this ID but of another class throws ClassCastException
      // instead of the missing-view error.
      MyTextView langTxtintro = rootView.findViewById(id);
      if (langTxtintro == null) {
        break missingId;
      }

      id = R.id.recyclerLanguageName;
      RecyclerView recyclerLanguageName = rootView.findViewById(id);
      if (recyclerLanguageName == null) {
        break missingId;
      }

      return new LanguagesNewBinding((LinearLayout) rootView, langTxtintro, recyclerLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
