/*
 * Binds the views of the fragment_view_debit_transaction layout: a debit-card header, a
 * pending-items row with text and icon, and a ListView. The inflate methods create the tree and
 * hand it to bind. bind finds each view by ID in a fixed order and returns an instance only when
 * all of them exist. A missing view ends the lookup and throws NullPointerException with that
 * view's resource name.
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

public final class FragmentViewDebitTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as InflateHeaderForDebitCardBinding, unlike FragmentViewTransactionBinding, whose header
   * has the same ID but uses HeaderLayoutFragmentBinding.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final ImageView showPendingIcon;

  @NonNull
  public final LinearLayout showPendingLayout;

  @NonNull
  public final ListView transList;

  /**
   * Private, so instances come only from bind, after all five views are found.
   */
  private FragmentViewDebitTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull MyTextView pendingText,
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
  public static FragmentViewDebitTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation. Attaching happens afterwards with
   * addView, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentViewDebitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_debit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDebitTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.pending_text;
      // findViewById is generic, so if the view with this ID is not a MyTextView, the implicit
      // cast throws ClassCastException instead of taking the missing-ID path.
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

      return new FragmentViewDebitTransactionBinding((LinearLayout) rootView, binding_header,
          pendingText, showPendingIcon, showPendingLayout, transList);
    }
    // Here id is whichever lookup broke out. If only trans_list is missing, the four earlier
    // checks pass and the message names ":id/trans_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
