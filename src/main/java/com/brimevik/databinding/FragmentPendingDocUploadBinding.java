/*
 * Binds the pending-document-upload layout to typed fields: a nested header binding and a WebView
 * under a LinearLayout root. Both inflate overloads end in bind, which verifies the header, then
 * the WebView, and only then calls the private constructor; the first missing view stops binding
 * with a NullPointerException naming it.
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

public final class FragmentPendingDocUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final WebView webViewChart;

  /**
   * Reached only from bind, so both arguments are already known to be non-null.
   */
  private FragmentPendingDocUploadBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull WebView webViewChart) {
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
  public static FragmentPendingDocUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; it is attached only in the following
    // step.
    View root = inflater.inflate(R.layout.fragment_pending_doc_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingDocUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the header is missing, id is R.id.header at the break and the WebView lookup never runs.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentPendingDocUploadBinding((LinearLayout) rootView, binding_header,
          webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
