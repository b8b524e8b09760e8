/*
 * Binds the fragment_main_wireless layout to a smaller set of typed fields: two MyTextView fields,
 * one LinearLayout container, an option list and a nested header binding. Both inflate overloads
 * end in bind, which also accepts a root inflated elsewhere. bind builds an instance only after
 * every required view is found.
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

public final class FragmentMainWirelessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingBalance;

  private FragmentMainWirelessBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ListView optionList,
      @NonNull MyTextView pendingBalance) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layoutPendingBalance = layoutPendingBalance;
    this.optionList = optionList;
    this.pendingBalance = pendingBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Any attachment is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_wireless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWirelessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Five IDs are required here, checked in this order, and the first one absent decides the
      // message.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header field stores this nested binding in place of the raw view.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentMainWirelessBinding((LinearLayout) rootView, availableBalance, binding_header,
          layoutPendingBalance, optionList, pendingBalance);
    }
    // id names the failed lookup; for an absent pending_balance, the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
