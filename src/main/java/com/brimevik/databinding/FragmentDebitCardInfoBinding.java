/*
 * Gives typed access to the fragment_debit_card_info view tree: thirteen required child views plus
 * a nested header binding. inflate builds the tree and hands it to bind, which looks up each child
 * by id in a fixed order and returns an instance only when all are present. The header view is
 * passed to InflateHeaderForDebitCardBinding.bind, so callers reach it through that binding. Any
 * absent id ends in a NullPointerException naming it.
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

public final class FragmentDebitCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardNumber;

  @NonNull
  public final LinearLayout cardType;

  @NonNull
  public final LinearLayout debitCardDetailsLayout;

  /**
   * Holds the nested binding produced from the view with id header, rather than that raw view.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutNicName;

  @NonNull
  public final MyTextView txtAccountNumber;

  @NonNull
  public final MyTextView txtCardNumber;

  @NonNull
  public final MyTextView txtCardType;

  @NonNull
  public final MyTextView txtDebitCardBalance;

  @NonNull
  public final MyTextView txtDebitCardType;

  @NonNull
  public final MyTextView txtNicName;

  @NonNull
  public final MyTextView txtPRN;

  @NonNull
  public final MyTextView txtRoutingNumber;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so each field it sets is
   * non-null.
   */
  private FragmentDebitCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardNumber, @NonNull LinearLayout cardType,
      @NonNull LinearLayout debitCardDetailsLayout, @NonNull InflateHeaderForDebitCardBinding header,
      @NonNull LinearLayout layoutBalance, @NonNull LinearLayout layoutNicName,
      @NonNull MyTextView txtAccountNumber, @NonNull MyTextView txtCardNumber,
      @NonNull MyTextView txtCardType, @NonNull MyTextView txtDebitCardBalance,
      @NonNull MyTextView txtDebitCardType, @NonNull MyTextView txtNicName,
      @NonNull MyTextView txtPRN, @NonNull MyTextView txtRoutingNumber) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.debitCardDetailsLayout = debitCardDetailsLayout;
    this.header = header;
    this.layoutBalance = layoutBalance;
    this.layoutNicName = layoutNicName;
    this.txtAccountNumber = txtAccountNumber;
    this.txtCardNumber = txtCardNumber;
    this.txtCardType = txtCardType;
    this.txtDebitCardBalance = txtDebitCardBalance;
    this.txtDebitCardType = txtDebitCardType;
    this.txtNicName = txtNicName;
    this.txtPRN = txtPRN;
    this.txtRoutingNumber = txtRoutingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent shape the layout
    // parameters while attachment stays under attachToParent. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_debit_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The reported id is always the earliest absent one in this sequence: with both txtCardType
    // and txtNicName absent, the exception names txtCardType, because the break at txtCardType
    // comes first.
    missingId: {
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
      // Looked up as a plain View because it is handed to its own binding class rather than stored
      // directly in a field.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It also runs
      // before the remaining lookups, so it executes even when a later view turns out to be absent
      // and bind then throws.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_nicName;
      LinearLayout layoutNicName = rootView.findViewById(id);
      if (layoutNicName == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      MyTextView txtAccountNumber = rootView.findViewById(id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      MyTextView txtCardNumber = rootView.findViewById(id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtCardType;
      MyTextView txtCardType = rootView.findViewById(id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txtDebitCardBalance;
      MyTextView txtDebitCardBalance = rootView.findViewById(id);
      if (txtDebitCardBalance == null) {
        break missingId;
      }

      id = R.id.txtDebitCardType;
      MyTextView txtDebitCardType = rootView.findViewById(id);
      if (txtDebitCardType == null) {
        break missingId;
      }

      id = R.id.txtNicName;
      MyTextView txtNicName = rootView.findViewById(id);
      if (txtNicName == null) {
        break missingId;
      }

      id = R.id.txtPRN;
      MyTextView txtPRN = rootView.findViewById(id);
      if (txtPRN == null) {
        break missingId;
      }

      id = R.id.txtRoutingNumber;
      MyTextView txtRoutingNumber = rootView.findViewById(id);
      if (txtRoutingNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException after all fourteen lookups succeed.
      return new FragmentDebitCardInfoBinding((LinearLayout) rootView, cardNumber, cardType,
          debitCardDetailsLayout, binding_header, layoutBalance, layoutNicName, txtAccountNumber,
          txtCardNumber, txtCardType, txtDebitCardBalance, txtDebitCardType, txtNicName, txtPRN,
          txtRoutingNumber);
    }
    // The name has the form "com.brimevik:id/txtPRN" when txtPRN is the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
