/*
 * Holds typed references to the views of the move money screen layout, including a pending-balance
 * label, so callers can reach them without doing their own lookups. Both inflate overloads build
 * the layout's view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order, binds the nested header through InflateHeaderWithTitleBinding, and then calls the
 * private constructor. Every view field is final and set once, so an instance always reflects the
 * one tree it was bound to. If any of the required views is missing, binding stops with a
 * NullPointerException that names the first one missing.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentMoveMoneyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  /**
   * This field is typed as ActionEditText, while the other three input fields are MyEditText. If
   * the view found under this id is of another class, it fails the assignment in bind.
   */
  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final RelativeLayout frameContainerDebitCard;

  /**
   * This is a nested binding, not a plain view; the header's inner views are reached through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView titleText1;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPin;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores all 20
   * references unchecked and relies on bind to have ruled out nulls.
   */
  private FragmentMoveMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull ImageView dropDownView,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull RelativeLayout frameContainerDebitCard, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView titleText1, @NonNull View viewAmount, @NonNull View viewDescription,
      @NonNull View viewMobile, @NonNull View viewPin) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.frameContainerDebitCard = frameContainerDebitCard;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.requestFundsBtn = requestFundsBtn;
    this.titleText1 = titleText1;
    this.viewAmount = viewAmount;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the top of the bound tree: the LinearLayout that inflate created or that was handed
    // to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMoveMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout params for the root, and nothing is
    // attached. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are generated for it.
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_move_money_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoveMoneyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first missing view in this order.
      // For example, if both pending_text and view_amount are absent, pending_text is reported.
      // findViewById also checks the root itself. A view with the right id but the wrong class
      // fails the assignment with a ClassCastException instead.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.frame_container_debit_card;
      RelativeLayout frameContainerDebitCard = rootView.findViewById(id);
      if (frameContainerDebitCard == null) {
        break missingId;
      }

      // The header is checked in the middle of the sequence. A missing header is therefore
      // reported ahead of any missing view looked up after it, such as pending_text.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the header view's presence is checked here. Its inner views are resolved by
      // InflateHeaderWithTitleBinding.bind, and anything it throws passes straight out of this
      // method.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.title_text1;
      MyTextView titleText1 = rootView.findViewById(id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root is cast only here, so a missing
      // view is reported before a root that is not a LinearLayout, which throws
      // ClassCastException.
      return new FragmentMoveMoneyNewBinding((LinearLayout) rootView, availableBalance, dropDownView,
          etAccMobile, etAmount, etDescription, etPin, frameContainerDebitCard, binding_header,
          layoutAvailableBalance, layoutPendingBalance, myTextView2, pendingBalance, pendingText,
          requestFundsBtn, titleText1, viewAmount, viewDescription, viewMobile, viewPin);
    }
    // getResourceName turns the saved int id into its full resource name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
