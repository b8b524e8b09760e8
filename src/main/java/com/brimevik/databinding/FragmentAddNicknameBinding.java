/*
 * Holds the views of the fragment_add_nickname layout as typed final fields: a submit button, four
 * MyEditText inputs and a header kept as an InflateHeaderWithTitleBinding. inflate builds the
 * layout and hands the root to bind, and bind finds each required id in turn, throwing at the
 * first one missing. An instance is therefore either complete or never created.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;

public final class FragmentAddNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Button here, so MyButton-specific members are not available through this field.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etWalletNumber;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Reached only from bind after all six lookups succeeded.
   */
  private FragmentAddNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etNickname, @NonNull MyEditText etWalletNumber,
      @NonNull InflateHeaderWithTitleBinding header) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etNickname = etNickname;
    this.etWalletNumber = etWalletNumber;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false so that the layout's root, not parent, is returned and bound.
    // Attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_add_nickname, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. A null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. The return inside
    // the block skips the throw when all are found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_wallet_number;
      MyEditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // header ends up as this nested binding, not the raw view.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      return new FragmentAddNicknameBinding((LinearLayout) rootView, btnSubmit, etFirstname,
          etLastname, etNickname, etWalletNumber, headerBinding);
    }
    // Example: if et_wallet_number is missing, id is R.id.et_wallet_number, and its full resource
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
