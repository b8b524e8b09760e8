/*
 * Binds a portfolio row layout whose LinearLayout root holds four MyTextViews: crypto_name,
 * crypto_percentage, crypto_totalvalue and current_status. inflate creates the tree from
 * R.layout.inflate_activity_portfolio and passes the root to bind. bind returns an instance only
 * when all four are found.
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
import com.brimevik.customui.MyTextView;

public final class InflateActivityPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoPercentage;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  @NonNull
  public final MyTextView currentStatus;

  private InflateActivityPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoPercentage,
      @NonNull MyTextView cryptoTotalvalue, @NonNull MyTextView currentStatus) {
    this.rootView = rootView;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.currentStatus = currentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateActivityPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent is used only for layout parameters. When it is true, the
   * root is added by hand, and a null parent throws NullPointerException.
   */
  @NonNull
  public static InflateActivityPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_activity_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateActivityPortfolioBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error message can name it.
    int id;
    // Lookups stop at the first null. Example: with crypto_percentage missing, crypto_totalvalue
    // and current_status are never checked.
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

      id = R.id.current_status;
      MyTextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new InflateActivityPortfolioBinding((LinearLayout) rootView, cryptoName,
          cryptoPercentage, cryptoTotalvalue, currentStatus);
    }
    // Converts the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
