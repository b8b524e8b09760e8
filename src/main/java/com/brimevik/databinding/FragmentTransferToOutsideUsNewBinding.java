/*
 * Holds typed references to the views of the fragment_transfer_to_outside_us_new layout so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required view by ID, wraps the header in its own binding and hands
 * everything to the private constructor. Because instances come only from bind, every field is
 * non-null once one exists; a missing view ends in a NullPointerException naming its ID instead.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToOutsideUsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etAmount;

  /**
   * Nested binding for the header, built from the view found under R.id.header rather than looked
   * up as a concrete widget.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Not a child view: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final ImageView mcn;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rvAmt;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtCurrentBal;

  /**
   * Parameter order must match the call in bind; several share the MyTextView type, so swapping
   * two would still compile but route views to the wrong fields.
   */
  private FragmentTransferToOutsideUsNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText etAmount, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout lvDebit,
      @NonNull ImageView mcn, @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull RecyclerView recyclerView, @NonNull MyButton requestFundsBtn,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rvAmt,
      @NonNull MyTextView txtCountryName, @NonNull MyTextView txtCurrentBal) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvDebit = lvDebit;
    this.mcn = mcn;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
    this.requestFundsBtn = requestFundsBtn;
    this.rlImg = rlImg;
    this.rvAmt = rvAmt;
    this.txtCountryName = txtCountryName;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentTransferToOutsideUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params suited
    // to it; attaching by hand below keeps the returned root the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so only that one is reported
   * even if several are missing.
   */
  @NonNull
  public static FragmentTransferToOutsideUsNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is created from the found view, so its typed children are reached
      // through this nested object.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the root is not a LinearLayout,
      // before the remaining lookups run.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.mcn;
      ImageView mcn = rootView.findViewById(id);
      if (mcn == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rv_amt;
      RelativeLayout rvAmt = rootView.findViewById(id);
      if (rvAmt == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      MyTextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new FragmentTransferToOutsideUsNewBinding((LinearLayout) rootView, etAmount,
          binding_header, layoutAvailableBalance, lvDebit, mcn, myTextView2, pendingBalance,
          recyclerView, requestFundsBtn, rlImg, rvAmt, txtCountryName, txtCurrentBal);
    }
    // id still holds the last ID tried, and getResourceName turns it into package:type/name form,
    // e.g. a missing et_amount gives a name ending in id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
