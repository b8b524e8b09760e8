/*
 * Binds the crypto header layout and exposes eleven of its child views as typed final fields: a
 * portfolio LineChart, ImageView icons, a NetworkImageView logo, LinearLayout containers and
 * several MyTextView fields. Both inflate overloads return a detached LinearLayout root that goes
 * through bind. bind searches the ids in a fixed order and either builds the holder or throws
 * naming the first missing one.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateHeaderCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final LineChart chartPortfolio;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llMyPortfolio;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView tvChangeTxt;

  @NonNull
  public final MyTextView tvPercentage;

  @NonNull
  public final MyTextView tvPortfolioBalance;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Private so that instances exist only through bind, which has already checked all eleven views
   * for null.
   */
  private InflateHeaderCryptoBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountIcon,
      @NonNull LineChart chartPortfolio, @NonNull ImageView dropdownIcon,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llMyPortfolio,
      @NonNull NetworkImageView logoView, @NonNull LinearLayout stripLayout,
      @NonNull MyTextView tvChangeTxt, @NonNull MyTextView tvPercentage,
      @NonNull MyTextView tvPortfolioBalance, @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.chartPortfolio = chartPortfolio;
    this.dropdownIcon = dropdownIcon;
    this.imgArrow = imgArrow;
    this.llMyPortfolio = llMyPortfolio;
    this.logoView = logoView;
    this.stripLayout = stripLayout;
    this.tvChangeTxt = tvChangeTxt;
    this.tvPercentage = tvPercentage;
    this.tvPortfolioBalance = tvPortfolioBalance;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here and is done by addView below, so the inflater hands back the
    // layout root and not the parent; the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.inflate_header_crypto, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderCryptoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id first, so leaving the block early reports the view that was just
    // searched. Example: if every view through img_arrow is found but ll_my_portfolio is not, id
    // holds R.id.ll_my_portfolio and the remaining six ids are never checked.
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.chart_portfolio;
      // The view with id chart_portfolio must be the charting library's LineChart; a view of
      // another class with that id throws ClassCastException on this assignment.
      LineChart chartPortfolio = rootView.findViewById(id);
      if (chartPortfolio == null) {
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

      id = R.id.ll_my_portfolio;
      LinearLayout llMyPortfolio = rootView.findViewById(id);
      if (llMyPortfolio == null) {
        break missingId;
      }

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

      id = R.id.tv_change_txt;
      MyTextView tvChangeTxt = rootView.findViewById(id);
      if (tvChangeTxt == null) {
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

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // The root cast requires the bound view itself to be a LinearLayout, which matches what
      // getRoot returns.
      return new InflateHeaderCryptoBinding((LinearLayout) rootView, accountIcon, chartPortfolio,
          dropdownIcon, imgArrow, llMyPortfolio, logoView, stripLayout, tvChangeTxt, tvPercentage,
          tvPortfolioBalance, walletNoText);
    }
    // getResourceName gives the full package:type/entry name, so the example above produces a
    // message ending in id/ll_my_portfolio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
