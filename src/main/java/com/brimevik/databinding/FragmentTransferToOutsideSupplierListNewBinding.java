/*
 * Wraps an inflated supplier-list layout whose root must be a LinearLayout, exposing its button,
 * included header, balance rows, list and text views as final fields. Callers either inflate the
 * layout through inflate, which delegates to bind, or hand an existing root view straight to bind.
 * bind looks up each child by id and builds an instance only once every lookup succeeds. The root
 * itself doubles as lvMcn, so getRoot and that field name the same view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToOutsideSupplierListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonProceedOption;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout lvMcn;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView txtCurrentBal;

  private FragmentTransferToOutsideSupplierListNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton buttonProceedOption, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout lvMcn,
      @NonNull MyTextView pendingBalance, @NonNull RecyclerView recyclerView,
      @NonNull MyTextView txtCurrentBal) {
    this.rootView = rootView;
    this.buttonProceedOption = buttonProceedOption;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvMcn = lvMcn;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout root's params can be resolved against it, but attach is
    // false here; attaching happens below so the view is added only once.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list_new, parent, false);
    if (attachToParent) {
      // parent is dereferenced whenever attachToParent is true, so that combination needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.buttonProceedOption;
      MyButton buttonProceedOption = rootView.findViewById(id);
      if (buttonProceedOption == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header id points at an included layout; the found view is wrapped in its own binding,
      // and that nested binding is what the field holds.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      // No lookup happens here because lvMcn is the root itself, so a root that is not a
      // LinearLayout throws ClassCastException rather than reporting a missing id.
      LinearLayout lvMcn = (LinearLayout) rootView;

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

      id = R.id.txt_currentBal;
      MyTextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      return new FragmentTransferToOutsideSupplierListNewBinding((LinearLayout) rootView,
          buttonProceedOption, binding_header, layoutAvailableBalance, lvMcn, pendingBalance,
          recyclerView, txtCurrentBal);
    }
    // id still holds the last id assigned before the break, so a missing recycler_view, for
    // example, yields that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
