/*
 * Binds the fragment_mkt_values layout, whose root is a FrameLayout, to final fields for two arrow
 * images, a RecyclerView and a WebView. inflate creates the tree and passes the root to bind. bind
 * looks each ID up in order and throws, naming the first one missing. Unlike the other screens
 * here, no header binding is involved.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentMktValuesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RecyclerView listCurrencyMenu;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final WebView webViewChart;

  private FragmentMktValuesBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftArrow,
      @NonNull RecyclerView listCurrencyMenu, @NonNull ImageView rightArrow,
      @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.listCurrencyMenu = listCurrencyMenu;
    this.rightArrow = rightArrow;
    this.webViewChart = webViewChart;
  }

  /**
   * Returns FrameLayout rather than plain View, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMktValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMktValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToRoot false the call returns
    // the layout root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_mkt_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMktValuesBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in the order leftArrow, list_currency_menu, rightArrow, webViewChart; a break
    // at any of them skips the rest.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.list_currency_menu;
      RecyclerView listCurrencyMenu = rootView.findViewById(id);
      if (listCurrencyMenu == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all four child IDs
      // are found.
      return new FragmentMktValuesBinding((FrameLayout) rootView, leftArrow, listCurrencyMenu,
          rightArrow, webViewChart);
    }
    // Example: if only webViewChart is absent, the first three checks pass, id ends as
    // R.id.webViewChart, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
