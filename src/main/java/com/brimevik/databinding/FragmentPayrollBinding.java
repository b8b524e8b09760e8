/*
 * Binds the payroll layout, a LinearLayout root holding an included header and a WebView, to typed
 * fields. inflate creates the tree and calls bind, which checks the header first and the WebView
 * second before building the instance; a missing view ends in an exception naming its ID.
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

public final class FragmentPayrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike most layouts here, the header is bound through InflateHeaderForDebitCardBinding.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final WebView webViewChart;

  private FragmentPayrollBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull WebView webViewChart) {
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
  public static FragmentPayrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the header is present but webViewChart is not, id holds R.id.webViewChart when the block
    // is left.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPayrollBinding((LinearLayout) rootView, binding_header, webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
