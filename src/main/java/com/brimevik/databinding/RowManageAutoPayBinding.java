/*
 * Binds the auto-pay row, finding its status icon and two text views by id and keeping them in an
 * immutable holder whose getRoot returns the row itself. inflate builds the row view and then
 * calls bind, and the instance is created only after all three lookups succeed; otherwise bind
 * throws an exception naming the missing id.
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

public final class RowManageAutoPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAutoPayStatus;

  @NonNull
  public final MyTextView paidByText;

  @NonNull
  public final MyTextView planText;

  private RowManageAutoPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAutoPayStatus, @NonNull MyTextView paidByText,
      @NonNull MyTextView planText) {
    this.rootView = rootView;
    this.iconAutoPayStatus = iconAutoPayStatus;
    this.paidByText = paidByText;
    this.planText = planText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManageAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row rather than the parent. Passing the
    // parent still lets the root's layout params be built, and the manual addView does the
    // attaching.
    View root = inflater.inflate(R.layout.row_manage_auto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageAutoPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are three lookups in order. If only plan_text is missing, id equals R.id.plan_text
    // when the block is left, and that name ends up in the exception.
    missingId: {
      id = R.id.icon_auto_pay_status;
      ImageView iconAutoPayStatus = rootView.findViewById(id);
      if (iconAutoPayStatus == null) {
        break missingId;
      }

      id = R.id.paid_by_text;
      MyTextView paidByText = rootView.findViewById(id);
      if (paidByText == null) {
        break missingId;
      }

      id = R.id.plan_text;
      MyTextView planText = rootView.findViewById(id);
      if (planText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of the row layout is a LinearLayout.
      return new RowManageAutoPayBinding((LinearLayout) rootView, iconAutoPayStatus, paidByText,
          planText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
