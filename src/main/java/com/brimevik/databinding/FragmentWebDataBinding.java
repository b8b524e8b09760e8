/*
 * Binds the fragment_web_data layout: a MyButton, a WebView and a debit-card header. The inflate
 * methods create the tree and pass it to bind. bind checks the three IDs in order and returns an
 * instance only when all of them are found.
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
import com.brimevik.customui.MyButton;

public final class FragmentWebDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnPlaceCall;

  @NonNull
  public final WebView graphWebView;

  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentWebDataBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnPlaceCall,
      @NonNull WebView graphWebView, @NonNull InflateHeaderForDebitCardBinding header) {
    this.rootView = rootView;
    this.btnPlaceCall = btnPlaceCall;
    this.graphWebView = graphWebView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and addView attaches the tree when asked to. With attachToParent
   * true, the parent must not be null.
   */
  @NonNull
  public static FragmentWebDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebDataBinding bind(@NonNull View rootView) {
    // Each step sets this ID before searching, so a break leaves it on the view that failed.
    int id;
    missingId: {
      id = R.id.btn_placeCall;
      MyButton btnPlaceCall = rootView.findViewById(id);
      if (btnPlaceCall == null) {
        break missingId;
      }

      id = R.id.graph_webView;
      WebView graphWebView = rootView.findViewById(id);
      if (graphWebView == null) {
        break missingId;
      }

      // The header is checked last here, so a missing btn_placeCall or graph_webView is reported
      // before any problem with the header.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built only after both earlier views exist, which means any failure
      // inside the header comes last.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      return new FragmentWebDataBinding((LinearLayout) rootView, btnPlaceCall, graphWebView,
          binding_header);
    }
    // For example, a layout without graph_webView passes the button check, breaks on the second
    // lookup, and the message ends in ":id/graph_webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
