/*
 * Binds a small RelativeLayout layout holding one text view under link_btnlist, typed as
 * MyTextView. inflate loads the layout and passes its root to bind. bind either wraps that view or
 * throws a NullPointerException naming the missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class LinksListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView linkBtnlist;

  private LinksListViewBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView linkBtnlist) {
    this.rootView = rootView;
    this.linkBtnlist = linkBtnlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the view unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.links_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.link_btnlist;
      MyTextView linkBtnlist = rootView.findViewById(id);
      if (linkBtnlist == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, else
      // ClassCastException.
      return new LinksListViewBinding((RelativeLayout) rootView, linkBtnlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
