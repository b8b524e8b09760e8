/*
 * Binds the que_ans_adapter layout, a FrameLayout root with a RadioGroup and a TextView, resolving
 * both by ID once so callers can use the fields directly.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class QueAnsAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The radio buttons inside this group are not bound one by one; callers reach them through the
   * group itself.
   */
  @NonNull
  public final RadioGroup rgAns;

  @NonNull
  public final TextView tvQue;

  private QueAnsAdapterBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup rgAns,
      @NonNull TextView tvQue) {
    this.rootView = rootView;
    this.rgAns = rgAns;
    this.tvQue = tvQue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueAnsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueAnsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the check that follows adds the root to parent only when
    // asked.
    View root = inflater.inflate(R.layout.que_ans_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueAnsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // rg_ans is checked before tv_que, so when both are absent the error names rg_ans.
    missingId: {
      id = R.id.rg_ans;
      RadioGroup rgAns = rootView.findViewById(id);
      if (rgAns == null) {
        break missingId;
      }

      id = R.id.tv_que;
      TextView tvQue = rootView.findViewById(id);
      if (tvQue == null) {
        break missingId;
      }

      return new QueAnsAdapterBinding((FrameLayout) rootView, rgAns, tvQue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
