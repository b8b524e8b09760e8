/*
 * Wraps the views of the fragment_add_checking_acc layout in one object, so callers read them as
 * typed final fields instead of looking each one up by id. Callers get an instance only through
 * inflate, which builds the layout and passes its root to bind, or through bind on a root they
 * already hold, because the constructor is private. bind looks up all 17 required ids under the
 * root and either builds the object or throws, so a returned instance never holds a null field.
 * The header entry is stored as an InflateHeaderWithTitleBinding made from the header view, not as
 * the view itself.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentAddCheckingAccBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyEditText etAccName;

  @NonNull
  public final MyEditText etAccNumber;

  @NonNull
  public final MyEditText etConfirmAccNumber;

  @NonNull
  public final MyEditText etConfirmRoutingNumber;

  @NonNull
  public final MyEditText etInitialAmount;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etRoutingNumber;

  /**
   * Holds the binding that InflateHeaderWithTitleBinding.bind returned for the view with id
   * header, not that view.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final MyTextView txtAccType;

  /**
   * The view fields below are typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewAccName;

  @NonNull
  public final View viewAccNumber;

  @NonNull
  public final View viewConfirmAccNumber;

  @NonNull
  public final View viewConfirmRouting;

  @NonNull
  public final View viewInitialAmount;

  @NonNull
  public final View viewNickname;

  @NonNull
  public final View viewRouting;

  private FragmentAddCheckingAccBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyEditText etAccName, @NonNull MyEditText etAccNumber,
      @NonNull MyEditText etConfirmAccNumber, @NonNull MyEditText etConfirmRoutingNumber,
      @NonNull MyEditText etInitialAmount, @NonNull MyEditText etNickname,
      @NonNull MyEditText etRoutingNumber, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull MyTextView txtAccType, @NonNull View viewAccName, @NonNull View viewAccNumber,
      @NonNull View viewConfirmAccNumber, @NonNull View viewConfirmRouting,
      @NonNull View viewInitialAmount, @NonNull View viewNickname, @NonNull View viewRouting) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccName = etAccName;
    this.etAccNumber = etAccNumber;
    this.etConfirmAccNumber = etConfirmAccNumber;
    this.etConfirmRoutingNumber = etConfirmRoutingNumber;
    this.etInitialAmount = etInitialAmount;
    this.etNickname = etNickname;
    this.etRoutingNumber = etRoutingNumber;
    this.header = header;
    this.txtAccType = txtAccType;
    this.viewAccName = viewAccName;
    this.viewAccNumber = viewAccNumber;
    this.viewConfirmAccNumber = viewConfirmAccNumber;
    this.viewConfirmRouting = viewConfirmRouting;
    this.viewInitialAmount = viewInitialAmount;
    this.viewNickname = viewNickname;
    this.viewRouting = viewRouting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCheckingAccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached to nothing and has no container to read its
    // layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCheckingAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false. parent is still passed so the root's layout attributes
    // are read against it, and any attaching is done by hand below, so bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_checking_acc, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCheckingAccBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup sets id before calling findViewById. A break therefore leaves id naming the
    // view that failed, and on success the return inside the block skips the throw below.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its descendants. The lookups run in this fixed order
      // and stop at the first miss, so when several views are absent only the earliest is
      // reported.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_acc_name;
      MyEditText etAccName = rootView.findViewById(id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.et_acc_number;
      MyEditText etAccNumber = rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_acc_number;
      MyEditText etConfirmAccNumber = rootView.findViewById(id);
      if (etConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_routing_number;
      MyEditText etConfirmRoutingNumber = rootView.findViewById(id);
      if (etConfirmRoutingNumber == null) {
        break missingId;
      }

      id = R.id.et_initial_amount;
      MyEditText etInitialAmount = rootView.findViewById(id);
      if (etInitialAmount == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_routing_number;
      MyEditText etRoutingNumber = rootView.findViewById(id);
      if (etRoutingNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found. Any exception from
      // InflateHeaderWithTitleBinding.bind is not caught here and leaves this method as is.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.txt_acc_type;
      MyTextView txtAccType = rootView.findViewById(id);
      if (txtAccType == null) {
        break missingId;
      }

      id = R.id.view_acc_name;
      View viewAccName = rootView.findViewById(id);
      if (viewAccName == null) {
        break missingId;
      }

      id = R.id.view_acc_number;
      View viewAccNumber = rootView.findViewById(id);
      if (viewAccNumber == null) {
        break missingId;
      }

      id = R.id.view_confirm_acc_number;
      View viewConfirmAccNumber = rootView.findViewById(id);
      if (viewConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.view_confirm_routing;
      View viewConfirmRouting = rootView.findViewById(id);
      if (viewConfirmRouting == null) {
        break missingId;
      }

      id = R.id.view_initial_amount;
      View viewInitialAmount = rootView.findViewById(id);
      if (viewInitialAmount == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      View viewNickname = rootView.findViewById(id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_routing;
      View viewRouting = rootView.findViewById(id);
      if (viewRouting == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new FragmentAddCheckingAccBinding((LinearLayout) rootView, btnSubmit, etAccName,
          etAccNumber, etConfirmAccNumber, etConfirmRoutingNumber, etInitialAmount, etNickname,
          etRoutingNumber, headerBinding, txtAccType, viewAccName, viewAccNumber,
          viewConfirmAccNumber, viewConfirmRouting, viewInitialAmount, viewNickname, viewRouting);
    }
    // Example: if et_acc_number is absent, btn_submit and et_acc_name were found and id still
    // holds R.id.et_acc_number. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
