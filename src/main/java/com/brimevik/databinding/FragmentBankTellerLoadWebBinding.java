/*
 * Binds the fragment_bank_teller_load_web layout to an object holding its root, a nested header
 * binding and a WebView. Both inflate overloads inflate the layout and call bind, which looks up
 * the two IDs once, in order, and throws naming the first one absent.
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

public final class FragmentBankTellerLoadWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Only the reference is held; nothing is loaded into the WebView and no settings are changed by
   * this class.
   */
  @NonNull
  public final WebView webViewChart;

  private FragmentBankTellerLoadWebBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankTellerLoadWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTellerLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_teller_load_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups: header, then webViewChart; if header is missing, webViewChart is never searched
   * for.
   */
  @NonNull
  public static FragmentBankTellerLoadWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created before the WebView lookup, so it exists even when that
      // lookup then fails.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentBankTellerLoadWebBinding((LinearLayout) rootView, binding_header,
          webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
