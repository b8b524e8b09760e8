/*
 * Binds the inflate_pending_order layout to four typed text fields: a cancel button, a date, a
 * name and a total value. All of them sit under a LinearLayout root. Callers either inflate
 * through this class or hand an existing view to bind, and both paths end in one pass of id
 * lookups. A layout missing any of the four views makes bind throw instead of returning a partial
 * binding.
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

public final class InflatePendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnCancel;

  @NonNull
  public final MyTextView cryptoDate;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  private InflatePendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView btnCancel, @NonNull MyTextView cryptoDate,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoTotalvalue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cryptoDate = cryptoDate;
    this.cryptoName = cryptoName;
    this.cryptoTotalvalue = cryptoTotalvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.inflate_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePendingOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order: btn_cancel, crypto_date, crypto_name, then
    // crypto_totalvalue. If several views are missing, only the first one in that order is named
    // in the exception.
    missingId: {
      id = R.id.btn_cancel;
      MyTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.crypto_date;
      MyTextView cryptoDate = rootView.findViewById(id);
      if (cryptoDate == null) {
        break missingId;
      }

      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_totalvalue;
      MyTextView cryptoTotalvalue = rootView.findViewById(id);
      if (cryptoTotalvalue == null) {
        break missingId;
      }

      return new InflatePendingOrderBinding((LinearLayout) rootView, btnCancel, cryptoDate,
          cryptoName, cryptoTotalvalue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
