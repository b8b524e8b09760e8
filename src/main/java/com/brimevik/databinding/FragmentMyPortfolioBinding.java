/*
 * Gives typed, final access to the views of the fragment_my_portfolio layout, whose root is a
 * FrameLayout. Either inflate overload creates the tree and passes its root to bind. bind checks
 * fourteen required ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. None of these views is wrapped in a nested
 * binding, so every field refers directly to a view found in the tree.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentMyPortfolioBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the received view to FrameLayout before storing it
   * here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final MyButton buyNowButton;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llCrypto;

  @NonNull
  public final LinearLayout llTotalPortfolio;

  @NonNull
  public final RelativeLayout pendingOrderLayout;

  @NonNull
  public final RecyclerView pendingOrderList;

  @NonNull
  public final RecyclerView portfolioList;

  @NonNull
  public final RelativeLayout recentActivityTitle;

  @NonNull
  public final MyTextView viewPendingOrder;

  @NonNull
  public final MyTextView viewyourac;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private FragmentMyPortfolioBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityList, @NonNull MyButton buyNowButton,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoTotalvalue,
      @NonNull MyTextView cryptoValue, @NonNull LinearLayout layout,
      @NonNull LinearLayout llCrypto, @NonNull LinearLayout llTotalPortfolio,
      @NonNull RelativeLayout pendingOrderLayout, @NonNull RecyclerView pendingOrderList,
      @NonNull RecyclerView portfolioList, @NonNull RelativeLayout recentActivityTitle,
      @NonNull MyTextView viewPendingOrder, @NonNull MyTextView viewyourac) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.buyNowButton = buyNowButton;
    this.cryptoName = cryptoName;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.cryptoValue = cryptoValue;
    this.layout = layout;
    this.llCrypto = llCrypto;
    this.llTotalPortfolio = llTotalPortfolio;
    this.pendingOrderLayout = pendingOrderLayout;
    this.pendingOrderList = pendingOrderList;
    this.portfolioList = portfolioList;
    this.recentActivityTitle = recentActivityTitle;
    this.viewPendingOrder = viewPendingOrder;
    this.viewyourac = viewyourac;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root is neither attached nor given container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater always gets false; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_portfolio, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyPortfolioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The only way out of this block other than the return is a break from a failed lookup.
    missingId: {
      // Lookups run in this order, so if activity_list and viewyourac are both absent, the
      // exception names only activity_list.
      id = R.id.activity_list;
      RecyclerView activityList = rootView.findViewById(R.id.activity_list);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.buyNowButton;
      // The id and the field follow different naming styles here; use R.id.buyNowButton as written
      // when changing the layout.
      MyButton buyNowButton = rootView.findViewById(R.id.buyNowButton);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(R.id.crypto_name);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_totalvalue;
      MyTextView cryptoTotalvalue = rootView.findViewById(R.id.crypto_totalvalue);
      if (cryptoTotalvalue == null) {
        break missingId;
      }

      id = R.id.crypto_value;
      MyTextView cryptoValue = rootView.findViewById(R.id.crypto_value);
      if (cryptoValue == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_crypto;
      LinearLayout llCrypto = rootView.findViewById(R.id.ll_crypto);
      if (llCrypto == null) {
        break missingId;
      }

      id = R.id.ll_total_portfolio;
      LinearLayout llTotalPortfolio = rootView.findViewById(R.id.ll_total_portfolio);
      if (llTotalPortfolio == null) {
        break missingId;
      }

      id = R.id.pendingOrderLayout;
      RelativeLayout pendingOrderLayout = rootView.findViewById(R.id.pendingOrderLayout);
      if (pendingOrderLayout == null) {
        break missingId;
      }

      id = R.id.pending_order_list;
      RecyclerView pendingOrderList = rootView.findViewById(R.id.pending_order_list);
      if (pendingOrderList == null) {
        break missingId;
      }

      id = R.id.portfolio_list;
      RecyclerView portfolioList = rootView.findViewById(R.id.portfolio_list);
      if (portfolioList == null) {
        break missingId;
      }

      id = R.id.recentActivityTitle;
      RelativeLayout recentActivityTitle = rootView.findViewById(R.id.recentActivityTitle);
      if (recentActivityTitle == null) {
        break missingId;
      }

      id = R.id.view_pending_order;
      MyTextView viewPendingOrder = rootView.findViewById(R.id.view_pending_order);
      if (viewPendingOrder == null) {
        break missingId;
      }

      id = R.id.viewyourac;
      MyTextView viewyourac = rootView.findViewById(R.id.viewyourac);
      if (viewyourac == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all fourteen lookups pass.
      return new FragmentMyPortfolioBinding((FrameLayout) rootView, activityList, buyNowButton,
          cryptoName, cryptoTotalvalue, cryptoValue, layout, llCrypto, llTotalPortfolio,
          pendingOrderLayout, pendingOrderList, portfolioList, recentActivityTitle, viewPendingOrder,
          viewyourac);
    }
    // Only reached after a break; the int id is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so it points at the exact id missing from
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
