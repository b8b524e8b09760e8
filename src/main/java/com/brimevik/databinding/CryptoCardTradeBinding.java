/*
 * Binds the crypto_card_trade layout, a LinearLayout with name and value text views, an arrow
 * image and a Volley NetworkImageView for the chart. inflate always ends in bind, which resolves
 * the four children in order and throws a NullPointerException naming the first absent id, so
 * every field of a returned instance is non-null.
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
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class CryptoCardTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final ImageView imgArrow;

  /**
   * A Volley NetworkImageView loads its image from a URL through an ImageLoader; the binding only
   * holds the reference and starts no request.
   */
  @NonNull
  public final NetworkImageView imgChartTrade;

  private CryptoCardTradeBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cryptoName,
      @NonNull MyTextView cryptoValue, @NonNull ImageView imgArrow,
      @NonNull NetworkImageView imgChartTrade) {
    this.rootView = rootView;
    this.cryptoName = cryptoName;
    this.cryptoValue = cryptoValue;
    this.imgArrow = imgArrow;
    this.imgChartTrade = imgChartTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoCardTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoCardTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens separately below
    // so the returned root is this layout's LinearLayout.
    View root = inflater.inflate(R.layout.crypto_card_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoCardTradeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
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
      // The lookup casts to NetworkImageView, so this id must be on that class in the layout or a
      // ClassCastException is thrown.
      NetworkImageView imgChartTrade = rootView.findViewById(id);
      if (imgChartTrade == null) {
        break missingId;
      }

      return new CryptoCardTradeBinding((LinearLayout) rootView, cryptoName, cryptoValue, imgArrow,
          imgChartTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
