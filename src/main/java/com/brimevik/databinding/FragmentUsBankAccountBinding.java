/*
 * Wraps the views of the US bank account layout in typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * view in the root's tree in turn, wraps the nested header view in its own binding, and throws if
 * any view is absent, so a returned instance has every field filled. getRoot returns the root
 * LinearLayout to hand to a fragment or container.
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

public final class FragmentUsBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout debitCardDetailsLayout;

  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final MyTextView txtAccountName;

  @NonNull
  public final MyTextView txtAccountNumber;

  @NonNull
  public final MyTextView txtAccountType;

  @NonNull
  public final MyTextView txtRoutingNumber;

  @NonNull
  public final MyTextView txtUsBankDescription;

  private FragmentUsBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout debitCardDetailsLayout,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull MyTextView txtAccountName,
      @NonNull MyTextView txtAccountNumber, @NonNull MyTextView txtAccountType,
      @NonNull MyTextView txtRoutingNumber, @NonNull MyTextView txtUsBankDescription) {
    this.rootView = rootView;
    this.debitCardDetailsLayout = debitCardDetailsLayout;
    this.header = header;
    this.txtAccountName = txtAccountName;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountType = txtAccountType;
    this.txtRoutingNumber = txtRoutingNumber;
    this.txtUsBankDescription = txtUsBankDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false so the root gets layout params fitting
    // that parent. Attaching is done by hand on the next lines, so the same bind path runs either
    // way.
    View root = inflater.inflate(R.layout.fragment_us_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsBankAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that miss. For example,
    // if only txtAccountType is absent, id ends as R.id.txtAccountType and the four earlier views
    // were found.
    missingId: {
      id = R.id.debitCardDetailsLayout;
      LinearLayout debitCardDetailsLayout = rootView.findViewById(id);
      if (debitCardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // header is checked for null first, so the nested bind never receives null; failures inside
      // the nested bind surface from that call.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.txtAccountName;
      MyTextView txtAccountName = rootView.findViewById(id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      MyTextView txtAccountNumber = rootView.findViewById(id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txtRoutingNumber;
      MyTextView txtRoutingNumber = rootView.findViewById(id);
      if (txtRoutingNumber == null) {
        break missingId;
      }

      id = R.id.txtUsBankDescription;
      MyTextView txtUsBankDescription = rootView.findViewById(id);
      if (txtUsBankDescription == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentUsBankAccountBinding((LinearLayout) rootView, debitCardDetailsLayout,
          binding_header, txtAccountName, txtAccountNumber, txtAccountType, txtRoutingNumber,
          txtUsBankDescription);
    }
    // Reached only through a break; the id is turned into its full resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
