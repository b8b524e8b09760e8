/*
 * Binds the fragment_request_fund layout to typed fields for its amount, PIN, mobile and
 * description inputs, the tip and shipping checkboxes with their images and rows, the dropdown
 * image, the request button and the titled header. Both inflate overloads inflate the layout
 * without letting the inflater attach it and then hand the root to bind. bind resolves each
 * required id in a fixed order, throws on the first one that is missing, and only then builds the
 * instance through the private constructor.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyEditText;

/**
 * The fields are final and set once in the constructor, so a binding always describes the single
 * view tree it was built from.
 */
public final class FragmentRequestFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final CheckBox hasTip;

  /**
   * Holds a binding over the included titled header, not the raw view, so header children are
   * reached through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final Button requestFundsBtn;

  @NonNull
  public final CheckBox requestShippingAddress;

  @NonNull
  public final ImageView requestShippingImage;

  @NonNull
  public final LinearLayout requestShippingLayout;

  @NonNull
  public final ImageView requestTipImage;

  @NonNull
  public final LinearLayout requestTipLayout;

  /**
   * Argument order must match the new call at the end of bind. A swapped pair of same-typed views,
   * such as the two image views or the two layouts, would compile and silently wire the wrong
   * views.
   */
  private FragmentRequestFundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etAmount, @NonNull ActionEditText etDescription,
      @NonNull MyEditText etPin, @NonNull CheckBox hasTip,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull Button requestFundsBtn,
      @NonNull CheckBox requestShippingAddress, @NonNull ImageView requestShippingImage,
      @NonNull LinearLayout requestShippingLayout, @NonNull ImageView requestTipImage,
      @NonNull LinearLayout requestTipLayout) {
    this.rootView = rootView;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.hasTip = hasTip;
    this.header = header;
    this.requestFundsBtn = requestFundsBtn;
    this.requestShippingAddress = requestShippingAddress;
    this.requestShippingImage = requestShippingImage;
    this.requestShippingLayout = requestShippingLayout;
    this.requestTipImage = requestTipImage;
    this.requestTipLayout = requestTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_request_fund, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id that cannot be found stops the lookups and leads to the throw after the labeled
   * block.
   */
  @NonNull
  public static FragmentRequestFundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every break leaves id set to the id whose lookup returned null. The code after the block
    // uses that value to name the missing view.
    missingId: {
      id = R.id.dropDownView;
      ImageView dropDownView = (ImageView) rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = (MyEditText) rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = (MyEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      // A view under this id that is not an ActionEditText fails this cast with ClassCastException
      // before the null check runs.
      ActionEditText etDescription = (ActionEditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = (MyEditText) rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.has_tip;
      CheckBox hasTip = (CheckBox) rootView.findViewById(id);
      if (hasTip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Resolved before the button, shipping and tip lookups, so any exception the header binding
      // raises comes ahead of a later missing id.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.request_funds_btn;
      Button requestFundsBtn = (Button) rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.requestShippingAddress;
      CheckBox requestShippingAddress = (CheckBox) rootView.findViewById(id);
      if (requestShippingAddress == null) {
        break missingId;
      }

      id = R.id.requestShippingImage;
      ImageView requestShippingImage = (ImageView) rootView.findViewById(id);
      if (requestShippingImage == null) {
        break missingId;
      }

      id = R.id.requestShippingLayout;
      // These rows are cast to LinearLayout, so a layout change to another container type under
      // the same id fails here.
      LinearLayout requestShippingLayout = (LinearLayout) rootView.findViewById(id);
      if (requestShippingLayout == null) {
        break missingId;
      }

      id = R.id.requestTipImage;
      ImageView requestTipImage = (ImageView) rootView.findViewById(id);
      if (requestTipImage == null) {
        break missingId;
      }

      id = R.id.requestTipLayout;
      LinearLayout requestTipLayout = (LinearLayout) rootView.findViewById(id);
      if (requestTipLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all lookups succeed, so a root of
      // another class fails with ClassCastException at this point.
      return new FragmentRequestFundBinding((LinearLayout) rootView, dropDownView, etAccMobile,
          etAmount, etDescription, etPin, hasTip, binding_header, requestFundsBtn,
          requestShippingAddress, requestShippingImage, requestShippingLayout, requestTipImage,
          requestTipLayout);
    }
    // getResourceName gives the full resource name of the id, so the exception message names the
    // view as declared in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
