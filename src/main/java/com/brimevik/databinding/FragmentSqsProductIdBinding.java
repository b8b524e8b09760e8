/*
 * Holds typed references to the views of the fragment_sqs_product_id layout, so callers need no
 * findViewById of their own. Control enters through inflate, which builds the view tree and hands
 * it to bind, or through bind directly when a tree already exists. bind resolves every view by id
 * and then calls the private constructor, which only stores them. The header entry is a nested
 * HeaderLayoutFragmentBinding rather than a raw view. Every field is final, so a built instance
 * keeps the same views for its whole life.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentSqsProductIdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnBuy;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final MyButton getMoreInfo;

  @NonNull
  public final LinearLayout goBackLayout;

  /**
   * Not a view but the binding that HeaderLayoutFragmentBinding.bind produced from the view with
   * id header; reach the header's children through it.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imgBackserach;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final ImageView prod123;

  @NonNull
  public final MyTextView productDescription;

  @NonNull
  public final MyTextView productDetails;

  /**
   * A Volley NetworkImageView, so its picture is set from a URL with an ImageLoader rather than
   * from a local drawable.
   */
  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final MyTextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLivecapture;

  @NonNull
  public final TextView tvSerachAgain;

  @NonNull
  public final MyTextView txtDebitCardBalance;

  @NonNull
  public final MyTextView txtDebitCardType;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the single call in bind.
   */
  private FragmentSqsProductIdBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnBuy,
      @NonNull LinearLayout dataLayout, @NonNull MyButton getMoreInfo,
      @NonNull LinearLayout goBackLayout, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull ImageView imgBackserach, @NonNull LinearLayout layoutBalance,
      @NonNull LinearLayout noResultLayout, @NonNull ImageView prod123,
      @NonNull MyTextView productDescription, @NonNull MyTextView productDetails,
      @NonNull NetworkImageView productImage, @NonNull MyTextView productName,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLivecapture,
      @NonNull TextView tvSerachAgain, @NonNull MyTextView txtDebitCardBalance,
      @NonNull MyTextView txtDebitCardType) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.dataLayout = dataLayout;
    this.getMoreInfo = getMoreInfo;
    this.goBackLayout = goBackLayout;
    this.header = header;
    this.imgBackserach = imgBackserach;
    this.layoutBalance = layoutBalance;
    this.noResultLayout = noResultLayout;
    this.prod123 = prod123;
    this.productDescription = productDescription;
    this.productDetails = productDetails;
    this.productImage = productImage;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.rlLivecapture = rlLivecapture;
    this.tvSerachAgain = tvSerachAgain;
    this.txtDebitCardBalance = txtDebitCardBalance;
    this.txtDebitCardType = txtDebitCardType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSqsProductIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSqsProductIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params only, and the returned view is the
    // layout's own root rather than the parent, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_sqs_product_id, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSqsProductIdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below, with
    // id still holding the last id tried. For example, if btnBuy and dataLayout are found but
    // getMoreInfo is not, id is R.id.getMoreInfo at the break and the exception names that
    // resource.
    missingId: {
      id = R.id.btnBuy;
      MyButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.getMoreInfo;
      MyButton getMoreInfo = rootView.findViewById(id);
      if (getMoreInfo == null) {
        break missingId;
      }

      id = R.id.goBackLayout;
      LinearLayout goBackLayout = rootView.findViewById(id);
      if (goBackLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view goes to the nested binding's bind, and that binding, not the raw view, is
      // what the constructor stores.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.img_backserach;
      ImageView imgBackserach = rootView.findViewById(id);
      if (imgBackserach == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      LinearLayout noResultLayout = rootView.findViewById(id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.prod123;
      ImageView prod123 = rootView.findViewById(id);
      if (prod123 == null) {
        break missingId;
      }

      id = R.id.product_description;
      MyTextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDetails;
      MyTextView productDetails = rootView.findViewById(id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.productImage;
      NetworkImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      MyTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_livecapture;
      RelativeLayout rlLivecapture = rootView.findViewById(id);
      if (rlLivecapture == null) {
        break missingId;
      }

      id = R.id.tv_serachAgain;
      TextView tvSerachAgain = rootView.findViewById(id);
      if (tvSerachAgain == null) {
        break missingId;
      }

      id = R.id.txtDebitCardBalance;
      MyTextView txtDebitCardBalance = rootView.findViewById(id);
      if (txtDebitCardBalance == null) {
        break missingId;
      }

      id = R.id.txtDebitCardType;
      MyTextView txtDebitCardType = rootView.findViewById(id);
      if (txtDebitCardType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a view of any other type
      // would throw ClassCastException here.
      return new FragmentSqsProductIdBinding((LinearLayout) rootView, btnBuy, dataLayout,
          getMoreInfo, goBackLayout, binding_header, imgBackserach, layoutBalance, noResultLayout,
          prod123, productDescription, productDetails, productImage, productName, recyclerView,
          rlLivecapture, tvSerachAgain, txtDebitCardBalance, txtDebitCardType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
