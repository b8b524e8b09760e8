/*
 * Turns the fragment_manage_accounts_new layout into an object holding one typed, final reference
 * per required view, with the header sub-layout wrapped in its own binding. Callers enter through
 * either inflate overload, which inflates the layout and hands the root to bind, or they call bind
 * directly on a view tree they already have. bind looks up every view in a fixed order. It builds
 * the instance through the private constructor only when all views are found; otherwise it throws
 * at the first absent ID, so no instance is ever left partly filled. getRoot exposes the top
 * LinearLayout.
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

public final class FragmentManageAccountsNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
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
   * Unlike the other fields, this is a nested binding object built from the view with ID header,
   * not the view itself; its own fields reach the views inside that sub-layout.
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
  public final MyTextView walletListingTxt;

  private FragmentManageAccountsNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView acNotes, @NonNull ImageView addAccount, @NonNull TextView addBank,
      @NonNull TextView addCredit, @NonNull LinearLayout bankInfo,
      @NonNull MyButton btnAddCompanionCard, @NonNull MyButton btnCreditcard,
      @NonNull MyButton btnInstantlyverify, @NonNull MyButton btnMannualverify,
      @NonNull MyTextView creditCardTxt, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout linkedTab, @NonNull ListView listItems, @NonNull LinearLayout lvInstant,
      @NonNull LinearLayout lvManual, @NonNull MyTextView walletListingTxt) {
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
    this.walletListingTxt = walletListingTxt;
  }

  /**
   * Returns the same root object on every call; no view is created here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentManageAccountsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static FragmentManageAccountsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it. attachToRoot
    // stays false because with true LayoutInflater would return the parent instead of the layout
    // root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_manage_accounts_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent before this call, so a
    // missing view makes bind throw after the attach has happened.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout, either freshly inflated or already on
   * screen; findViewById searches the root and its descendants, so each ID only has to occur
   * somewhere beneath it.
   */
  @NonNull
  public static FragmentManageAccountsNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed check it still names the view that
    // was not found.
    int id;
    // Each failed check breaks out of this labelled block to the throw below; only when every
    // lookup succeeds does the block reach the return.
    missingId: {
      id = R.id.ac_notes;
      MyTextView acNotes = rootView.findViewById(id);
      if (acNotes == null) {
        break missingId;
      }

      id = R.id.add_account;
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
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Only reached once the header view is known to exist; the wrapped result is what the header
      // field stores.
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

      id = R.id.wallet_listing_txt;
      MyTextView walletListingTxt = rootView.findViewById(id);
      if (walletListingTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even when every
      // child ID is present.
      return new FragmentManageAccountsNewBinding((LinearLayout) rootView, acNotes, addAccount,
          addBank, addCredit, bankInfo, btnAddCompanionCard, btnCreditcard, btnInstantlyverify,
          btnMannualverify, creditCardTxt, binding_header, linkedTab, listItems, lvInstant,
          lvManual, walletListingTxt);
    }
    // Example: if every lookup before lv_manual succeeds and lv_manual is absent, id still holds
    // R.id.lv_manual, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
