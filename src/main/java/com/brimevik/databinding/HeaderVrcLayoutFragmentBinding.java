/*
 * Binds the VRC header layout, which needs only the NetworkImageView logo_view, to typed fields.
 * inflate builds the tree from R.layout.header_vrc_layout_fragment and passes its root to bind.
 * bind returns an instance or throws if logo_view cannot be found under the root.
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

public final class HeaderVrcLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView logoView;

  private HeaderVrcLayoutFragmentBinding(@NonNull LinearLayout rootView,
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
  public static HeaderVrcLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVrcLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then calls addView when attachToParent is true. A null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.header_vrc_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVrcLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new HeaderVrcLayoutFragmentBinding((LinearLayout) rootView, logoView);
    }
    // With a single lookup, the reported name is always that of logo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
