/*
 * Holds typed references to the child views of the order-form layout so callers skip repeated
 * lookups. Both inflate methods build the view tree and then reach bind, which can also take a
 * root inflated elsewhere. bind checks each required child by ID in a fixed order, wraps the
 * included header in its own binding, and only then calls the private constructor, so no field of
 * a returned instance is null.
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
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentOrderFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  /**
   * Holds a nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imgBackserach;

  @NonNull
  public final RelativeLayout rlHomecapture;

  @NonNull
  public final MyTextView tvAmount;

  @NonNull
  public final MyTextView tvOrderDate;

  @NonNull
  public final MyTextView tvOrderFor;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final MyTextView tvPaidto;

  @NonNull
  public final TextView tvViewpayment;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentOrderFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout availableBalanceLayout, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull ImageView imgBackserach, @NonNull RelativeLayout rlHomecapture,
      @NonNull MyTextView tvAmount, @NonNull MyTextView tvOrderDate, @NonNull MyTextView tvOrderFor,
      @NonNull TextView tvOrderNo, @NonNull MyTextView tvPaidto, @NonNull TextView tvViewpayment) {
    this.rootView = rootView;
    this.availableBalanceLayout = availableBalanceLayout;
    this.header = header;
    this.imgBackserach = imgBackserach;
    this.rlHomecapture = rlHomecapture;
    this.tvAmount = tvAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderFor = tvOrderFor;
    this.tvOrderNo = tvOrderNo;
    this.tvPaidto = tvPaidto;
    this.tvViewpayment = tvViewpayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the root take the parent's layout parameters while
    // attachment waits for the addView below.
    View root = inflater.inflate(R.layout.fragment_order_form, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if tv_amount is absent, the first four lookups succeed, id is left as
    // R.id.tv_amount at the break, and the later views are never searched.
    missingId: {
      id = R.id.availableBalanceLayout;
      // The typed assignment casts the found view, so a view with this ID but another class throws
      // ClassCastException.
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to the header binding's bind method, not
      // stored directly.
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

      id = R.id.rl_homecapture;
      RelativeLayout rlHomecapture = rootView.findViewById(id);
      if (rlHomecapture == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MyTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      MyTextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderFor;
      MyTextView tvOrderFor = rootView.findViewById(id);
      if (tvOrderFor == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_paidto;
      MyTextView tvPaidto = rootView.findViewById(id);
      if (tvPaidto == null) {
        break missingId;
      }

      id = R.id.tv_viewpayment;
      TextView tvViewpayment = rootView.findViewById(id);
      if (tvViewpayment == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentOrderFormBinding((RelativeLayout) rootView, availableBalanceLayout,
          binding_header, imgBackserach, rlHomecapture, tvAmount, tvOrderDate, tvOrderFor,
          tvOrderNo, tvPaidto, tvViewpayment);
    }
    // Turns the numeric ID into its resource name for the message; callers that want to handle the
    // failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
