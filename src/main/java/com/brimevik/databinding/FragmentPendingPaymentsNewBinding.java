/*
 * Binds the newer pending-payments layout: a LinearLayout root with an included titled header and
 * a ListView. inflate builds the tree and calls bind, which checks the header, wraps it in
 * InflateHeaderWithTitleBinding, then checks the list before constructing the instance; the first
 * absent view ends binding with a NullPointerException naming it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentPendingPaymentsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as InflateHeaderWithTitleBinding, so the included header's views come from that binding.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ListView listItems;

  private FragmentPendingPaymentsNewBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ListView listItems) {
    this.rootView = rootView;
    this.header = header;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingPaymentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPaymentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the root gets the parent's layout parameters but stays detached
    // until the check below.
    View root = inflater.inflate(R.layout.fragment_pending_payments_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPaymentsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the header lookup fails, id is R.id.header and the list is never searched.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.listItems;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentPendingPaymentsNewBinding((LinearLayout) rootView, binding_header,
          listItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
