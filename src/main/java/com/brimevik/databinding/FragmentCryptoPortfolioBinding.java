/*
 * Binds the fragment_crypto_portfolio layout, a LinearLayout root with nineteen required children
 * drawn from several libraries: a charting LineChart, a Volley NetworkImageView, a Material
 * TabLayout, an AndroidX CardView, a RelativeLayout, and plain ImageViews, LinearLayouts,
 * MyTextViews and Views. Either inflate overload leads to bind, which walks the ids in a fixed
 * order, keeps each found view in a local and passes them all to the private constructor in one
 * call. The first absent id stops the walk and is reported by name, so no instance is ever created
 * with a missing view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentCryptoPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final CardView cardCryptoHeader;

  @NonNull
  public final LineChart chartPortfolio;

  @NonNull
  public final RelativeLayout cryptoframeContainer;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Looked up under R.id.layout; it is the root returned by getRoot only if the root itself
   * carries that id, since findViewById checks the root before its descendants.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llMyPortfolio;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final TabLayout tabPortfolio;

  @NonNull
  public final MyTextView tvBuySellGold;

  @NonNull
  public final MyTextView tvChangeTxt;

  @NonNull
  public final MyTextView tvCrypto;

  @NonNull
  public final MyTextView tvPercentage;

  @NonNull
  public final MyTextView tvPortfolioBalance;

  /**
   * Typed as plain View, so any widget with id view_tab satisfies the lookup; only its presence is
   * checked, never its class.
   */
  @NonNull
  public final View viewTab;

  @NonNull
  public final View viewTabs;

  @NonNull
  public final MyTextView walletNoText;

  private FragmentCryptoPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull CardView cardCryptoHeader,
      @NonNull LineChart chartPortfolio, @NonNull RelativeLayout cryptoframeContainer,
      @NonNull ImageView dropdownIcon, @NonNull ImageView imgArrow, @NonNull LinearLayout layout,
      @NonNull LinearLayout llMyPortfolio, @NonNull NetworkImageView logoView,
      @NonNull LinearLayout stripLayout, @NonNull TabLayout tabPortfolio,
      @NonNull MyTextView tvBuySellGold, @NonNull MyTextView tvChangeTxt,
      @NonNull MyTextView tvCrypto, @NonNull MyTextView tvPercentage,
      @NonNull MyTextView tvPortfolioBalance, @NonNull View viewTab, @NonNull View viewTabs,
      @NonNull MyTextView walletNoText) {
    // Assignments only; the references are fixed for the binding's lifetime because every field is
    // final.
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.cardCryptoHeader = cardCryptoHeader;
    this.chartPortfolio = chartPortfolio;
    this.cryptoframeContainer = cryptoframeContainer;
    this.dropdownIcon = dropdownIcon;
    this.imgArrow = imgArrow;
    this.layout = layout;
    this.llMyPortfolio = llMyPortfolio;
    this.logoView = logoView;
    this.stripLayout = stripLayout;
    this.tabPortfolio = tabPortfolio;
    this.tvBuySellGold = tvBuySellGold;
    this.tvChangeTxt = tvChangeTxt;
    this.tvCrypto = tvCrypto;
    this.tvPercentage = tvPercentage;
    this.tvPortfolioBalance = tvPortfolioBalance;
    this.viewTab = viewTab;
    this.viewTabs = viewTabs;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens in the next step, and only
    // works with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crypto_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoPortfolioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.card_crypto_header;
      // The assignment casts to CardView, so a view of any other class under this id throws
      // ClassCastException rather than reporting a missing view.
      CardView cardCryptoHeader = rootView.findViewById(id);
      if (cardCryptoHeader == null) {
        break missingId;
      }

      id = R.id.chart_portfolio;
      // bind only locates the LineChart and configures nothing on it.
      LineChart chartPortfolio = rootView.findViewById(id);
      if (chartPortfolio == null) {
        break missingId;
      }

      id = R.id.cryptoframe_container;
      RelativeLayout cryptoframeContainer = rootView.findViewById(id);
      if (cryptoframeContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = rootView.findViewById(id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_my_portfolio;
      LinearLayout llMyPortfolio = rootView.findViewById(id);
      if (llMyPortfolio == null) {
        break missingId;
      }

      // bind only finds the NetworkImageView; it sets no URL or image loader on it.
      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.tab_portfolio;
      TabLayout tabPortfolio = rootView.findViewById(id);
      if (tabPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_gold;
      MyTextView tvBuySellGold = rootView.findViewById(id);
      if (tvBuySellGold == null) {
        break missingId;
      }

      id = R.id.tv_change_txt;
      MyTextView tvChangeTxt = rootView.findViewById(id);
      if (tvChangeTxt == null) {
        break missingId;
      }

      id = R.id.tv_crypto;
      MyTextView tvCrypto = rootView.findViewById(id);
      if (tvCrypto == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      MyTextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_balance;
      MyTextView tvPortfolioBalance = rootView.findViewById(id);
      if (tvPortfolioBalance == null) {
        break missingId;
      }

      // view_tab and view_tabs are separate ids checked in sequence, so a layout holding only one
      // of them fails on whichever is missing, view_tab first.
      id = R.id.view_tab;
      View viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      View viewTabs = rootView.findViewById(id);
      if (viewTabs == null) {
        break missingId;
      }

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // Nineteen locals are passed by position; several share types such as MyTextView and
      // ImageView, so a swapped pair would still compile and bind the wrong views.
      return new FragmentCryptoPortfolioBinding((LinearLayout) rootView, accountIcon,
          cardCryptoHeader, chartPortfolio, cryptoframeContainer, dropdownIcon, imgArrow, layout,
          llMyPortfolio, logoView, stripLayout, tabPortfolio, tvBuySellGold, tvChangeTxt, tvCrypto,
          tvPercentage, tvPortfolioBalance, viewTab, viewTabs, walletNoText);
    }
    // For a layout without wallet_no_text, every earlier lookup passes and id last held
    // R.id.wallet_no_text, so the message ends in :id/wallet_no_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
