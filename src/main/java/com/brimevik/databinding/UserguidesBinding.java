/*
 * Binds the userguides layout: a RelativeLayout root with a required share ImageView and a
 * WebView. inflate creates the tree and hands it to bind. bind looks up both views and either
 * returns the binding or throws naming the first ID that is absent. getRoot gives the whole tree
 * for placing on screen.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class UserguidesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final WebView webView;

  private UserguidesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView share,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.share = share;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserguidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserguidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the inflated root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.userguides, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserguidesBinding bind(@NonNull View rootView) {
    int id;
    // share is checked before webView, so if both are missing, the error names share.
    missingId: {
      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new UserguidesBinding((RelativeLayout) rootView, share, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
