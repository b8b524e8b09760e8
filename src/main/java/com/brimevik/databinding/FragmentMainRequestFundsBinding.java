/*
 * Binds the fragment_main_request_funds layout's required views to public final fields so a
 * fragment can read and update them directly. Inflation goes through either inflate overload, and
 * both end in bind; bind can also be given a root built elsewhere. Each required child is looked
 * up by ID in a fixed order, and the header view is wrapped in its own binding. The private
 * constructor runs only when nothing was absent, so no field is ever null.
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

public final class FragmentMainRequestFundsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView cryptoBalance;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingBalance;

  private FragmentMainRequestFundsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView cryptoBalance,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ListView optionList, @NonNull MyTextView pendingBalance) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.cryptoBalance = cryptoBalance;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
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
  public static FragmentMainRequestFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRequestFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the layout's own root. Attachment, when
    // requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_request_funds, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRequestFundsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.available_balance;
      // If the layout holds two views with this ID, findViewById returns the first one its
      // depth-first search reaches, and the field gets that one.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header field keeps this nested binding, so the header's children are reached through
      // it rather than by new lookups.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMainRequestFundsBinding((LinearLayout) rootView, availableBalance,
          cryptoBalance, binding_header, layoutAvailableBalance, layoutCryptoBalance,
          layoutPendingBalance, optionList, pendingBalance);
    }
    // Example: if only crypto_balance is absent, the block breaks with id set to
    // R.id.crypto_balance, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
