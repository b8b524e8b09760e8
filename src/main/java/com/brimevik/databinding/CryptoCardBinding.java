/*
 * Maps the crypto_card layout to seven typed children beneath a LinearLayout root: five custom
 * text views for the crypto fields and two image views. Callers go through inflate, which passes
 * the inflated root to bind, or call bind on a view they already hold. bind walks the ids in a
 * fixed order and either builds the instance or throws with the first missing id's resource name.
 * All fields are final and set once in the private constructor.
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

public final class CryptoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private CryptoCardBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cryptoChange,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoPercentage,
      @NonNull MyTextView cryptoQty, @NonNull MyTextView cryptoValue, @NonNull ImageView imgArrow,
      @NonNull ImageView imgChart) {
    this.rootView = rootView;
    this.cryptoChange = cryptoChange;
    this.cryptoName = cryptoName;
    this.cryptoPercentage = cryptoPercentage;
    this.cryptoQty = cryptoQty;
    this.cryptoValue = cryptoValue;
    this.imgArrow = imgArrow;
    this.imgChart = imgChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps parent.addView in the other overload
    // from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crypto_card, parent, false);
    if (attachToParent) {
      // Runs after inflation so the added child is the fully built tree; with attachToParent true
      // and parent null this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoCardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks to one shared error path; for example, if crypto_qty is missing,
    // the three earlier lookups succeed, id is set to R.id.crypto_qty and control leaves the block
    // before crypto_value is searched.
    missingId: {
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

      // The cast comes last, after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new CryptoCardBinding((LinearLayout) rootView, cryptoChange, cryptoName,
          cryptoPercentage, cryptoQty, cryptoValue, imgArrow, imgChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
