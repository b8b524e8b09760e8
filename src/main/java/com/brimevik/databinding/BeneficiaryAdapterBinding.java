/*
 * Binds the beneficiary_adapter layout, a ConstraintLayout holding an edit field and a line view,
 * to typed references. Callers either inflate through one of the inflate overloads, which always
 * route through bind, or hand an already inflated view to bind directly. bind looks up every
 * required child and fails at once if any is absent, so the public fields are never null once an
 * instance exists.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;

public final class BeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final View viewLine;

  private BeneficiaryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyEditText etName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etName = etName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater uses parent only to build layout params;
    // adding the view happens next, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.beneficiary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.et_Name;
      MyEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new BeneficiaryAdapterBinding((ConstraintLayout) rootView, etName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
