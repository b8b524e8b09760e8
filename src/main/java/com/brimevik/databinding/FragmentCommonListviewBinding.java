/*
 * Inflates the fragment_common_listview layout, or wraps an already inflated view, and keeps
 * direct references to its root LinearLayout, its ListView and a nested header binding. Both
 * inflate overloads lead into bind, which resolves every child by id once, so callers afterwards
 * read the final fields instead of searching the tree again.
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

public final class FragmentCommonListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commonListview;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  private FragmentCommonListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commonListview, @NonNull HeaderLayoutFragmentBinding header) {
    this.rootView = rootView;
    this.commonListview = commonListview;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout parameters here, and attaching is left to
    // the next step, so attachToParent true requires a non-null parent because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.fragment_common_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common_listview;
      ListView commonListview = rootView.findViewById(id);
      if (commonListview == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentCommonListviewBinding((LinearLayout) rootView, commonListview,
          binding_header);
    }
    // getResourceName gives the full package:type/entry name, so a missing header yields a message
    // ending in :id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
