/*
 * Wraps the view tree of the fragment_cust_currency layout in typed, non-null fields so callers
 * skip repeated id lookups. Both inflate overloads end in bind, which finds each required child by
 * id in a fixed order. Only a tree that holds all four children yields an instance; otherwise a
 * NullPointerException names the first absent id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentCustCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final MyTextView currency;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MyButton submitCurrency;

  /**
   * Private, so an instance can only come from bind, which passes it views it has already checked
   * for null.
   */
  private FragmentCustCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull MyTextView currency,
      @NonNull RelativeLayout header, @NonNull MyButton submitCurrency) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.currency = currency;
    this.header = header;
    this.submitCurrency = submitCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and gets no layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. When
    // attachToParent is true the root is added by hand, which requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_cust_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both header and submit_currency are absent, id still holds
    // R.id.header when the break fires, and header is the id reported.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.submit_currency;
      MyButton submitCurrency = rootView.findViewById(id);
      if (submitCurrency == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; a root of another type fails here with a
      // ClassCastException even when all four children were found.
      return new FragmentCustCurrencyBinding((RelativeLayout) rootView, LinearLayout1, currency,
          header, submitCurrency);
    }
    // The full resource name, such as "com.brimevik:id/currency", shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
