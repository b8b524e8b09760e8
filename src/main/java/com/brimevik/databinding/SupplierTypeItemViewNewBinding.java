/*
 * Binds the supplier_type_item_view_new layout: a RelativeLayout root with an ImageView, a nested
 * LinearLayout, a CheckBox and a MyTextView. bind finds the four children in order and passes them
 * to the private constructor; inflate creates the tree before calling bind, optionally attaching
 * it. This binding and the one for supplier_type_item_view both look up R.id.checkbox, but each
 * search is confined to its own root.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class SupplierTypeItemViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MyTextView txtName;

  private SupplierTypeItemViewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull CheckBox checkbox, @NonNull MyTextView txtName) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.checkbox = checkbox;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierTypeItemViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierTypeItemViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_type_item_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierTypeItemViewNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // findViewById searches every depth under rootView, so checkImage is found whether or not it
    // sits inside checkImageLayout; the binding records no parent relation between the two.
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = (ImageView) rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = (LinearLayout) rootView.findViewById(id);
      if (checkImageLayout == null) {
        break missingId;
      }

      // Reaching this lookup means checkImage and checkImageLayout were both found. If checkbox is
      // missing, the message names checkbox and txt_name is never searched.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_name;
      MyTextView txtName = (MyTextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // checkImageLayout is a LinearLayout child while the root must be a RelativeLayout; the cast
      // here applies only to the root.
      return new SupplierTypeItemViewNewBinding((RelativeLayout) rootView, checkImage,
          checkImageLayout, checkbox, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
