/*
 * Holds typed references to the header and web view of the fragment_browserlinks layout. inflate
 * creates the tree and hands its root to bind, which looks up the header and then the web view and
 * wraps the header in its own binding type. bind builds the object only if both lookups succeed; a
 * missing view raises a NullPointerException carrying that view's resource name.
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

public final class FragmentBrowserlinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutForBrowserBinding header;

  @NonNull
  public final WebView webViewAboutus;

  private FragmentBrowserlinksBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutForBrowserBinding header, @NonNull WebView webViewAboutus) {
    this.rootView = rootView;
    this.header = header;
    this.webViewAboutus = webViewAboutus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserlinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserlinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browserlinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserlinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped only after its lookup succeeds, so a missing header is reported
      // before any nested binding is attempted.
      HeaderLayoutForBrowserBinding binding_header = HeaderLayoutForBrowserBinding.bind(header);

      id = R.id.webViewAboutus;
      WebView webViewAboutus = rootView.findViewById(id);
      if (webViewAboutus == null) {
        break missingId;
      }

      return new FragmentBrowserlinksBinding((LinearLayout) rootView, binding_header,
          webViewAboutus);
    }
    // Reached only through a break, so id holds the first missing id; for example, with
    // webViewAboutus absent the message ends with id/webViewAboutus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
