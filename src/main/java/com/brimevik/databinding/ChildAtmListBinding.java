/*
 * Holds typed references to the four required children of the child_atm_list layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which searches the root for each child in
 * the order address, bankName, closeIcon, distance and builds the instance only when all four are
 * found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ChildAtmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView bankName;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MyTextView distance;

  private ChildAtmListBinding(@NonNull LinearLayout rootView, @NonNull MyTextView address,
      @NonNull MyTextView bankName, @NonNull ImageView closeIcon,
      @NonNull MyTextView distance) {
    this.rootView = rootView;
    this.address = address;
    this.bankName = bankName;
    this.closeIcon = closeIcon;
    this.distance = distance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAtmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container, so the caller
    // must attach it, and the container generates default ones when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAtmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_atm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAtmListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If address and distance are both missing, the break at address runs first, so the thrown
    // message names address only.
    missingId: {
      id = R.id.address;
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bankName;
      MyTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.distance;
      MyTextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type
      // throws ClassCastException here instead of returning.
      return new ChildAtmListBinding((LinearLayout) rootView, address, bankName, closeIcon,
          distance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
