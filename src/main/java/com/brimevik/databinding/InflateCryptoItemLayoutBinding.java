/*
 * Binds one crypto item layout: a LinearLayout root containing a CardView, two MyTextViews, an
 * arrow ImageView, a NetworkImageView chart and a view at img_metals. inflate builds the tree from
 * R.layout.inflate_crypto_item_layout and passes the root to bind. bind resolves the six children
 * in order and throws, naming the first missing one. A returned instance always has every field
 * set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateCryptoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCrypto;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final NetworkImageView imgChartTrade;

  /**
   * Typed as plain View, so any kind of view at img_metals satisfies the binding.
   */
  @NonNull
  public final View imgMetals;

  private InflateCryptoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCrypto, @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoValue,
      @NonNull ImageView imgArrow, @NonNull NetworkImageView imgChartTrade,
      @NonNull View imgMetals) {
    this.rootView = rootView;
    this.cardCrypto = cardCrypto;
    this.cryptoName = cryptoName;
    this.cryptoValue = cryptoValue;
    this.imgArrow = imgArrow;
    this.imgChartTrade = imgChartTrade;
    this.imgMetals = imgMetals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateCryptoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation. Attaching happens separately, and throws
   * NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static InflateCryptoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_crypto_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateCryptoItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error path knows which view was absent.
    int id;
    missingId: {
      id = R.id.card_crypto;
      CardView cardCrypto = rootView.findViewById(id);
      if (cardCrypto == null) {
        break missingId;
      }

      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_value;
      MyTextView cryptoValue = rootView.findViewById(id);
      if (cryptoValue == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_chart_trade;
      // The NetworkImageView type is inferred here, so a different view class at img_chart_trade
      // throws ClassCastException rather than breaking out.
      NetworkImageView imgChartTrade = rootView.findViewById(id);
      if (imgChartTrade == null) {
        break missingId;
      }

      id = R.id.img_metals;
      View imgMetals = rootView.findViewById(id);
      if (imgMetals == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a non-LinearLayout root throws
      // ClassCastException.
      return new InflateCryptoItemLayoutBinding((LinearLayout) rootView, cardCrypto, cryptoName,
          cryptoValue, imgArrow, imgChartTrade, imgMetals);
    }
    // Example: if card_crypto is missing, the first check breaks out and the message names
    // card_crypto. The other five are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
