/*
 * Binds the about layout to typed fields so callers reach its buttons without their own lookups.
 * inflate builds the tree from R.layout.about and passes it to bind, which resolves each required
 * child by ID in a fixed order. The first child not found stops the search and raises a
 * NullPointerException naming that ID; only when all are found is the private constructor called.
 * The root must be a LinearLayout, and the header child is wrapped in its own
 * InflateHeaderWithTitleBinding rather than kept as a plain view.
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

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnCopy;

  @NonNull
  public final MyButton btnDevice;

  @NonNull
  public final MyButton btnManuf;

  @NonNull
  public final MyButton btnPolicy;

  @NonNull
  public final MyButton btnProg;

  @NonNull
  public final MyButton btnResc;

  @NonNull
  public final MyButton btnVersion;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout relativelayout3;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup returned non-null.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnCopy,
      @NonNull MyButton btnDevice, @NonNull MyButton btnManuf, @NonNull MyButton btnPolicy,
      @NonNull MyButton btnProg, @NonNull MyButton btnResc, @NonNull MyButton btnVersion,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout relativelayout3) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDevice = btnDevice;
    this.btnManuf = btnManuf;
    this.btnPolicy = btnPolicy;
    this.btnProg = btnProg;
    this.btnResc = btnResc;
    this.btnVersion = btnVersion;
    this.header = header;
    this.relativelayout3 = relativelayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root. Attaching, when asked for, is done separately by addView. A true attachToParent
    // therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_copy;
      MyButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_device;
      MyButton btnDevice = rootView.findViewById(id);
      if (btnDevice == null) {
        break missingId;
      }

      id = R.id.btn_manuf;
      MyButton btnManuf = rootView.findViewById(id);
      if (btnManuf == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      MyButton btnPolicy = rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_prog;
      MyButton btnProg = rootView.findViewById(id);
      if (btnProg == null) {
        break missingId;
      }

      id = R.id.btn_resc;
      MyButton btnResc = rootView.findViewById(id);
      if (btnResc == null) {
        break missingId;
      }

      id = R.id.btn_version;
      MyButton btnVersion = rootView.findViewById(id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view goes to the nested binding's own bind, which resolves that header's
      // children; this runs before relativelayout3 is looked up.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.relativelayout3;
      LinearLayout relativelayout3 = rootView.findViewById(id);
      if (relativelayout3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the root
      // passed to bind is not a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, btnCopy, btnDevice, btnManuf, btnPolicy,
          btnProg, btnResc, btnVersion, binding_header, relativelayout3);
    }
    // Reached only through a break, so id still holds the ID of the first lookup that returned
    // null; views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
