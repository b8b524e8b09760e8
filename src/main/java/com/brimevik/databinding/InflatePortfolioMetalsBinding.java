/*
 * Binds the inflate_portfolio_metals layout to typed fields for a circular metal image, a currency
 * row, and the metal's name, total value and unit texts. The inflate overloads create the tree
 * from the layout resource and then call bind. bind checks each required child in turn and builds
 * the immutable binding only when all five are present. The LinearLayout root is kept privately
 * and returned by getRoot.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;

public final class InflatePortfolioMetalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imgMetal;

  /**
   * Unlike the root-backed rows in the menu bindings, this LinearLayout is a separate child found
   * by its own id.
   */
  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final MyTextView metalName;

  @NonNull
  public final MyTextView metalTotalvalue;

  @NonNull
  public final MyTextView metalUnit;

  private InflatePortfolioMetalsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imgMetal, @NonNull LinearLayout llCurrency,
      @NonNull MyTextView metalName, @NonNull MyTextView metalTotalvalue,
      @NonNull MyTextView metalUnit) {
    this.rootView = rootView;
    this.imgMetal = imgMetal;
    this.llCurrency = llCurrency;
    this.metalName = metalName;
    this.metalTotalvalue = metalTotalvalue;
    this.metalUnit = metalUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePortfolioMetalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePortfolioMetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. Attachment
    // happens below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.inflate_portfolio_metals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePortfolioMetalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The checks run in order: img_metal, ll_currency, metal_name, metal_totalvalue, metal_unit.
    // The id variable always holds the id of the last view tried, so a break here reports exactly
    // the view that was absent.
    missingId: {
      id = R.id.img_metal;
      CircularImageView imgMetal = rootView.findViewById(id);
      if (imgMetal == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = rootView.findViewById(id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.metal_name;
      MyTextView metalName = rootView.findViewById(id);
      if (metalName == null) {
        break missingId;
      }

      id = R.id.metal_totalvalue;
      MyTextView metalTotalvalue = rootView.findViewById(id);
      if (metalTotalvalue == null) {
        break missingId;
      }

      id = R.id.metal_unit;
      MyTextView metalUnit = rootView.findViewById(id);
      if (metalUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new InflatePortfolioMetalsBinding((LinearLayout) rootView, imgMetal, llCurrency,
          metalName, metalTotalvalue, metalUnit);
    }
    // The message uses the resource name rather than the raw int, so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
