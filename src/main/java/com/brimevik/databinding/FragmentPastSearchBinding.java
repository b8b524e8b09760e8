/*
 * Binds the past-search layout's child views to typed final fields. inflate builds the tree from
 * the layout and delegates to bind, which can equally accept a root inflated elsewhere. Every
 * required child is found by ID before the private constructor runs, so a returned instance never
 * holds a null field, and the first missing view stops binding with its resource name in the
 * message.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentPastSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnBuy;

  @NonNull
  public final MyButton getMoreInfo;

  /**
   * Nested binding for the included header; header views are reached through it.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imgBackserach;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  private FragmentPastSearchBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnBuy,
      @NonNull MyButton getMoreInfo, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull ImageView imgBackserach, @NonNull ImageView imgProduct,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.getMoreInfo = getMoreInfo;
    this.header = header;
    this.imgBackserach = imgBackserach;
    this.imgProduct = imgProduct;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_past_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // failed; if img_product is absent, id is R.id.img_product and the two text views are never
    // searched.
    missingId: {
      id = R.id.btnBuy;
      MyButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.getMoreInfo;
      MyButton getMoreInfo = rootView.findViewById(id);
      if (getMoreInfo == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View until the null check passes, then handed to the header binding's
      // bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.img_backserach;
      ImageView imgBackserach = rootView.findViewById(id);
      if (imgBackserach == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tv_productDescription;
      TextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException unless the root is a
      // RelativeLayout.
      return new FragmentPastSearchBinding((RelativeLayout) rootView, btnBuy, getMoreInfo,
          binding_header, imgBackserach, imgProduct, tvProductDescription, tvProductName);
    }
    // Reports the missing view by resource name rather than raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
