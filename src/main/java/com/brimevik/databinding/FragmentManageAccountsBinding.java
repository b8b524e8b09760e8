/*
 * Binds the fragment_manage_accounts layout's seventeen required views to public final fields.
 * These are text views, buttons, layouts, a list, a plain View and a header held as a nested
 * InflateHeaderWithTitleBinding. Either inflate overload creates the layout and passes its root to
 * bind, and bind also works on a root inflated elsewhere. bind checks all seventeen IDs in a fixed
 * order and calls the private constructor only when every one is found, so an instance never holds
 * a null field. The first ID that is not found ends the call with a NullPointerException naming
 * it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentManageAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView acNotes;

  @NonNull
  public final ImageView addAccount;

  @NonNull
  public final TextView addBank;

  @NonNull
  public final TextView addCredit;

  @NonNull
  public final LinearLayout bankInfo;

  @NonNull
  public final MyButton btnAddCompanionCard;

  @NonNull
  public final MyButton btnCreditcard;

  @NonNull
  public final MyButton btnInstantlyverify;

  @NonNull
  public final MyButton btnMannualverify;

  @NonNull
  public final MyTextView creditCardTxt;

  /**
   * A nested binding created from the header view, not the view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout linkedTab;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final LinearLayout lvInstant;

  @NonNull
  public final LinearLayout lvManual;

  @NonNull
  public final View viewLine;

  @NonNull
  public final MyTextView walletListingTxt;

  /**
   * Private; bind is the only caller, and it passes arguments in the same order as the fields.
   */
  private FragmentManageAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView acNotes, @NonNull ImageView addAccount, @NonNull TextView addBank,
      @NonNull TextView addCredit, @NonNull LinearLayout bankInfo,
      @NonNull MyButton btnAddCompanionCard, @NonNull MyButton btnCreditcard,
      @NonNull MyButton btnInstantlyverify, @NonNull MyButton btnMannualverify,
      @NonNull MyTextView creditCardTxt, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout linkedTab, @NonNull ListView listItems, @NonNull LinearLayout lvInstant,
      @NonNull LinearLayout lvManual, @NonNull View viewLine, @NonNull MyTextView walletListingTxt) {
    this.rootView = rootView;
    this.acNotes = acNotes;
    this.addAccount = addAccount;
    this.addBank = addBank;
    this.addCredit = addCredit;
    this.bankInfo = bankInfo;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.btnCreditcard = btnCreditcard;
    this.btnInstantlyverify = btnInstantlyverify;
    this.btnMannualverify = btnMannualverify;
    this.creditCardTxt = creditCardTxt;
    this.header = header;
    this.linkedTab = linkedTab;
    this.listItems = listItems;
    this.lvInstant = lvInstant;
    this.lvManual = lvManual;
    this.viewLine = viewLine;
    this.walletListingTxt = walletListingTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout's root view. A non-null parent
    // still lends layout parameters, and attachment follows by hand.
    View root = inflater.inflate(R.layout.fragment_manage_accounts, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This order fixes which ID is reported when several are absent. For example, with add_Bank
      // and lv_manual both absent, the message names add_Bank.
      id = R.id.ac_notes;
      MyTextView acNotes = rootView.findViewById(id);
      if (acNotes == null) {
        break missingId;
      }

      id = R.id.add_account;
      // The generic findViewById casts to ImageView on assignment. A view of another class under
      // this ID therefore throws ClassCastException rather than the missing-view error.
      ImageView addAccount = rootView.findViewById(id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.add_Bank;
      TextView addBank = rootView.findViewById(id);
      if (addBank == null) {
        break missingId;
      }

      id = R.id.add_Credit;
      TextView addCredit = rootView.findViewById(id);
      if (addCredit == null) {
        break missingId;
      }

      id = R.id.bank_info;
      LinearLayout bankInfo = rootView.findViewById(id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.btn_add_companionCard;
      MyButton btnAddCompanionCard = rootView.findViewById(id);
      if (btnAddCompanionCard == null) {
        break missingId;
      }

      id = R.id.btn_creditcard;
      MyButton btnCreditcard = rootView.findViewById(id);
      if (btnCreditcard == null) {
        break missingId;
      }

      id = R.id.btn_instantlyverify;
      MyButton btnInstantlyverify = rootView.findViewById(id);
      if (btnInstantlyverify == null) {
        break missingId;
      }

      id = R.id.btn_mannualverify;
      MyButton btnMannualverify = rootView.findViewById(id);
      if (btnMannualverify == null) {
        break missingId;
      }

      id = R.id.credit_card_txt;
      MyTextView creditCardTxt = rootView.findViewById(id);
      if (creditCardTxt == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view is known to exist; the resulting binding, not the view, is
      // what the header field stores.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.linked_tab;
      LinearLayout linkedTab = rootView.findViewById(id);
      if (linkedTab == null) {
        break missingId;
      }

      id = R.id.listItems;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.lv_instant;
      LinearLayout lvInstant = rootView.findViewById(id);
      if (lvInstant == null) {
        break missingId;
      }

      id = R.id.lv_manual;
      LinearLayout lvManual = rootView.findViewById(id);
      if (lvManual == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, so a view of any class with this ID satisfies the lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wallet_listing_txt;
      MyTextView walletListingTxt = rootView.findViewById(id);
      if (walletListingTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // seventeen lookups succeeded.
      return new FragmentManageAccountsBinding((LinearLayout) rootView, acNotes, addAccount,
          addBank, addCredit, bankInfo, btnAddCompanionCard, btnCreditcard, btnInstantlyverify,
          btnMannualverify, creditCardTxt, binding_header, linkedTab, listItems, lvInstant, lvManual,
          viewLine, walletListingTxt);
    }
    // Reached only by a break, so id holds the ID set just before the failed search. For example,
    // when only wallet_listing_txt is absent, all sixteen earlier lookups ran before the failure
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
