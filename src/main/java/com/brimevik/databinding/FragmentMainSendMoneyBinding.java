/*
 * Binds the fragment_main_send_money layout to typed, non-null view fields. The inflate overloads
 * create the view tree and hand its root to bind, and bind alone serves a root inflated by other
 * means. Lookups run one required ID at a time, and the header is turned into a nested binding.
 * Only a full set of views reaches the private constructor, while any lookup that returns null
 * ends in a NullPointerException naming the ID.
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

public final class FragmentMainSendMoneyBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind, which ensures each argument was found.
   */
  private FragmentMainSendMoneyBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMainSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the call returns the layout root that bind expects, while a
    // given parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_send_money, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSendMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before searching, which lets the code after the block report
      // the right one.
      id = R.id.available_balance;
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
      // Runs only after the header view was found, so the nested bind never receives null.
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

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentMainSendMoneyBinding((LinearLayout) rootView, availableBalance,
          cryptoBalance, binding_header, layoutAvailableBalance, layoutCryptoBalance,
          layoutPendingBalance, optionList, pendingBalance);
    }
    // Example: with only option_list absent, the six earlier lookups pass, id becomes
    // R.id.option_list, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
