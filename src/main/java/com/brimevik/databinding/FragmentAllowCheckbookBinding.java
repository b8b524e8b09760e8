/*
 * Binds the fragment_allow_checkbook layout, which has only a header, held as its own nested
 * binding, and a WebView. inflate builds the tree and calls bind, which checks both ids and throws
 * with the name of the first missing one.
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

public final class FragmentAllowCheckbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final WebView webViewChart;

  private FragmentAllowCheckbookBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAllowCheckbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then passed to addView.
   */
  @NonNull
  public static FragmentAllowCheckbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_allow_checkbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowCheckbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves the block with id still set to the lookup that failed, either the header or
    // webViewChart.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentAllowCheckbookBinding((LinearLayout) rootView, binding_header,
          webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
