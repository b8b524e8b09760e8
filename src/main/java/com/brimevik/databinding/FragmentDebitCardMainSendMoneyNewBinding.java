/*
 * Binds fragment_debit_card_main_send_money_new, which exposes only a nested header binding and a
 * RecyclerView. bind checks header first and list_send_menu second. If both are found it returns
 * the binding; otherwise it throws a NullPointerException naming whichever id was absent first.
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

public final class FragmentDebitCardMainSendMoneyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutDebitFragmentBinding header;

  @NonNull
  public final RecyclerView listSendMenu;

  private FragmentDebitCardMainSendMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutDebitFragmentBinding header, @NonNull RecyclerView listSendMenu) {
    this.rootView = rootView;
    this.header = header;
    this.listSendMenu = listSendMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardMainSendMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardMainSendMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here; adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_debit_card_main_send_money_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardMainSendMoneyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before list_send_menu is checked, so it executes even when the RecyclerView turns out
      // to be absent.
      HeaderLayoutDebitFragmentBinding binding_header = HeaderLayoutDebitFragmentBinding.bind(header);

      id = R.id.list_send_menu;
      RecyclerView listSendMenu = rootView.findViewById(id);
      if (listSendMenu == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type fails with ClassCastException.
      return new FragmentDebitCardMainSendMoneyNewBinding((LinearLayout) rootView, binding_header,
          listSendMenu);
    }
    // With header present but list_send_menu absent, id holds R.id.list_send_menu here, so the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
