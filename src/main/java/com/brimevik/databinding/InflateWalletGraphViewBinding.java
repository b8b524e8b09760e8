/*
 * Binds the inflate_wallet_graph_view layout, which holds a single WebView under a RelativeLayout
 * root. Callers obtain the binding either from an inflate overload or from bind on an existing
 * view. bind then checks that the web_wallet WebView exists before returning it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class InflateWalletGraphViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webWallet;

  private InflateWalletGraphViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webWallet) {
    this.rootView = rootView;
    this.webWallet = webWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateWalletGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateWalletGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params. The addView below
    // attaches the view only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.inflate_wallet_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateWalletGraphViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.web_wallet;
      WebView webWallet = rootView.findViewById(id);
      if (webWallet == null) {
        break missingId;
      }

      // Unlike most of these bindings, the root here is a RelativeLayout; a layout with any other
      // root type throws ClassCastException at this cast.
      return new InflateWalletGraphViewBinding((RelativeLayout) rootView, webWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
