/*
 * Holds one inflated account row and exposes its ten child views as typed final fields, so callers
 * reach them without doing their own lookups. Both inflate overloads inflate the row layout and
 * pass its root to bind, which looks up each child by id, checks it for null, and only then builds
 * the instance through the private constructor. bind can also be called directly on a row view
 * inflated elsewhere. A binding is either complete or not made at all, and the root must be a
 * LinearLayout because it is cast to one.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class RowManageAccountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView accNoText;

  @NonNull
  public final MyTextView accTypeText;

  @NonNull
  public final Button btnVerifyMicro;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final CheckBox setDefaultCheck;

  @NonNull
  public final MyTextView statusText;

  private RowManageAccountNewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView accNoText,
      @NonNull MyTextView accTypeText, @NonNull Button btnVerifyMicro,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull ImageView iconDelete, @NonNull ImageView iconEdit,
      @NonNull MyTextView nicknameText, @NonNull CheckBox setDefaultCheck,
      @NonNull MyTextView statusText) {
    this.rootView = rootView;
    this.accNoText = accNoText;
    this.accTypeText = accTypeText;
    this.btnVerifyMicro = btnVerifyMicro;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.nicknameText = nicknameText;
    this.setDefaultCheck = setDefaultCheck;
    this.statusText = statusText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing turns the root's layout_ attributes into layout params; a caller
   * adding the row to a container later supplies or loses those values.
   */
  @NonNull
  public static RowManageAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, because inflate would otherwise return
    // the parent and bind would search the wrong view. The parent here only builds the root's
    // layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.row_manage_account_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageAccountNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if only
    // set_default_check is absent, the eight earlier lookups succeed, id is left as
    // R.id.set_default_check, and status_text is never looked up.
    missingId: {
      id = R.id.acc_no_text;
      // findViewById searches rootView and its descendants. If a view of another class carries
      // this id, assigning it to MyTextView throws ClassCastException rather than giving the
      // missing-view message.
      MyTextView accNoText = rootView.findViewById(id);
      if (accNoText == null) {
        break missingId;
      }

      id = R.id.acc_type_text;
      MyTextView accTypeText = rootView.findViewById(id);
      if (accTypeText == null) {
        break missingId;
      }

      id = R.id.btn_verifyMicro;
      Button btnVerifyMicro = rootView.findViewById(id);
      if (btnVerifyMicro == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(id);
      if (checkImageLayout == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      MyTextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.set_default_check;
      CheckBox setDefaultCheck = rootView.findViewById(id);
      if (setDefaultCheck == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. If the row's root is not a LinearLayout, the cast
      // throws ClassCastException at this point.
      return new RowManageAccountNewBinding((LinearLayout) rootView, accNoText, accTypeText,
          btnVerifyMicro, checkImage, checkImageLayout, iconDelete, iconEdit, nicknameText,
          setDefaultCheck, statusText);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message ends in a
    // readable name such as id/set_default_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
