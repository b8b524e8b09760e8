/*
 * Holds typed references to the usage history layout: two text views, a pending layout, a ListView
 * and a nested header binding. Both inflate methods finish in bind, which searches the root's tree
 * for each view in field order and binds the header through HeaderLayoutFragmentBinding. It then
 * either returns an instance with every field set or throws NullPointerException naming the first
 * missing id.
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
import com.brimevik.customui.MyTextView;

public final class FragmentUsageHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView billCycleText;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView planTypeText;

  @NonNull
  public final LinearLayout showPendingLayout;

  /**
   * The ListView as found in the layout; this class sets no adapter or data on it.
   */
  @NonNull
  public final ListView transList;

  private FragmentUsageHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView billCycleText, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull MyTextView planTypeText, @NonNull LinearLayout showPendingLayout,
      @NonNull ListView transList) {
    this.rootView = rootView;
    this.billCycleText = billCycleText;
    this.header = header;
    this.planTypeText = planTypeText;
    this.showPendingLayout = showPendingLayout;
    this.transList = transList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usage_history, parent, false);
    // attachToParent adds the root to parent after inflation; the inflater itself is always told
    // not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Order matters only for the error: with bill_cycle_text and trans_list both absent, the break
    // happens at bill_cycle_text and that name is reported.
    missingId: {
      id = R.id.bill_cycle_text;
      MyTextView billCycleText = rootView.findViewById(id);
      if (billCycleText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.plan_type_text;
      MyTextView planTypeText = rootView.findViewById(id);
      if (planTypeText == null) {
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

      return new FragmentUsageHistoryBinding((LinearLayout) rootView, billCycleText, binding_header,
          planTypeText, showPendingLayout, transList);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
