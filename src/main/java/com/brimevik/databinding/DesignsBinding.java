/*
 * Holds typed references to every view in the designs layout: five numbered groups of card views,
 * each with a container, a card view, a name text and a balance text. It also holds two balance
 * headers, a pending-balance row, an option list, a no-records text and an included header.
 * inflate builds the tree and passes it to bind, which looks up each view by id in a fixed order
 * and stops at the first one that is absent. If all are found, bind builds the instance through
 * the private constructor. The header include is bound separately through
 * InflateHeaderWithTitleBinding, so that class checks the header's inner views.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class DesignsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * card1 through card5 are typed as plain View, so the layout may use any view class for them and
   * bind applies no narrowing cast when assigning them.
   */
  @NonNull
  public final View card1;

  @NonNull
  public final View card2;

  @NonNull
  public final View card3;

  @NonNull
  public final View card4;

  @NonNull
  public final View card5;

  @NonNull
  public final MyTextView cardBal1;

  @NonNull
  public final MyTextView cardBal2;

  @NonNull
  public final MyTextView cardBal3;

  @NonNull
  public final MyTextView cardBal4;

  @NonNull
  public final MyTextView cardBal5;

  @NonNull
  public final MyTextView cardName1;

  @NonNull
  public final MyTextView cardName2;

  @NonNull
  public final MyTextView cardName3;

  @NonNull
  public final MyTextView cardName4;

  @NonNull
  public final MyTextView cardName5;

  @NonNull
  public final MyTextView hdrPhysicalbal;

  @NonNull
  public final MyTextView hdrVirtualbal;

  /**
   * This is not a view but the nested binding made by passing the view found under R.id.header to
   * InflateHeaderWithTitleBinding.bind. The header's inner views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutBalances;

  @NonNull
  public final LinearLayout layoutCard1;

  @NonNull
  public final LinearLayout layoutCard2;

  @NonNull
  public final LinearLayout layoutCard3;

  @NonNull
  public final LinearLayout layoutCard4;

  @NonNull
  public final LinearLayout layoutCard5;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView txtNoRecords;

  /**
   * The constructor is private and called only from bind after every lookup has succeeded, which
   * is why all of its fields can be marked non-null.
   */
  private DesignsBinding(@NonNull LinearLayout rootView, @NonNull View card1, @NonNull View card2,
      @NonNull View card3, @NonNull View card4, @NonNull View card5, @NonNull MyTextView cardBal1,
      @NonNull MyTextView cardBal2, @NonNull MyTextView cardBal3, @NonNull MyTextView cardBal4,
      @NonNull MyTextView cardBal5, @NonNull MyTextView cardName1, @NonNull MyTextView cardName2,
      @NonNull MyTextView cardName3, @NonNull MyTextView cardName4, @NonNull MyTextView cardName5,
      @NonNull MyTextView hdrPhysicalbal, @NonNull MyTextView hdrVirtualbal,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutBalances, @NonNull LinearLayout layoutCard1,
      @NonNull LinearLayout layoutCard2, @NonNull LinearLayout layoutCard3,
      @NonNull LinearLayout layoutCard4, @NonNull LinearLayout layoutCard5,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ListView optionList,
      @NonNull MyTextView pendingText, @NonNull MyTextView txtNoRecords) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.cardBal1 = cardBal1;
    this.cardBal2 = cardBal2;
    this.cardBal3 = cardBal3;
    this.cardBal4 = cardBal4;
    this.cardBal5 = cardBal5;
    this.cardName1 = cardName1;
    this.cardName2 = cardName2;
    this.cardName3 = cardName3;
    this.cardName4 = cardName4;
    this.cardName5 = cardName5;
    this.hdrPhysicalbal = hdrPhysicalbal;
    this.hdrVirtualbal = hdrVirtualbal;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutBalances = layoutBalances;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutCard4 = layoutCard4;
    this.layoutCard5 = layoutCard5;
    this.layoutPendingBalance = layoutPendingBalance;
    this.optionList = optionList;
    this.pendingText = pendingText;
    this.txtNoRecords = txtNoRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced to false here, so a given parent only supplies layout params to the
    // root. The separate addView then attaches it, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.designs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its resource id in id, and a null result breaks to the end of the
    // labelled block, where id still names the failing view. Example: if card_bal3 were absent,
    // the lookups for card1 through card_bal2 succeed and id is set to R.id.card_bal3.
    // findViewById then returns null, and the exception message ends with id/card_bal3.
    int id;
    missingId: {
      id = R.id.card1;
      View card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      View card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      View card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      View card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      View card5 = rootView.findViewById(id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card_bal1;
      // findViewById infers MyTextView here, so a view with this id but another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      MyTextView cardBal1 = rootView.findViewById(id);
      if (cardBal1 == null) {
        break missingId;
      }

      id = R.id.card_bal2;
      MyTextView cardBal2 = rootView.findViewById(id);
      if (cardBal2 == null) {
        break missingId;
      }

      id = R.id.card_bal3;
      MyTextView cardBal3 = rootView.findViewById(id);
      if (cardBal3 == null) {
        break missingId;
      }

      id = R.id.card_bal4;
      MyTextView cardBal4 = rootView.findViewById(id);
      if (cardBal4 == null) {
        break missingId;
      }

      id = R.id.card_bal5;
      MyTextView cardBal5 = rootView.findViewById(id);
      if (cardBal5 == null) {
        break missingId;
      }

      id = R.id.card_name1;
      MyTextView cardName1 = rootView.findViewById(id);
      if (cardName1 == null) {
        break missingId;
      }

      id = R.id.card_name2;
      MyTextView cardName2 = rootView.findViewById(id);
      if (cardName2 == null) {
        break missingId;
      }

      id = R.id.card_name3;
      MyTextView cardName3 = rootView.findViewById(id);
      if (cardName3 == null) {
        break missingId;
      }

      id = R.id.card_name4;
      MyTextView cardName4 = rootView.findViewById(id);
      if (cardName4 == null) {
        break missingId;
      }

      id = R.id.card_name5;
      MyTextView cardName5 = rootView.findViewById(id);
      if (cardName5 == null) {
        break missingId;
      }

      id = R.id.hdr_physicalbal;
      MyTextView hdrPhysicalbal = rootView.findViewById(id);
      if (hdrPhysicalbal == null) {
        break missingId;
      }

      id = R.id.hdr_virtualbal;
      MyTextView hdrVirtualbal = rootView.findViewById(id);
      if (hdrVirtualbal == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // At this point only the include's root has been checked. Any exception thrown inside this
      // bind call propagates out of this method before the lookups after it run.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_balances;
      LinearLayout layoutBalances = rootView.findViewById(id);
      if (layoutBalances == null) {
        break missingId;
      }

      id = R.id.layout_card1;
      LinearLayout layoutCard1 = rootView.findViewById(id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card2;
      LinearLayout layoutCard2 = rootView.findViewById(id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card3;
      LinearLayout layoutCard3 = rootView.findViewById(id);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.layout_card4;
      LinearLayout layoutCard4 = rootView.findViewById(id);
      if (layoutCard4 == null) {
        break missingId;
      }

      id = R.id.layout_card5;
      LinearLayout layoutCard5 = rootView.findViewById(id);
      if (layoutCard5 == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.txtNoRecords;
      MyTextView txtNoRecords = rootView.findViewById(id);
      if (txtNoRecords == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A layout whose root is
      // another type therefore surfaces as ClassCastException here rather than as the missing-view
      // message.
      return new DesignsBinding((LinearLayout) rootView, card1, card2, card3, card4, card5, cardBal1,
          cardBal2, cardBal3, cardBal4, cardBal5, cardName1, cardName2, cardName3, cardName4,
          cardName5, hdrPhysicalbal, hdrVirtualbal, binding_header, layoutAvailableBalance,
          layoutBalances, layoutCard1, layoutCard2, layoutCard3, layoutCard4, layoutCard5,
          layoutPendingBalance, optionList, pendingText, txtNoRecords);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so callers catching
    // this NullPointerException get the readable name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
