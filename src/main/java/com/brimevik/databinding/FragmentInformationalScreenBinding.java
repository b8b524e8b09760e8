/*
 * Gives typed access to the fragment_informational_screen layout: a header wrapped in an
 * InflateHeaderForDebitCardBinding, and a ListView. inflate builds the layout and calls bind. bind
 * looks up both ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it returns a binding whose root is the LinearLayout it was given.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentInformationalScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final ListView optionList;

  private FragmentInformationalScreenBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull ListView optionList) {
    this.rootView = rootView;
    this.header = header;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; a given parent still
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_informational_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationalScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header counts as found once its view exists; the nested bind then resolves the views
      // inside it before the list is checked.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(R.id.option_list);
      if (optionList == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentInformationalScreenBinding((LinearLayout) rootView, binding_header,
          optionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
