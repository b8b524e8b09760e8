/*
 * Wraps the debit-card graph layout, whose root must be a LinearLayout, and exposes its one
 * WebView as a typed field. Both inflate overloads produce a detached root and pass it to bind,
 * which returns the holder or throws naming the web_wallet id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class InflateDebitcardGraphViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webWallet;

  private InflateDebitcardGraphViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webWallet) {
    this.rootView = rootView;
    this.webWallet = webWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateDebitcardGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateDebitcardGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that the inflater returns the layout root rather than
    // the parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.inflate_debitcard_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateDebitcardGraphViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With a single lookup, any break here means web_wallet is missing, and the resource name
    // below reports it.
    missingId: {
      id = R.id.web_wallet;
      WebView webWallet = rootView.findViewById(id);
      if (webWallet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InflateDebitcardGraphViewBinding((LinearLayout) rootView, webWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
