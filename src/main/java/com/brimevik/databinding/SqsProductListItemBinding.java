/*
 * Binds the sqs_product_list_item layout, giving callers its LinearLayout root plus a MyButton, a
 * NetworkImageView, three MyTextViews and a RadioButton as final fields. inflate creates the tree
 * from the layout resource and calls bind. bind looks the six children up in a fixed order and
 * constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class SqsProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton cancelBtn;

  @NonNull
  public final NetworkImageView imageSupplier;

  @NonNull
  public final MyTextView productDesc;

  @NonNull
  public final MyTextView productName;

  @NonNull
  public final MyTextView productPrice;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private, so bind is the only path that creates an instance, and every view is checked non-null
   * before it gets here.
   */
  private SqsProductListItemBinding(@NonNull LinearLayout rootView, @NonNull MyButton cancelBtn,
      @NonNull NetworkImageView imageSupplier, @NonNull MyTextView productDesc,
      @NonNull MyTextView productName, @NonNull MyTextView productPrice,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageSupplier = imageSupplier;
    this.productDesc = productDesc;
    this.productName = productName;
    this.productPrice = productPrice;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqsProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root comes back detached yet with layout params built for the
   * parent, so the caller remains responsible for adding it.
   */
  @NonNull
  public static SqsProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sqs_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqsProductListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // The order here decides the reported id: if cancel_btn is present but both productDesc and
    // radioButton are missing, the search stops at productDesc and later ids are never looked up.
    missingId: {
      id = R.id.cancel_btn;
      MyButton cancelBtn = (MyButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.imageSupplier;
      NetworkImageView imageSupplier = (NetworkImageView) rootView.findViewById(id);
      if (imageSupplier == null) {
        break missingId;
      }

      id = R.id.productDesc;
      MyTextView productDesc = (MyTextView) rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.productName;
      MyTextView productName = (MyTextView) rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      MyTextView productPrice = (MyTextView) rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new SqsProductListItemBinding((LinearLayout) rootView, cancelBtn, imageSupplier,
          productDesc, productName, productPrice, radioButton);
    }
    // Reached only through one of the six breaks, so id always holds the id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
