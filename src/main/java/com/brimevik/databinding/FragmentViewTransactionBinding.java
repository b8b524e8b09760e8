/*
 * Binds the views of the fragment_view_transaction layout: a header, a pending-items row with a
 * MyTextView and an icon, and a ListView. The inflate methods produce the tree and forward it to
 * bind. bind checks each ID in order, wraps the header in HeaderLayoutFragmentBinding, and returns
 * an instance only when every view is present. Otherwise it throws naming the first missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentViewTransactionBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed root to LinearLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final ImageView showPendingIcon;

  @NonNull
  public final LinearLayout showPendingLayout;

  @NonNull
  public final ListView transList;

  /**
   * Private, so bind is the only way to build an instance and no field can be null.
   */
  private FragmentViewTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull MyTextView pendingText,
      @NonNull ImageView showPendingIcon, @NonNull LinearLayout showPendingLayout,
      @NonNull ListView transList) {
    this.rootView = rootView;
    this.header = header;
    this.pendingText = pendingText;
    this.showPendingIcon = showPendingIcon;
    this.showPendingLayout = showPendingLayout;
    this.transList = transList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the method calls addView itself when
   * attachToParent is true. That call needs a non-null parent.
   */
  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTransactionBinding bind(@NonNull View rootView) {
    // The lookup now in progress. Each step sets it before searching, so a break leaves it on the
    // failing ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // If the nested bind fails for a view inside the header, that happens before pending_text
      // and the later IDs are looked up.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.show_pending_icon;
      ImageView showPendingIcon = rootView.findViewById(id);
      if (showPendingIcon == null) {
        break missingId;
      }

      id = R.id.show_pending_layout;
      LinearLayout showPendingLayout = rootView.findViewById(id);
      if (showPendingLayout == null) {
        break missingId;
      }

      id = R.id.trans_list;
      ListView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      return new FragmentViewTransactionBinding((LinearLayout) rootView, binding_header, pendingText,
          showPendingIcon, showPendingLayout, transList);
    }
    // Turns the last-set id into its package:type/name string. If pending_text is absent, the
    // message ends with ":id/pending_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
