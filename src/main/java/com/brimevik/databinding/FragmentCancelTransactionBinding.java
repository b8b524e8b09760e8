/*
 * Binds the cancel transaction layout: an included header wrapped in an
 * InflateHeaderWithTitleBinding, plus a RecyclerView, under a LinearLayout root. inflate builds
 * the tree and calls bind. bind checks both views and passes them to the private constructor, or
 * throws a NullPointerException naming the first missing id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentCancelTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the same R.id.header id as the headers in the other bindings here, but wrapped in
   * InflateHeaderWithTitleBinding.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Only located by bind; no adapter is set in this class.
   */
  @NonNull
  public final RecyclerView transactionRecyclerView;

  private FragmentCancelTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header,
      @NonNull RecyclerView transactionRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.transactionRecyclerView = transactionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_cancel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelTransactionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the list lookup; if the list is missing, this nested binding is discarded and
      // the exception is still thrown.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.transactionRecyclerView;
      RecyclerView transactionRecyclerView = rootView.findViewById(id);
      if (transactionRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new FragmentCancelTransactionBinding((LinearLayout) rootView, binding_header,
          transactionRecyclerView);
    }
    // The message names whichever of the two ids failed first, header or transactionRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
