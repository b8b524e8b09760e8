/*
 * Binds the sqs_product_list_item_new layout, exposing its LinearLayout root, two MyTextViews, a
 * NetworkImageView and a plain ImageView through final fields. bind checks all four children in
 * declaration order before the private constructor runs. Both inflate overloads end by calling
 * bind, so a missing child surfaces at inflation time instead of at first use.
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

public final class SqsProductListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnBuy;

  @NonNull
  public final NetworkImageView imageSupplier;

  @NonNull
  public final ImageView imageSupplier1;

  @NonNull
  public final MyTextView productName;

  private SqsProductListItemNewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnBuy,
      @NonNull NetworkImageView imageSupplier, @NonNull ImageView imageSupplier1,
      @NonNull MyTextView productName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imageSupplier = imageSupplier;
    this.imageSupplier1 = imageSupplier1;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqsProductListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind's exception is not caught here, so a layout resource lacking one of the four ids makes
   * inflate itself throw.
   */
  @NonNull
  public static SqsProductListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sqs_product_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqsProductListItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btnBuy;
      MyTextView btnBuy = (MyTextView) rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // R.id.imageSupplier is one constant shared by every layout that declares that id, so the
      // lookup only means something because it is scoped to this rootView.
      id = R.id.imageSupplier;
      NetworkImageView imageSupplier = (NetworkImageView) rootView.findViewById(id);
      if (imageSupplier == null) {
        break missingId;
      }

      // imageSupplier1 has its own id, so it and imageSupplier are found independently, and their
      // field types differ: NetworkImageView versus ImageView.
      id = R.id.imageSupplier1;
      ImageView imageSupplier1 = (ImageView) rootView.findViewById(id);
      if (imageSupplier1 == null) {
        break missingId;
      }

      id = R.id.productName;
      MyTextView productName = (MyTextView) rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      return new SqsProductListItemNewBinding((LinearLayout) rootView, btnBuy, imageSupplier,
          imageSupplier1, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
