/*
 * Provides typed access to the crypto_table_view_dialog_layout: a title, cancel and confirm
 * buttons, and nine text views for gas limit, gas price and network fee at low, medium and high
 * levels. The inflate overloads build the tree and pass its LinearLayout root to bind, which looks
 * up all twelve children and throws naming the first one missing. The binding only holds
 * references; filling the values and wiring the buttons is left to whatever code uses the
 * instance.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class CryptoTableViewDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelButton and confirmButton are custom MyButton instances; the binding attaches no click
   * listeners, so they do nothing until the caller sets them.
   */
  @NonNull
  public final MyButton cancelButton;

  @NonNull
  public final MyButton confirmButton;

  /**
   * bind checks the nine gas fields in alphabetical order of their id names, high first, then low,
   * then medium, not in order of level.
   */
  @NonNull
  public final MyTextView highGasLimit;

  @NonNull
  public final MyTextView highGasPrice;

  @NonNull
  public final MyTextView highNetworkFee;

  @NonNull
  public final MyTextView lowGasLimit;

  @NonNull
  public final MyTextView lowGasPrice;

  @NonNull
  public final MyTextView lowNetworkFee;

  @NonNull
  public final MyTextView mediumGasLimit;

  @NonNull
  public final MyTextView mediumGasPrice;

  @NonNull
  public final MyTextView mediumNetworkFee;

  @NonNull
  public final MyTextView titleName;

  private CryptoTableViewDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton cancelButton, @NonNull MyButton confirmButton,
      @NonNull MyTextView highGasLimit, @NonNull MyTextView highGasPrice,
      @NonNull MyTextView highNetworkFee, @NonNull MyTextView lowGasLimit,
      @NonNull MyTextView lowGasPrice, @NonNull MyTextView lowNetworkFee,
      @NonNull MyTextView mediumGasLimit, @NonNull MyTextView mediumGasPrice,
      @NonNull MyTextView mediumNetworkFee, @NonNull MyTextView titleName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.highGasLimit = highGasLimit;
    this.highGasPrice = highGasPrice;
    this.highNetworkFee = highNetworkFee;
    this.lowGasLimit = lowGasLimit;
    this.lowGasPrice = lowGasPrice;
    this.lowNetworkFee = lowNetworkFee;
    this.mediumGasLimit = mediumGasLimit;
    this.mediumGasPrice = mediumGasPrice;
    this.mediumNetworkFee = mediumNetworkFee;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoTableViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-specific layout params; once added to a
    // container it receives that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoTableViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; if it attached, inflate would return parent instead
    // of this layout's root and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.crypto_table_view_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoTableViewDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Twelve lookups, each breaking out on null; for example, with lowGasPrice absent, the six
    // earlier lookups succeed, id becomes R.id.lowGasPrice and the message names it.
    missingId: {
      id = R.id.cancelButton;
      MyButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MyButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.highGasLimit;
      MyTextView highGasLimit = rootView.findViewById(id);
      if (highGasLimit == null) {
        break missingId;
      }

      id = R.id.highGasPrice;
      MyTextView highGasPrice = rootView.findViewById(id);
      if (highGasPrice == null) {
        break missingId;
      }

      id = R.id.highNetworkFee;
      MyTextView highNetworkFee = rootView.findViewById(id);
      if (highNetworkFee == null) {
        break missingId;
      }

      id = R.id.lowGasLimit;
      MyTextView lowGasLimit = rootView.findViewById(id);
      if (lowGasLimit == null) {
        break missingId;
      }

      id = R.id.lowGasPrice;
      MyTextView lowGasPrice = rootView.findViewById(id);
      if (lowGasPrice == null) {
        break missingId;
      }

      id = R.id.lowNetworkFee;
      MyTextView lowNetworkFee = rootView.findViewById(id);
      if (lowNetworkFee == null) {
        break missingId;
      }

      id = R.id.mediumGasLimit;
      MyTextView mediumGasLimit = rootView.findViewById(id);
      if (mediumGasLimit == null) {
        break missingId;
      }

      id = R.id.mediumGasPrice;
      MyTextView mediumGasPrice = rootView.findViewById(id);
      if (mediumGasPrice == null) {
        break missingId;
      }

      id = R.id.mediumNetworkFee;
      MyTextView mediumNetworkFee = rootView.findViewById(id);
      if (mediumNetworkFee == null) {
        break missingId;
      }

      id = R.id.title_name;
      MyTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the MyTextView type, so
      // swapping two would still compile and bind the wrong views.
      return new CryptoTableViewDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          confirmButton, highGasLimit, highGasPrice, highNetworkFee, lowGasLimit, lowGasPrice,
          lowNetworkFee, mediumGasLimit, mediumGasPrice, mediumNetworkFee, titleName);
    }
    // getResourceName returns the id as package:type/entry, so the message names the layout id the
    // view was expected under.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
