/*
 * Binds the fragment_create_trouble_ticket layout, collecting its subject and description inputs,
 * a MyTextView under dropdown_rateplan, a page title, a submit button and a nested header binding
 * from a LinearLayout root. Either inflate overload inflates the layout and hands the root to
 * bind, which resolves each id once and either returns a fully populated instance or throws naming
 * the missing id.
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
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentCreateTroubleTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownRateplan;

  /**
   * Typed as ActionEditText while etSubject is MyEditText, so the layout must declare each input
   * with a matching class or the cast in bind throws.
   */
  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etSubject;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final MyButton submitBtn;

  private FragmentCreateTroubleTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownRateplan, @NonNull ActionEditText etDescription,
      @NonNull MyEditText etSubject, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull MyTextView pageTitle, @NonNull MyButton submitBtn) {
    this.rootView = rootView;
    this.dropdownRateplan = dropdownRateplan;
    this.etDescription = etDescription;
    this.etSubject = etSubject;
    this.header = header;
    this.pageTitle = pageTitle;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTroubleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTroubleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_trouble_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTroubleTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dropdown_rateplan;
      MyTextView dropdownRateplan = rootView.findViewById(id);
      if (dropdownRateplan == null) {
        break missingId;
      }

      id = R.id.et_description;
      // The lookup is not limited to direct children, so a matching id anywhere below the root is
      // accepted; with duplicate ids the first one found in traversal order wins.
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_subject;
      MyEditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // All six child references are known non-null at this point, which is what allows the fields
      // to carry @NonNull.
      return new FragmentCreateTroubleTicketBinding((LinearLayout) rootView, dropdownRateplan,
          etDescription, etSubject, binding_header, pageTitle, submitBtn);
    }
    // With a missing submit_btn, for example, every earlier lookup passed and the message ends in
    // :id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
