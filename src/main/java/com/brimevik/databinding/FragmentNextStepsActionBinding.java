/*
 * Binds the fragment_next_steps_action layout, whose LinearLayout root holds a header and a
 * WebView, to typed final fields. inflate builds the tree and passes it to bind, which checks
 * header first and then webViewChart. bind throws a NullPointerException naming whichever id it
 * finds missing first.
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

public final class FragmentNextStepsActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a HeaderLayoutFragmentBinding built from the view under R.id.header, not that view
   * itself.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final WebView webViewChart;

  private FragmentNextStepsActionBinding(@NonNull LinearLayout rootView,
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
  public static FragmentNextStepsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextStepsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only shapes the root's layout params, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_next_steps_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextStepsActionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      // If both views are missing, only header is reported, because it is checked first.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(R.id.webViewChart);
      if (webViewChart == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or this throws ClassCastException after both
      // lookups pass.
      return new FragmentNextStepsActionBinding((LinearLayout) rootView, binding_header,
          webViewChart);
    }
    // Turns the saved int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
