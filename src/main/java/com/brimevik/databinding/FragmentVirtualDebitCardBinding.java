/*
 * Binds the fragment_virtual_debit_card layout, a FrameLayout holding an included header and a
 * WebView. The inflate methods create the tree and call bind. bind requires both views and throws
 * with the name of the first one it cannot find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentVirtualDebitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included header, typed as InflateVrcHeaderBinding and created inside bind once
   * the header view is found.
   */
  @NonNull
  public final InflateVrcHeaderBinding header;

  @NonNull
  public final WebView webViewChart;

  private FragmentVirtualDebitCardBinding(@NonNull FrameLayout rootView,
      @NonNull InflateVrcHeaderBinding header, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. Attaching is done by addView afterwards, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_virtual_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualDebitCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before webViewChart is looked up, so a failure inside the header
      // binding comes first.
      InflateVrcHeaderBinding binding_header = InflateVrcHeaderBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      return new FragmentVirtualDebitCardBinding((FrameLayout) rootView, binding_header,
          webViewChart);
    }
    // If webViewChart is missing, id still holds its ID, and the message ends with
    // ":id/webViewChart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
