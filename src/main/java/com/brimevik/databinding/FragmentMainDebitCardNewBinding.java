/*
 * Binds the fragment_main_debit_card_new layout and exposes fourteen public fields plus the root
 * for getRoot. Most fields come from required findViewById lookups. The header child is wrapped in
 * a HeaderLayoutDebitFragmentBinding, and lvDebit is the root itself rather than a child. inflate
 * creates the tree and calls bind, which either reaches the private constructor with every
 * reference or throws, naming the first id it could not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentMainDebitCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView btnCompanion;

  @NonNull
  public final MyTextView btnPhysical;

  @NonNull
  public final MyTextView btnVirtical;

  @NonNull
  public final HeaderLayoutDebitFragmentBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final RecyclerView listChart;

  @NonNull
  public final RecyclerView listVirtualMenu;

  /**
   * Refers to the same object as rootView, so a change made through lvDebit, such as to its
   * visibility, also applies to the view getRoot returns.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvWebview;

  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final MyTextView tvSuspend;

  /**
   * Typed as a plain TextView, not MyTextView, and bind looks it up with that type.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only located here; the binding does no setup of this WebView and loads no content into it.
   */
  @NonNull
  public final WebView webView;

  private FragmentMainDebitCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView btnCompanion,
      @NonNull MyTextView btnPhysical, @NonNull MyTextView btnVirtical,
      @NonNull HeaderLayoutDebitFragmentBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull RecyclerView listChart, @NonNull RecyclerView listVirtualMenu,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvWebview,
      @NonNull SwitchMaterial switchSuspend, @NonNull MyTextView tvSuspend,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.btnCompanion = btnCompanion;
    this.btnPhysical = btnPhysical;
    this.btnVirtical = btnVirtical;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.listChart = listChart;
    this.listVirtualMenu = listVirtualMenu;
    this.lvDebit = lvDebit;
    this.lvWebview = lvWebview;
    this.switchSuspend = switchSuspend;
    this.tvSuspend = tvSuspend;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDebitCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDebitCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, and parent is used only for layout params; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_debit_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDebitCardNewBinding bind(@NonNull View rootView) {
    // Set before every checked lookup; the lvDebit step leaves it unchanged because that step does
    // no lookup and cannot break.
    int id;
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.btn_companion;
      MyTextView btnCompanion = rootView.findViewById(id);
      if (btnCompanion == null) {
        break missingId;
      }

      id = R.id.btn_physical;
      MyTextView btnPhysical = rootView.findViewById(id);
      if (btnPhysical == null) {
        break missingId;
      }

      id = R.id.btn_virtical;
      MyTextView btnVirtical = rootView.findViewById(id);
      if (btnVirtical == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutDebitFragmentBinding binding_header = HeaderLayoutDebitFragmentBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.list_chart;
      RecyclerView listChart = rootView.findViewById(id);
      if (listChart == null) {
        break missingId;
      }

      id = R.id.list_virtual_menu;
      RecyclerView listVirtualMenu = rootView.findViewById(id);
      if (listVirtualMenu == null) {
        break missingId;
      }

      // The root layout itself is the lv_debit view
      LinearLayout lvDebit = (LinearLayout) rootView;

      // The lvDebit cast above runs before this lookup and the ones after it, so a root that is
      // not a LinearLayout throws ClassCastException there, ahead of any missing-view error from
      // lv_webview onward.
      id = R.id.lv_webview;
      LinearLayout lvWebview = rootView.findViewById(id);
      if (lvWebview == null) {
        break missingId;
      }

      id = R.id.switch_suspend;
      // Declared as SwitchMaterial, so the view with id switch_suspend must be that type or a
      // subclass; otherwise the implicit cast of the findViewById result throws
      // ClassCastException.
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      MyTextView tvSuspend = rootView.findViewById(id);
      if (tvSuspend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lvDebit, so both fields hold the
      // same LinearLayout.
      return new FragmentMainDebitCardNewBinding((LinearLayout) rootView, availableBalance,
          btnCompanion, btnPhysical, btnVirtical, binding_header, layoutAvailableBalance, listChart,
          listVirtualMenu, lvDebit, lvWebview, switchSuspend, tvSuspend, tvTitle, webView);
    }
    // Example: if btn_physical is missing, available_balance and btn_companion pass, id holds
    // btn_physical at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
