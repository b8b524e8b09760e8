/*
 * Binds the infllate_portfolio_item layout, a portfolio row with a coin image loaded through
 * Volley and four texts: name, percentage, value and total value. It also exposes a currency
 * LinearLayout. The inflate overloads inflate the row and delegate to bind. bind resolves all six
 * children in a fixed order and throws, naming the first missing one, if the layout lacks any. The
 * class name and the layout name share the same spelling, which bind and inflate rely on.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InfllatePortfolioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoPercentage;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final NetworkImageView imgCoin;

  @NonNull
  public final LinearLayout llCurrency;

  private InfllatePortfolioItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoPercentage,
      @NonNull MyTextView cryptoTotalvalue, @NonNull MyTextView cryptoValue,
      @NonNull NetworkImageView imgCoin, @NonNull LinearLayout llCurrency) {
    this.rootView = rootView;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.cryptoValue = cryptoValue;
    this.imgCoin = imgCoin;
    this.llCurrency = llCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfllatePortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfllatePortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. Attachment is done separately, only when
    // attachToParent is true, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.infllate_portfolio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfllatePortfolioItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The six lookups run in this order: crypto_name, crypto_percentage, crypto_totalvalue,
    // crypto_value, img_coin, ll_currency. With, say, crypto_value and img_coin both absent, only
    // crypto_value is reported.
    missingId: {
      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_percentage;
      MyTextView cryptoPercentage = rootView.findViewById(id);
      if (cryptoPercentage == null) {
        break missingId;
      }

      id = R.id.crypto_totalvalue;
      MyTextView cryptoTotalvalue = rootView.findViewById(id);
      if (cryptoTotalvalue == null) {
        break missingId;
      }

      id = R.id.crypto_value;
      MyTextView cryptoValue = rootView.findViewById(id);
      if (cryptoValue == null) {
        break missingId;
      }

      id = R.id.img_coin;
      // The coin image is a Volley NetworkImageView, so the lookup's result is typed to it. A view
      // of another class under this id would fail at assignment with ClassCastException.
      NetworkImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = rootView.findViewById(id);
      if (llCurrency == null) {
        break missingId;
      }

      // The root is cast to LinearLayout instead of being found by id, so a different root type
      // throws here.
      return new InfllatePortfolioItemBinding((LinearLayout) rootView, cryptoName, cryptoPercentage,
          cryptoTotalvalue, cryptoValue, imgCoin, llCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
