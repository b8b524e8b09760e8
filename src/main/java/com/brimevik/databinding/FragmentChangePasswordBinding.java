/*
 * Binds the fragment_change_password layout to typed fields: a submit button, three password
 * inputs, and a header wrapped in InflateHeaderWithTitleBinding. Both inflate overloads delegate
 * to bind, which checks the IDs in order and returns an instance only when every one resolves.
 * Otherwise it throws NullPointerException naming the first ID that is absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyEditText etConfirmPassword;

  @NonNull
  public final MyEditText etNewPassword;

  @NonNull
  public final MyEditText etOldPassword;

  /**
   * Holds the nested binding made from the view with ID header, not the raw header view.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyEditText etConfirmPassword,
      @NonNull MyEditText etNewPassword, @NonNull MyEditText etOldPassword,
      @NonNull InflateHeaderWithTitleBinding header) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters, and attaching happens below. A null parent is
    // therefore accepted when attachToParent is false, but not when it is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here carries the failing ID out of the block in id. The block always ends in a
    // return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      MyEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      MyEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      MyEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // Succeeds only if the root really is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, btnSubmit,
          etConfirmPassword, etNewPassword, etOldPassword, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
