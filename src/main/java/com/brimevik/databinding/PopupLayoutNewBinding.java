/*
 * Binds the popup_layout_new layout, a RelativeLayout root holding a RecyclerView and a TextView.
 * bind looks up both and throws, naming the first one that is absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class PopupLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final TextView tvSelect;

  private PopupLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvLayout,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it matters only for layout params unless attachToParent is true, in
    // which case it must be set.
    View root = inflater.inflate(R.layout.popup_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_layout;
      RecyclerView rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Both children were found. The root is cast to RelativeLayout, so bind must be given a view
      // whose own type is RelativeLayout and not one of its children.
      return new PopupLayoutNewBinding((RelativeLayout) rootView, rvLayout, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
