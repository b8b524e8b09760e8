/*
 * Binds the fragment_companinon_card_info layout: it finds fifteen required children under a
 * LinearLayout root, fourteen MyTextView or LinearLayout views plus one view wrapped in a nested
 * header binding, and keeps them in final fields. Control runs from either inflate overload into
 * bind, which checks ids in a fixed order and then either builds the binding in one constructor
 * call or throws, naming the first id it could not find. Fields are set once in the private
 * constructor, so the references never change after bind returns.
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

public final class FragmentCompaninonCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout cardNumber;

  @NonNull
  public final LinearLayout cardType;

  @NonNull
  public final LinearLayout debitCardDetailsLayout;

  /**
   * Wraps the child found under R.id.header in its own binding, so header views are reached
   * through this object rather than directly from the root.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutNicName;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtCardNumber;

  @NonNull
  public final MyTextView txtFirstName;

  @NonNull
  public final MyTextView txtLastName;

  @NonNull
  public final MyTextView txtMobileWallet;

  @NonNull
  public final MyTextView txtStatus;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentCompaninonCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout cardNumber,
      @NonNull LinearLayout cardType, @NonNull LinearLayout debitCardDetailsLayout,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutNicName, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView txtAvailableBalance,
      @NonNull MyTextView txtCardNumber, @NonNull MyTextView txtFirstName,
      @NonNull MyTextView txtLastName, @NonNull MyTextView txtMobileWallet,
      @NonNull MyTextView txtStatus) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.debitCardDetailsLayout = debitCardDetailsLayout;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutNicName = layoutNicName;
    this.layoutPendingBalance = layoutPendingBalance;
    this.pendingBalance = pendingBalance;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCardNumber = txtCardNumber;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtMobileWallet = txtMobileWallet;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompaninonCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaninonCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards still lets the parent shape the root's layout
    // parameters; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_companinon_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaninonCardInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the missing-id branch.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      // Ids are checked in this order, so if both card_Number and txtStatus were absent, the
      // exception would name card_Number.
      id = R.id.card_Number;
      LinearLayout cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_Type;
      LinearLayout cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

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

      // The header binding is built as soon as its view is found, before the remaining ids are
      // checked, so anything it throws surfaces ahead of a missing layout_available_balance or any
      // later id.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_nicName;
      LinearLayout layoutNicName = rootView.findViewById(id);
      if (layoutNicName == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      MyTextView txtCardNumber = rootView.findViewById(id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      MyTextView txtFirstName = rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      MyTextView txtLastName = rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtMobileWallet;
      MyTextView txtMobileWallet = rootView.findViewById(id);
      if (txtMobileWallet == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      MyTextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the argument order must match the
      // constructor's parameter list, since many neighbours share a type and a swapped pair would
      // still compile.
      return new FragmentCompaninonCardInfoBinding((LinearLayout) rootView, availableBalance,
          cardNumber, cardType, debitCardDetailsLayout, binding_header, layoutAvailableBalance,
          layoutNicName, layoutPendingBalance, pendingBalance, txtAvailableBalance, txtCardNumber,
          txtFirstName, txtLastName, txtMobileWallet, txtStatus);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
