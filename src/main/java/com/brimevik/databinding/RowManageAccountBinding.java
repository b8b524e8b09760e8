/*
 * Binds the views of R.layout.row_manage_account into public fields: several text views, a Button,
 * a CheckBox, images and a LinearLayout. inflate creates the hierarchy from the layout resource
 * and passes its root to bind. bind finds ten views by id in a fixed order; it builds the binding
 * only when all are present, and otherwise throws with the readable name of the first id it could
 * not find. Every field is non-null on a returned binding.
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

public final class RowManageAccountBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is the search root for the lookups and what
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView accNoText;

  @NonNull
  public final MyTextView accTypeText;

  /**
   * Typed as Button; the generic findViewById result is cast on assignment, so a view of another
   * class under btn_verifyMicro makes bind throw ClassCastException.
   */
  @NonNull
  public final Button btnVerifyMicro;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final MyTextView nicknameText;

  /**
   * Typed as CheckBox, with the same cast rule as the other typed fields.
   */
  @NonNull
  public final CheckBox setDefaultCheck;

  @NonNull
  public final ImageView setDefaultCheckImage;

  @NonNull
  public final LinearLayout setDefaultCheckLayout;

  @NonNull
  public final MyTextView statusText;

  /**
   * Only bind calls this, passing each view after its null check.
   */
  private RowManageAccountBinding(@NonNull LinearLayout rootView, @NonNull MyTextView accNoText,
      @NonNull MyTextView accTypeText, @NonNull Button btnVerifyMicro,
      @NonNull ImageView iconDelete, @NonNull ImageView iconEdit,
      @NonNull MyTextView nicknameText, @NonNull CheckBox setDefaultCheck,
      @NonNull ImageView setDefaultCheckImage, @NonNull LinearLayout setDefaultCheckLayout,
      @NonNull MyTextView statusText) {
    this.rootView = rootView;
    this.accNoText = accNoText;
    this.accTypeText = accTypeText;
    this.btnVerifyMicro = btnVerifyMicro;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.nicknameText = nicknameText;
    this.setDefaultCheck = setDefaultCheck;
    this.setDefaultCheckImage = setDefaultCheckImage;
    this.setDefaultCheckLayout = setDefaultCheckLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs; attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null ends them; if icon_edit and status_text are
      // both absent, the message names icon_edit, since it is checked first.
      id = R.id.acc_no_text;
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

      // set_default_check, setDefaultCheckImage and setDefaultCheckLayout are distinct ids, each
      // checked and stored on its own.
      id = R.id.set_default_check;
      CheckBox setDefaultCheck = rootView.findViewById(id);
      if (setDefaultCheck == null) {
        break missingId;
      }

      id = R.id.setDefaultCheckImage;
      ImageView setDefaultCheckImage = rootView.findViewById(id);
      if (setDefaultCheckImage == null) {
        break missingId;
      }

      id = R.id.setDefaultCheckLayout;
      LinearLayout setDefaultCheckLayout = rootView.findViewById(id);
      if (setDefaultCheckLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException rather than the missing-view exception.
      return new RowManageAccountBinding((LinearLayout) rootView, accNoText, accTypeText,
          btnVerifyMicro, iconDelete, iconEdit, nicknameText, setDefaultCheck, setDefaultCheckImage,
          setDefaultCheckLayout, statusText);
    }
    // id still holds the value set before the failing lookup, and getResourceName turns it into
    // the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
