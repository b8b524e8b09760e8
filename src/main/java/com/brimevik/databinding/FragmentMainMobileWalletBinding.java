/*
 * Binds the fragment_main_mobile_wallet layout's required views, three MyTextView fields with
 * their containers, an option list and a header, to public final fields. Either inflate method
 * creates the layout and passes its root to bind, which can also be called directly on a root
 * inflated elsewhere. bind checks every required child in a fixed order. It builds the instance
 * through the private constructor only after all of them are found, so the fields are never null.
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

public final class FragmentMainMobileWalletBinding implements ViewBinding {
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
   * Only bind calls this, after all lookups succeed; nothing here checks the arguments again.
   */
  private FragmentMainMobileWalletBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMainMobileWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMobileWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Passing parent
    // still lets the root pick up layout parameters suited to that container.
    View root = inflater.inflate(R.layout.fragment_main_mobile_wallet, parent, false);
    if (attachToParent) {
      // Attachment is done by hand, and a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMobileWalletBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.available_balance;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view with this ID but another class therefore fails with ClassCastException
      // instead of the missing-view error.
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
      // Only the header view itself is checked here; its inner views are left to the nested
      // binding's bind.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentMainMobileWalletBinding((LinearLayout) rootView, availableBalance,
          cryptoBalance, binding_header, layoutAvailableBalance, layoutCryptoBalance,
          layoutPendingBalance, optionList, pendingBalance);
    }
    // id still holds the failed lookup's ID, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
