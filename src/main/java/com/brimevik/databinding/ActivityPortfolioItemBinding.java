/*
 * Binds the activity_portfolio_item layout, whose root is a LinearLayout, to typed fields: an
 * ImageView and nine MyTextView labels. inflate creates the tree and passes it to bind. bind looks
 * up the ten children by ID in a fixed order and fails fast with a NullPointerException naming the
 * first one absent. The private constructor runs only after every lookup succeeds. Each call
 * builds a new binding for the tree it is given, so one made per inflated item refers only to that
 * item's views.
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

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ActivityPortfolioItemBinding implements ViewBinding {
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

  @NonNull
  public final MyTextView currentStatus;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final MyTextView totalCost;

  @NonNull
  public final MyTextView totalchange;

  @NonNull
  public final MyTextView transationFee;

  /**
   * Reached only from bind after all ten lookups returned non-null, so every field of an instance
   * is set.
   */
  private ActivityPortfolioItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView cryptoDate, @NonNull MyTextView cryptoName,
      @NonNull MyTextView cryptoPercentage, @NonNull MyTextView cryptoTotalvalue,
      @NonNull MyTextView cryptoValue, @NonNull MyTextView currentStatus,
      @NonNull ImageView imgCoin, @NonNull MyTextView totalCost, @NonNull MyTextView totalchange,
      @NonNull MyTextView transationFee) {
    this.rootView = rootView;
    this.cryptoDate = cryptoDate;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.cryptoValue = cryptoValue;
    this.currentStatus = currentStatus;
    this.imgCoin = imgCoin;
    this.totalCost = totalCost;
    this.totalchange = totalchange;
    this.transationFee = transationFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attaching is a separate addView call, made only when
    // asked for. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_portfolio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these IDs, whether it was inflated here or by a caller. Every call
   * looks the views up again.
   */
  @NonNull
  public static ActivityPortfolioItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when several are missing; only the first null is
      // ever named.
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

      id = R.id.current_status;
      MyTextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      // The one lookup typed as ImageView. The nine others must be MyTextView or a subclass, or
      // the assignment throws ClassCastException.
      id = R.id.img_coin;
      ImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.totalCost;
      MyTextView totalCost = rootView.findViewById(id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.totalchange;
      MyTextView totalchange = rootView.findViewById(id);
      if (totalchange == null) {
        break missingId;
      }

      id = R.id.transation_fee;
      MyTextView transationFee = rootView.findViewById(id);
      if (transationFee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The arguments must
      // match the constructor's order, since nine of them share the MyTextView type and a swap
      // would still compile.
      return new ActivityPortfolioItemBinding((LinearLayout) rootView, cryptoDate, cryptoName,
          cryptoPercentage, cryptoTotalvalue, cryptoValue, currentStatus, imgCoin, totalCost,
          totalchange, transationFee);
    }
    // Reached only by a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
