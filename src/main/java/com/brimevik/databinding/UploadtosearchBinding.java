/*
 * Binds the uploadtosearch layout, whose root is a RelativeLayout, to four typed fields: two
 * containers, a header and a button. inflate builds the tree and calls bind. bind resolves each ID
 * in turn and either constructs the binding or throws naming the first absent ID. Callers use
 * getRoot to place or show the whole tree and the public fields to reach the parts.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class UploadtosearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final Button btnSelectfile;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private UploadtosearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull Button btnSelectfile,
      @NonNull RelativeLayout header, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.btnSelectfile = btnSelectfile;
    this.header = header;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadtosearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadtosearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added
    // to it yet.
    View root = inflater.inflate(R.layout.uploadtosearch, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadtosearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is LinearLayout1, btn_selectfile, header, headerLayout. If, say, header is
    // absent, the error names header and headerLayout is never looked up.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.btn_selectfile;
      Button btnSelectfile = rootView.findViewById(id);
      if (btnSelectfile == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a layout whose root has another type fails here with
      // ClassCastException.
      return new UploadtosearchBinding((RelativeLayout) rootView, LinearLayout1, btnSelectfile,
          header, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
