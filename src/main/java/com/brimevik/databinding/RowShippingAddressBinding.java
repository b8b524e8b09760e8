/*
 * Binds a shipping-address row: three address text views, a nickname, edit and delete icons, and a
 * default-selection checkbox. inflate creates the row and calls bind, which looks up the seven
 * children in a fixed order and creates the holder only if all are found. The fields are final and
 * non-null, so code using the holder never needs to check for null. A missing view aborts bind
 * with an exception that names its resource.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class RowShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView city;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final MyTextView nicknameText;

  /**
   * It is a CheckBox, not a text view, so a view of a different class under set_default_check
   * throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox setDefaultCheck;

  @NonNull
  public final MyTextView zip;

  private RowShippingAddressBinding(@NonNull LinearLayout rootView, @NonNull MyTextView address,
      @NonNull MyTextView city, @NonNull ImageView iconDelete, @NonNull ImageView iconEdit,
      @NonNull MyTextView nicknameText, @NonNull CheckBox setDefaultCheck,
      @NonNull MyTextView zip) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.nicknameText = nicknameText;
    this.setDefaultCheck = setDefaultCheck;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no layout params are built from the root's layout_ attributes until
    // the caller adds the row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row rather than the parent, and bind searches
    // the row; any requested attach then goes through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss. If zip is the only missing view, six lookups pass and id is
    // left as R.id.zip when the block is exited.
    missingId: {
      id = R.id.address;
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      MyTextView city = rootView.findViewById(id);
      if (city == null) {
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

      id = R.id.zip;
      MyTextView zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new RowShippingAddressBinding((LinearLayout) rootView, address, city, iconDelete,
          iconEdit, nicknameText, setDefaultCheck, zip);
    }
    // The resource name turns the numeric id into package:id/name text, so the message reads as a
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
