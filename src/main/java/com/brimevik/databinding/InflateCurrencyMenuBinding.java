/*
 * Binds a currency menu entry whose root is a RelativeLayout holding one MyTextView, crypto_name.
 * inflate creates the tree from R.layout.inflate_currency_menu and passes the root to bind. bind
 * returns an instance or throws when crypto_name is absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateCurrencyMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cryptoName;

  private InflateCurrencyMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView cryptoName) {
    this.rootView = rootView;
    this.cryptoName = cryptoName;
  }

  /**
   * Returns RelativeLayout rather than LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateCurrencyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateCurrencyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation; with attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.inflate_currency_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateCurrencyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new InflateCurrencyMenuBinding((RelativeLayout) rootView, cryptoName);
    }
    // With one lookup, the message can only name crypto_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
