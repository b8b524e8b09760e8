/*
 * Binds the nextstep_adapter layout, a LinearLayout root with an inner LinearLayout named ItemName
 * and a TextView, and throws if either is absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class NextstepAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the R.id.ItemName lookup in bind, capital letter included.
   */
  @NonNull
  public final LinearLayout ItemName;

  @NonNull
  public final TextView txtItemName;

  private NextstepAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ItemName,
      @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.ItemName = ItemName;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextstepAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextstepAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params, while
    // attachment is left to the attachToParent check.
    View root = inflater.inflate(R.layout.nextstep_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextstepAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. If ItemName is missing, the TextView is never searched and the
    // error names ItemName.
    missingId: {
      id = R.id.ItemName;
      LinearLayout ItemName = rootView.findViewById(id);
      if (ItemName == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = rootView.findViewById(id);
      if (txtItemName == null) {
        break missingId;
      }

      return new NextstepAdapterBinding((LinearLayout) rootView, ItemName, txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
