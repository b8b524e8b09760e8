/*
 * Gives typed access to the usage analysis layout: a WebView for a graph and a nested header
 * binding. inflate inflates the layout and hands its root to bind. bind finds both views, wraps
 * the header in HeaderLayoutFragmentBinding, and throws naming the first view it cannot find.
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

public final class FragmentUsageAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView graphWebView;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  private FragmentUsageAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull WebView graphWebView, @NonNull HeaderLayoutFragmentBinding header) {
    this.rootView = rootView;
    this.graphWebView = graphWebView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for that
    // container, while addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_usage_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks graph_webView first, then header, so if both are absent the error names
    // graph_webView.
    missingId: {
      id = R.id.graph_webView;
      WebView graphWebView = rootView.findViewById(id);
      if (graphWebView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentUsageAnalysisBinding((LinearLayout) rootView, graphWebView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
