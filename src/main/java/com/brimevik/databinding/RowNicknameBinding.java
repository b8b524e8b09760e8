/*
 * Binds a nickname row made of delete and edit icons plus two text views, one showing the nickname
 * and one showing the wallet number. inflate creates the row and hands its root to bind, which
 * checks each child in a fixed order and builds the holder only when all four are present. The
 * holder keeps the root private, gives access to it through getRoot, and exposes the children as
 * final fields.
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

public final class RowNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final MyTextView walletNumberText;

  private RowNicknameBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDelete,
      @NonNull ImageView iconEdit, @NonNull MyTextView nicknameText,
      @NonNull MyTextView walletNumberText) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.nicknameText = nicknameText;
    this.walletNumberText = walletNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so no layout params are built from the root's layout_
    // attributes during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself because attachToRoot is false; when attachToParent is true, parent
    // must be non-null, and the row is added to it after inflation.
    View root = inflater.inflate(R.layout.row_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run as delete icon, edit icon, nickname, then wallet number. If the edit and wallet
    // views are both missing, only icon_edit is reported, because the lookups stop there.
    missingId: {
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

      id = R.id.wallet_number_text;
      MyTextView walletNumberText = rootView.findViewById(id);
      if (walletNumberText == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException after all lookups pass.
      return new RowNicknameBinding((LinearLayout) rootView, iconDelete, iconEdit, nicknameText,
          walletNumberText);
    }
    // Converts the stored numeric id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
