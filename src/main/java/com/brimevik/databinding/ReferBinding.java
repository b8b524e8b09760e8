/*
 * Binds the refer layout: a LinearLayout root with an ImageView, two MyEditText inputs, a
 * MyButton, three MyTextView labels and an included header. The header differs from the other
 * children: it is found as a plain View and wrapped in an InflateHeaderWithTitleBinding, so
 * callers reach its contents through that nested binding. As in the other bindings, inflate builds
 * the tree and hands its root to bind, which resolves every child by ID and throws, naming the
 * first one that is absent.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ReferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownView;

  /**
   * Nested binding for the included header, built in bind from the View with ID header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final MyEditText mobNoEdt;

  @NonNull
  public final MyButton referBtnrefer;

  @NonNull
  public final MyEditText referEdtemail;

  @NonNull
  public final MyTextView referTxtintro;

  @NonNull
  public final MyTextView referTxtor;

  @NonNull
  public final MyTextView txtCountryName;

  private ReferBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropDownView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull MyEditText mobNoEdt,
      @NonNull MyButton referBtnrefer, @NonNull MyEditText referEdtemail,
      @NonNull MyTextView referTxtintro, @NonNull MyTextView referTxtor,
      @NonNull MyTextView txtCountryName) {
    this.rootView = rootView;
    this.dropDownView = dropDownView;
    this.header = header;
    this.mobNoEdt = mobNoEdt;
    this.referBtnrefer = referBtnrefer;
    this.referEdtemail = referEdtemail;
    this.referTxtintro = referTxtintro;
    this.referTxtor = referTxtor;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below so the inflater returns the refer root itself, which bind
    // expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a generic View, since only its ID is checked here; its inner views are
      // resolved by the nested binding on the next line.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is already built, and then
      // discarded, if a later view such as mob_no_edt is missing and bind throws.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.mob_no_edt;
      MyEditText mobNoEdt = rootView.findViewById(id);
      if (mobNoEdt == null) {
        break missingId;
      }

      id = R.id.refer_btnrefer;
      MyButton referBtnrefer = rootView.findViewById(id);
      if (referBtnrefer == null) {
        break missingId;
      }

      id = R.id.refer_edtemail;
      MyEditText referEdtemail = rootView.findViewById(id);
      if (referEdtemail == null) {
        break missingId;
      }

      id = R.id.refer_txtintro;
      MyTextView referTxtintro = rootView.findViewById(id);
      if (referTxtintro == null) {
        break missingId;
      }

      id = R.id.refer_txtor;
      MyTextView referTxtor = rootView.findViewById(id);
      if (referTxtor == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      // The header argument is the nested binding, not the raw header View found above.
      return new ReferBinding((LinearLayout) rootView, dropDownView, binding_header, mobNoEdt,
          referBtnrefer, referEdtemail, referTxtintro, referTxtor, txtCountryName);
    }
    // id here is whichever of the eight checked IDs failed first, with the header view counted as
    // one of them. An exception thrown by the nested bind passes straight through and never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
