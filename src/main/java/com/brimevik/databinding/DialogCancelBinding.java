/*
 * Holds typed references to the title text and the two buttons of the dialog_cancel layout. Both
 * inflate overloads inflate that layout and hand the root to bind. bind looks each child up by ID
 * and builds the instance only when all three exist; otherwise it throws with the resource name of
 * the first missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class DialogCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button txtNo;

  @NonNull
  public final Button txtYes;

  private DialogCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull Button txtNo, @NonNull Button txtYes) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.txtNo = txtNo;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching is done by hand below, so both
    // paths go through the same bind call.
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID just tried. So if txt_no is missing, txt_no is the one
    // reported and txt_yes is never looked up.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_no;
      Button txtNo = rootView.findViewById(id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_yes;
      Button txtYes = rootView.findViewById(id);
      if (txtYes == null) {
        break missingId;
      }

      return new DialogCancelBinding((LinearLayout) rootView, tvTitle, txtNo, txtYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
