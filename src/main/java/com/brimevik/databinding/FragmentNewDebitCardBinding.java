/*
 * Maps the views of the fragment_new_debit_card layout to typed, final fields, with a LinearLayout
 * as the root. Many fields come in five numbered sets (card, cardBal, cardName and layoutCard,
 * suffixed 1 to 5), alongside a few balance, list and header views. Both inflate overloads create
 * the tree and call bind. bind runs twenty-nine lookups in a fixed order, wraps the view under
 * R.id.header in an InflateHeaderWithTitleBinding, and passes the root plus the twenty-nine
 * results to the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first absent id in that order.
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

public final class FragmentNewDebitCardBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * card1 to card5 are typed as plain View, so bind accepts any view class under those ids; code
   * needing a specific type must cast.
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

  /**
   * cardBal1 to cardBal5 and cardName1 to cardName5 are MyTextView, so bind assigns whatever it
   * finds under those ids to that type without checking the class.
   */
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
   * Holds the nested binding made from the view under R.id.header, not the raw view.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutBalances;

  /**
   * layoutCard1 to layoutCard5 follow the same numbering as the card, cardBal and cardName fields.
   */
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

  /**
   * A ListView rather than a RecyclerView; any adapter set on it must be a ListView adapter.
   */
  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView txtNoRecords;

  /**
   * Takes the root plus twenty-nine views, thirty parameters in all; argument order must match the
   * call in bind exactly, because most neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentNewDebitCardBinding(@NonNull LinearLayout rootView, @NonNull View card1,
      @NonNull View card2, @NonNull View card3, @NonNull View card4, @NonNull View card5,
      @NonNull MyTextView cardBal1, @NonNull MyTextView cardBal2, @NonNull MyTextView cardBal3,
      @NonNull MyTextView cardBal4, @NonNull MyTextView cardBal5, @NonNull MyTextView cardName1,
      @NonNull MyTextView cardName2, @NonNull MyTextView cardName3, @NonNull MyTextView cardName4,
      @NonNull MyTextView cardName5, @NonNull MyTextView hdrPhysicalbal,
      @NonNull MyTextView hdrVirtualbal, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutBalances,
      @NonNull LinearLayout layoutCard1, @NonNull LinearLayout layoutCard2,
      @NonNull LinearLayout layoutCard3, @NonNull LinearLayout layoutCard4,
      @NonNull LinearLayout layoutCard5, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ListView optionList, @NonNull MyTextView pendingText,
      @NonNull MyTextView txtNoRecords) {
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
  public static FragmentNewDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container-specific layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches; the parent only shapes the root's
    // layout params, and any attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_new_debit_card, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws after the attach has
    // happened.
    return bind(root);
  }

  @NonNull
  public static FragmentNewDebitCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Leaving this block other than by the return means a lookup failed and id holds the missing
    // view's id.
    missingId: {
      // The order of these lookups decides which id is reported; if card3 and txtNoRecords are
      // both missing, only card3 is named.
      id = R.id.card1;
      View card1 = rootView.findViewById(R.id.card1);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      View card2 = rootView.findViewById(R.id.card2);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      View card3 = rootView.findViewById(R.id.card3);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      View card4 = rootView.findViewById(R.id.card4);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      View card5 = rootView.findViewById(R.id.card5);
      if (card5 == null) {
        break missingId;
      }

      // The balance views are checked only after all five card views have been found.
      id = R.id.card_bal1;
      MyTextView cardBal1 = rootView.findViewById(R.id.card_bal1);
      if (cardBal1 == null) {
        break missingId;
      }

      id = R.id.card_bal2;
      MyTextView cardBal2 = rootView.findViewById(R.id.card_bal2);
      if (cardBal2 == null) {
        break missingId;
      }

      id = R.id.card_bal3;
      MyTextView cardBal3 = rootView.findViewById(R.id.card_bal3);
      if (cardBal3 == null) {
        break missingId;
      }

      id = R.id.card_bal4;
      MyTextView cardBal4 = rootView.findViewById(R.id.card_bal4);
      if (cardBal4 == null) {
        break missingId;
      }

      id = R.id.card_bal5;
      MyTextView cardBal5 = rootView.findViewById(R.id.card_bal5);
      if (cardBal5 == null) {
        break missingId;
      }

      id = R.id.card_name1;
      MyTextView cardName1 = rootView.findViewById(R.id.card_name1);
      if (cardName1 == null) {
        break missingId;
      }

      id = R.id.card_name2;
      MyTextView cardName2 = rootView.findViewById(R.id.card_name2);
      if (cardName2 == null) {
        break missingId;
      }

      id = R.id.card_name3;
      MyTextView cardName3 = rootView.findViewById(R.id.card_name3);
      if (cardName3 == null) {
        break missingId;
      }

      id = R.id.card_name4;
      MyTextView cardName4 = rootView.findViewById(R.id.card_name4);
      if (cardName4 == null) {
        break missingId;
      }

      id = R.id.card_name5;
      MyTextView cardName5 = rootView.findViewById(R.id.card_name5);
      if (cardName5 == null) {
        break missingId;
      }

      // The two hdr views are looked up after all ten balance and name text views.
      id = R.id.hdr_physicalbal;
      MyTextView hdrPhysicalbal = rootView.findViewById(R.id.hdr_physicalbal);
      if (hdrPhysicalbal == null) {
        break missingId;
      }

      id = R.id.hdr_virtualbal;
      MyTextView hdrVirtualbal = rootView.findViewById(R.id.hdr_virtualbal);
      if (hdrVirtualbal == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View, since only the nested binding's bind consumes it.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Only this nested binding reaches the constructor; the raw header view is not kept.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(R.id.layout_available_balance);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_balances;
      LinearLayout layoutBalances = rootView.findViewById(R.id.layout_balances);
      if (layoutBalances == null) {
        break missingId;
      }

      // The five layoutCard containers are checked in numeric order, so a missing layout_card2 is
      // reported before a missing layout_card4.
      id = R.id.layout_card1;
      LinearLayout layoutCard1 = rootView.findViewById(R.id.layout_card1);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card2;
      LinearLayout layoutCard2 = rootView.findViewById(R.id.layout_card2);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card3;
      LinearLayout layoutCard3 = rootView.findViewById(R.id.layout_card3);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.layout_card4;
      LinearLayout layoutCard4 = rootView.findViewById(R.id.layout_card4);
      if (layoutCard4 == null) {
        break missingId;
      }

      id = R.id.layout_card5;
      LinearLayout layoutCard5 = rootView.findViewById(R.id.layout_card5);
      if (layoutCard5 == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(R.id.layout_pending_balance);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(R.id.option_list);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(R.id.pending_text);
      if (pendingText == null) {
        break missingId;
      }

      // This is the last of the twenty-nine lookups; after it passes, the only remaining failure
      // is the cast below.
      id = R.id.txtNoRecords;
      MyTextView txtNoRecords = rootView.findViewById(R.id.txtNoRecords);
      if (txtNoRecords == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // even after every lookup passes.
      return new FragmentNewDebitCardBinding((LinearLayout) rootView, card1, card2, card3, card4,
          card5, cardBal1, cardBal2, cardBal3, cardBal4, cardBal5, cardName1, cardName2, cardName3,
          cardName4, cardName5, hdrPhysicalbal, hdrVirtualbal, binding_header,
          layoutAvailableBalance, layoutBalances, layoutCard1, layoutCard2, layoutCard3, layoutCard4,
          layoutCard5, layoutPendingBalance, optionList, pendingText, txtNoRecords);
    }
    // Resolves the int id saved before the failed lookup into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name; for a missing card_bal3 it ends with the
    // resource name of R.id.card_bal3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
