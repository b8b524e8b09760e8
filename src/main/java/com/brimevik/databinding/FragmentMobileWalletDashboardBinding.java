/*
 * Holds typed references to the views of the mobile wallet dashboard layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the layout's view tree and
 * pass its root to bind. bind looks up each required child by id, binds the nested header through
 * its own binding class, and then calls the private constructor. Every view field is final and set
 * once, so an instance always reflects the one tree it was bound to. If a required view is
 * missing, binding stops with a NullPointerException that names that view's resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentMobileWalletDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  /**
   * This is a nested binding, not a plain view; the header's inner views are reached through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager2 lineChartViewPager;

  @NonNull
  public final RecyclerView listChart;

  @NonNull
  public final RecyclerView listMenu;

  /**
   * This is the same object as the root view. bind assigns the root to it instead of looking up an
   * id.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final MyTextView tvCurrentMenu;

  @NonNull
  public final MyTextView tvHeading;

  @NonNull
  public final MyTextView tvSuspend;

  @NonNull
  public final View viewLineBal;

  @NonNull
  public final View viewLineBaldown;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the
   * references unchecked and relies on bind to have ruled out nulls.
   */
  private FragmentMobileWalletDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutDots,
      @NonNull ViewPager2 lineChartViewPager, @NonNull RecyclerView listChart,
      @NonNull RecyclerView listMenu, @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo,
      @NonNull SwitchMaterial switchSuspend, @NonNull MyTextView tvCurrentMenu,
      @NonNull MyTextView tvHeading, @NonNull MyTextView tvSuspend, @NonNull View viewLineBal,
      @NonNull View viewLineBaldown) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutDots = layoutDots;
    this.lineChartViewPager = lineChartViewPager;
    this.listChart = listChart;
    this.listMenu = listMenu;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.switchSuspend = switchSuspend;
    this.tvCurrentMenu = tvCurrentMenu;
    this.tvHeading = tvHeading;
    this.tvSuspend = tvSuspend;
    this.viewLineBal = viewLineBal;
    this.viewLineBaldown = viewLineBaldown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that lvDebit exposes.
    return rootView;
  }

  @NonNull
  public static FragmentMobileWalletDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout params for the root, and nothing is
    // attached. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileWalletDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are generated for it.
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mobile_wallet_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileWalletDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first missing view in this order.
      // For example, if both list_chart and tv_heading are absent, list_chart is reported.
      // findViewById also checks the root itself. A view with the right id but the wrong class
      // fails the assignment with a ClassCastException instead.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the header view's presence is checked here. Its inner views are resolved by
      // InflateHeaderWithTitleBinding.bind.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.lineChartViewPager;
      ViewPager2 lineChartViewPager = rootView.findViewById(id);
      if (lineChartViewPager == null) {
        break missingId;
      }

      id = R.id.list_chart;
      RecyclerView listChart = rootView.findViewById(id);
      if (listChart == null) {
        break missingId;
      }

      id = R.id.list_menu;
      RecyclerView listMenu = rootView.findViewById(id);
      if (listMenu == null) {
        break missingId;
      }

      // There is no id lookup here, so a root that is not a LinearLayout throws ClassCastException
      // at this line, not the missing-view exception.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.switch_suspend;
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.tv_current_menu;
      MyTextView tvCurrentMenu = rootView.findViewById(id);
      if (tvCurrentMenu == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MyTextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      MyTextView tvSuspend = rootView.findViewById(id);
      if (tvSuspend == null) {
        break missingId;
      }

      id = R.id.view_line_bal;
      View viewLineBal = rootView.findViewById(id);
      if (viewLineBal == null) {
        break missingId;
      }

      id = R.id.view_line_baldown;
      View viewLineBaldown = rootView.findViewById(id);
      if (viewLineBaldown == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root cast repeats the one already
      // done for lvDebit.
      return new FragmentMobileWalletDashboardBinding((LinearLayout) rootView, availableBalance,
          binding_header, layoutAvailableBalance, layoutDots, lineChartViewPager, listChart,
          listMenu, lvDebit, lvLogo, switchSuspend, tvCurrentMenu, tvHeading, tvSuspend,
          viewLineBal, viewLineBaldown);
    }
    // getResourceName turns the saved int id into its full resource name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
