/*
 * Binds the browser header layout, whose only required child is the NetworkImageView logo_view, to
 * typed fields. inflate creates the tree from R.layout.header_layout_for_browser and passes its
 * root to bind. bind returns an instance, or throws when logo_view is absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;

public final class HeaderLayoutForBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView logoView;

  private HeaderLayoutForBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView logoView) {
    this.rootView = rootView;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutForBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutForBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_layout_for_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutForBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new HeaderLayoutForBrowserBinding((LinearLayout) rootView, logoView);
    }
    // There is only one lookup, so whenever this line runs, id is R.id.logo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
