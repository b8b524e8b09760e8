/*
 * Binds the fragment_crypto_detail layout and keeps fourteen required children: six MyTextView
 * controls under btn_ ids, five more MyTextView value fields, two ImageViews and a WebView. There
 * is no nested binding here, so bind is a flat run of fourteen id lookups followed by one
 * constructor call. Either inflate overload ends in bind, and a missing id ends in an exception
 * instead of a partially filled binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentCryptoDetailBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout here, unlike the LinearLayout roots of the other bindings in
   * this package.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView btn1d;

  @NonNull
  public final MyTextView btn1h;

  @NonNull
  public final MyTextView btn1m;

  @NonNull
  public final MyTextView btn1w;

  @NonNull
  public final MyTextView btn1y;

  @NonNull
  public final MyTextView btnAll;

  @NonNull
  public final MyTextView cryptoChange;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoPercentage;

  @NonNull
  public final MyTextView cryptoQty;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgChart;

  @NonNull
  public final WebView webViewChart;

  private FragmentCryptoDetailBinding(@NonNull FrameLayout rootView, @NonNull MyTextView btn1d,
      @NonNull MyTextView btn1h, @NonNull MyTextView btn1m, @NonNull MyTextView btn1w,
      @NonNull MyTextView btn1y, @NonNull MyTextView btnAll, @NonNull MyTextView cryptoChange,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoPercentage,
      @NonNull MyTextView cryptoQty, @NonNull MyTextView cryptoValue, @NonNull ImageView imgArrow,
      @NonNull ImageView imgChart, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.btn1d = btn1d;
    this.btn1h = btn1h;
    this.btn1m = btn1m;
    this.btn1w = btn1w;
    this.btn1y = btn1y;
    this.btnAll = btnAll;
    this.cryptoChange = cryptoChange;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoQty = cryptoQty;
    this.cryptoValue = cryptoValue;
    this.imgArrow = imgArrow;
    this.imgChart = imgChart;
    this.webViewChart = webViewChart;
  }

  /**
   * Returns FrameLayout, narrowing ViewBinding's View return type, so callers needing FrameLayout
   * methods need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; when attachToParent is true it must be non-null,
    // because the root is added to it directly.
    View root = inflater.inflate(R.layout.fragment_crypto_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The six btn_ entries are looked up first, so a layout missing both btn_1h and crypto_name
      // reports btn_1h.
      id = R.id.btn_1d;
      MyTextView btn1d = rootView.findViewById(id);
      if (btn1d == null) {
        break missingId;
      }

      id = R.id.btn_1h;
      MyTextView btn1h = rootView.findViewById(id);
      if (btn1h == null) {
        break missingId;
      }

      id = R.id.btn_1m;
      MyTextView btn1m = rootView.findViewById(id);
      if (btn1m == null) {
        break missingId;
      }

      id = R.id.btn_1w;
      MyTextView btn1w = rootView.findViewById(id);
      if (btn1w == null) {
        break missingId;
      }

      id = R.id.btn_1y;
      MyTextView btn1y = rootView.findViewById(id);
      if (btn1y == null) {
        break missingId;
      }

      id = R.id.btn_all;
      MyTextView btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.crypto_change;
      MyTextView cryptoChange = rootView.findViewById(id);
      if (cryptoChange == null) {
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

      id = R.id.crypto_qty;
      MyTextView cryptoQty = rootView.findViewById(id);
      if (cryptoQty == null) {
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

      id = R.id.img_chart;
      ImageView imgChart = rootView.findViewById(id);
      if (imgChart == null) {
        break missingId;
      }

      // The WebView is the last id checked; if only webViewChart is absent, the exception names
      // webViewChart and no binding is returned.
      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the layout's root type; if that root changes, this line
      // throws ClassCastException even though every child was found.
      return new FragmentCryptoDetailBinding((FrameLayout) rootView, btn1d, btn1h, btn1m, btn1w,
          btn1y, btnAll, cryptoChange, cryptoName, cryptoPercentage, cryptoQty, cryptoValue,
          imgArrow, imgChart, webViewChart);
    }
    // getResourceName converts the saved int back into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
