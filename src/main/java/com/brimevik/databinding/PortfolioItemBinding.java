/*
 * Binds the portfolio_item layout: a LinearLayout root, five MyTextView fields and a Volley
 * NetworkImageView. Creation always goes through bind, either directly on an existing root or
 * after one of the inflate overloads builds the tree. bind resolves the six children once and
 * throws if one is missing, so the fields are never null afterwards.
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

public final class PortfolioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cryptoDate;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoPercentage;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  @NonNull
  public final MyTextView cryptoValue;

  /**
   * A Volley NetworkImageView, which loads its bitmap once the caller gives it a URL together with
   * an ImageLoader.
   */
  @NonNull
  public final NetworkImageView imgCoin;

  private PortfolioItemBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cryptoDate,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoPercentage,
      @NonNull MyTextView cryptoTotalvalue, @NonNull MyTextView cryptoValue,
      @NonNull NetworkImageView imgCoin) {
    this.rootView = rootView;
    this.cryptoDate = cryptoDate;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.cryptoValue = cryptoValue;
    this.imgCoin = imgCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the returned View is the
    // item root itself and not parent.
    View root = inflater.inflate(R.layout.portfolio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from crypto_date to img_coin. For example, a layout lacking only img_coin passes
    // the first five checks, then breaks with id equal to R.id.img_coin.
    missingId: {
      id = R.id.crypto_date;
      MyTextView cryptoDate = rootView.findViewById(id);
      if (cryptoDate == null) {
        break missingId;
      }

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
      NetworkImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      return new PortfolioItemBinding((LinearLayout) rootView, cryptoDate, cryptoName,
          cryptoPercentage, cryptoTotalvalue, cryptoValue, imgCoin);
    }
    // Signals the missing view as a NullPointerException carrying its resource name, instead of
    // returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
