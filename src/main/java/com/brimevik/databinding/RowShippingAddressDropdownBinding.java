/*
 * Binds a read-only address row: address, city, nickname and zip text views, with no icons or
 * checkbox. inflate creates the row and passes it to bind, which finds the four views by id and
 * builds the holder only when none is null. getRoot returns the row as a LinearLayout for the
 * caller to place or show.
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
import com.brimevik.customui.MyTextView;

public final class RowShippingAddressDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView city;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final MyTextView zip;

  private RowShippingAddressDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView address, @NonNull MyTextView city, @NonNull MyTextView nicknameText,
      @NonNull MyTextView zip) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.nicknameText = nicknameText;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingAddressDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attach, so the root's layout_ attributes are not turned
    // into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingAddressDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row itself. When attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.row_shipping_address_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingAddressDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run as address, city, nickname, zip. For example, if city is missing, id is left
    // as R.id.city and the later lookups are skipped.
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

      id = R.id.nickname_text;
      MyTextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.zip;
      MyTextView zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // four lookups pass.
      return new RowShippingAddressDropdownBinding((LinearLayout) rootView, address, city,
          nicknameText, zip);
    }
    // Only reached through a break, so id names the first view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
