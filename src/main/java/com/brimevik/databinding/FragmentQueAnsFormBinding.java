/*
 * Binds the fragment_que_ans_form layout to typed fields: a submit Button, a nested header binding
 * and a RecyclerView, under a RelativeLayout root. Both inflate methods end in bind, which looks
 * up the button, the header and the list in that order and builds the instance only if all three
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentQueAnsFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final RecyclerView rvQueAns;

  private FragmentQueAnsFormBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull RecyclerView rvQueAns) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.header = header;
    this.rvQueAns = rvQueAns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueAnsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueAnsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_que_ans_form, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueAnsFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If btn_submit and the header exist but rv_que_ans does not, id is R.id.rv_que_ans at the
    // break.
    missingId: {
      id = R.id.btn_submit;
      // The typed assignment casts the result, so a view with this ID that is not a Button throws
      // ClassCastException.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.rv_que_ans;
      RecyclerView rvQueAns = rootView.findViewById(id);
      if (rvQueAns == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast.
      return new FragmentQueAnsFormBinding((RelativeLayout) rootView, btnSubmit, binding_header,
          rvQueAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
