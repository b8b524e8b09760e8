/*
 * Binds the views of the R.layout.dashboard layout to typed fields, so callers reach them without
 * doing their own lookups. Both inflate entry points inflate that layout and hand its root to
 * bind. bind looks up each required id under that root in a fixed order. It fails with a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, which stores the references in final fields, so a returned
 * instance holds no null view; the header id is passed to HeaderLayoutFragmentBinding.bind and
 * that result is stored instead of the view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Holds final references to views found under one root. Instances come only from bind, called
 * directly or through inflate, because the constructor is private. The class keeps no other state,
 * so bindings made from separate inflations are independent. Two bind calls on the same root give
 * two holders that point at the same view objects.
 */
public final class DashboardBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot. It is the very view passed to bind, narrowed to
   * LinearLayout, so it is also the view that inflate adds to a parent when asked to attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView badgeTxt;

  @NonNull
  public final MyTextView badgetxtNotification;

  @NonNull
  public final TextView bankInfo;

  @NonNull
  public final Button btnAddCompanionCard;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnChangePin;

  @NonNull
  public final Button btnEmailNow;

  @NonNull
  public final Button btnGetMorebadges;

  @NonNull
  public final Button btnLoadMoney;

  @NonNull
  public final Button btnPhysicalrequestCard;

  @NonNull
  public final Button btnRequestCard;

  @NonNull
  public final Button btnRequestMoney;

  @NonNull
  public final Button btnSecurity;

  @NonNull
  public final Button btnSendMoney;

  @NonNull
  public final Button btnSendMoneys;

  @NonNull
  public final Button btnSmsNow;

  @NonNull
  public final Button btnTransferCard;

  @NonNull
  public final Button btnTransferNow;

  @NonNull
  public final TextView cardDetails;

  @NonNull
  public final MyEditText companionCardAmount;

  @NonNull
  public final TextView companionNumber;

  @NonNull
  public final LinearLayout digitalBalance;

  @NonNull
  public final MyTextView digitalCurrencyBalance;

  /**
   * Holds a nested binding object, not a view. bind finds the view with id header, passes it to
   * HeaderLayoutFragmentBinding.bind and stores the result here, so header content is reached
   * through this object's own fields.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView headingIcon;

  @NonNull
  public final ImageView headingNotification;

  @NonNull
  public final LinearLayout iL3;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvAccountAddress;

  @NonNull
  public final LinearLayout lvAddCompanion;

  @NonNull
  public final LinearLayout lvAddMoneyLoad;

  @NonNull
  public final LinearLayout lvAddPayment;

  @NonNull
  public final LinearLayout lvAllDebitCards;

  @NonNull
  public final LinearLayout lvBadges;

  @NonNull
  public final LinearLayout lvBalanceHistory;

  @NonNull
  public final LinearLayout lvGolden;

  @NonNull
  public final LinearLayout lvMoveMoney;

  /**
   * Bound to R.id.lv_moveMoney, an id separate from lv_move_money, which fills lvMoveMoney. The
   * suffix only keeps the two field names apart, so check which id a screen element uses before
   * picking either field.
   */
  @NonNull
  public final LinearLayout lvMoveMoney1;

  @NonNull
  public final LinearLayout lvNicknames;

  @NonNull
  public final LinearLayout lvNotification;

  @NonNull
  public final LinearLayout lvPhysicalCard;

  @NonNull
  public final LinearLayout lvPhysicalCardBalance;

  @NonNull
  public final LinearLayout lvPhysicalCardDetails;

  @NonNull
  public final LinearLayout lvPhysicalDot;

  @NonNull
  public final LinearLayout lvQuickLink;

  @NonNull
  public final LinearLayout lvRecentTransation;

  @NonNull
  public final LinearLayout lvRequestMoney;

  @NonNull
  public final LinearLayout lvScheduleTrans;

  @NonNull
  public final LinearLayout lvSendMoney;

  @NonNull
  public final LinearLayout lvTransCompanion;

  @NonNull
  public final LinearLayout lvVirtualDot;

  @NonNull
  public final LinearLayout lvVirtualcardDetails;

  @NonNull
  public final LinearLayout lvWebview;

  @NonNull
  public final MyEditText mobNoEdt;

  @NonNull
  public final TextView moneyInAmt;

  /**
   * One of the WebView fields, together with physicalCard, virtualCard and webViewTransChart. bind
   * only finds these views; any settings, clients or content loading are left to the code that
   * uses the binding.
   */
  @NonNull
  public final WebView moneyInOut;

  @NonNull
  public final TextView moneyOutAmt;

  @NonNull
  public final TextView monthIn;

  @NonNull
  public final TextView monthOut;

  @NonNull
  public final MyEditText moveMoneyamount;

  @NonNull
  public final MyTextView mtvBalCard;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView physicalBalance;

  @NonNull
  public final TextView physicalBankInfo;

  @NonNull
  public final WebView physicalCard;

  @NonNull
  public final MyTextView physicalCardBalance;

  @NonNull
  public final TextView physicalCardDetails;

  @NonNull
  public final MyTextView physicalMtvbalcard;

  @NonNull
  public final MyEditText referEdtemail;

  /**
   * bind attaches no adapter or layout manager to this or to rvNextstep, rvSecuritycheckup and
   * transList; it only resolves the references, and whoever holds the binding must configure them.
   */
  @NonNull
  public final RecyclerView rvGoldenwallet;

  @NonNull
  public final RecyclerView rvNextstep;

  @NonNull
  public final RecyclerView rvSecuritycheckup;

  @NonNull
  public final RecyclerView transList;

  @NonNull
  public final TextView tvBadges;

  @NonNull
  public final TextView tvCompanion;

  @NonNull
  public final TextView tvCompanionMess;

  @NonNull
  public final MyTextView tvInvestment;

  @NonNull
  public final TextView tvMovefrom;

  @NonNull
  public final TextView tvMoveto;

  @NonNull
  public final TextView tvPhysicalCard;

  @NonNull
  public final TextView tvVirtualCard;

  @NonNull
  public final MyTextView txtCompanionCard;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtMoveFrom;

  @NonNull
  public final MyTextView txtMoveTo;

  /**
   * Typed as plain View, as are viewOne, viewPhysicalcard, viewTwo, viewVirtual and the two
   * vwAddCompanion fields. Callers get only the View API unless they cast. The matching lookups in
   * bind can fail only when the id is absent, never because of the view's class.
   */
  @NonNull
  public final View viewMoney;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewPhysicalcard;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewVirtual;

  /**
   * The field name keeps the spelling of its id, virtial_card_balance. Renaming the field alone
   * would not change the id that bind looks up.
   */
  @NonNull
  public final MyTextView virtialCardBalance;

  @NonNull
  public final LinearLayout virtualBalance;

  @NonNull
  public final WebView virtualCard;

  @NonNull
  public final View vwAddCompanionOne;

  @NonNull
  public final View vwAddCompanionTwo;

  @NonNull
  public final WebView webViewTransChart;

  /**
   * Private, so bind is the only caller and the only place where non-null values are guaranteed.
   * The parameter order must match the argument list in bind exactly. Many neighbours share a type
   * (runs of Button, LinearLayout or MyTextView), so swapping two of them still compiles and
   * quietly binds each field to the other's view.
   */
  private DashboardBinding(@NonNull LinearLayout rootView, @NonNull MyTextView availableBalance,
      @NonNull MyTextView badgeTxt, @NonNull MyTextView badgetxtNotification,
      @NonNull TextView bankInfo, @NonNull Button btnAddCompanionCard,
      @NonNull Button btnChangePassword, @NonNull Button btnChangePin, @NonNull Button btnEmailNow,
      @NonNull Button btnGetMorebadges, @NonNull Button btnLoadMoney,
      @NonNull Button btnPhysicalrequestCard, @NonNull Button btnRequestCard,
      @NonNull Button btnRequestMoney, @NonNull Button btnSecurity, @NonNull Button btnSendMoney,
      @NonNull Button btnSendMoneys, @NonNull Button btnSmsNow, @NonNull Button btnTransferCard,
      @NonNull Button btnTransferNow, @NonNull TextView cardDetails,
      @NonNull MyEditText companionCardAmount, @NonNull TextView companionNumber,
      @NonNull LinearLayout digitalBalance, @NonNull MyTextView digitalCurrencyBalance,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView headingIcon,
      @NonNull ImageView headingNotification, @NonNull LinearLayout iL3,
      @NonNull ImageView imgWallet, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull LinearLayout lvAccountAddress,
      @NonNull LinearLayout lvAddCompanion, @NonNull LinearLayout lvAddMoneyLoad,
      @NonNull LinearLayout lvAddPayment, @NonNull LinearLayout lvAllDebitCards,
      @NonNull LinearLayout lvBadges, @NonNull LinearLayout lvBalanceHistory,
      @NonNull LinearLayout lvGolden, @NonNull LinearLayout lvMoveMoney,
      @NonNull LinearLayout lvMoveMoney1, @NonNull LinearLayout lvNicknames,
      @NonNull LinearLayout lvNotification, @NonNull LinearLayout lvPhysicalCard,
      @NonNull LinearLayout lvPhysicalCardBalance, @NonNull LinearLayout lvPhysicalCardDetails,
      @NonNull LinearLayout lvPhysicalDot, @NonNull LinearLayout lvQuickLink,
      @NonNull LinearLayout lvRecentTransation, @NonNull LinearLayout lvRequestMoney,
      @NonNull LinearLayout lvScheduleTrans, @NonNull LinearLayout lvSendMoney,
      @NonNull LinearLayout lvTransCompanion, @NonNull LinearLayout lvVirtualDot,
      @NonNull LinearLayout lvVirtualcardDetails, @NonNull LinearLayout lvWebview,
      @NonNull MyEditText mobNoEdt, @NonNull TextView moneyInAmt, @NonNull WebView moneyInOut,
      @NonNull TextView moneyOutAmt, @NonNull TextView monthIn, @NonNull TextView monthOut,
      @NonNull MyEditText moveMoneyamount, @NonNull MyTextView mtvBalCard,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyTextView physicalBalance, @NonNull TextView physicalBankInfo,
      @NonNull WebView physicalCard, @NonNull MyTextView physicalCardBalance,
      @NonNull TextView physicalCardDetails, @NonNull MyTextView physicalMtvbalcard,
      @NonNull MyEditText referEdtemail, @NonNull RecyclerView rvGoldenwallet,
      @NonNull RecyclerView rvNextstep, @NonNull RecyclerView rvSecuritycheckup,
      @NonNull RecyclerView transList, @NonNull TextView tvBadges, @NonNull TextView tvCompanion,
      @NonNull TextView tvCompanionMess, @NonNull MyTextView tvInvestment,
      @NonNull TextView tvMovefrom, @NonNull TextView tvMoveto, @NonNull TextView tvPhysicalCard,
      @NonNull TextView tvVirtualCard, @NonNull MyTextView txtCompanionCard,
      @NonNull MyTextView txtCountryName, @NonNull MyTextView txtMoveFrom,
      @NonNull MyTextView txtMoveTo, @NonNull View viewMoney, @NonNull View viewOne,
      @NonNull View viewPhysicalcard, @NonNull View viewTwo, @NonNull View viewVirtual,
      @NonNull MyTextView virtialCardBalance, @NonNull LinearLayout virtualBalance,
      @NonNull WebView virtualCard, @NonNull View vwAddCompanionOne,
      @NonNull View vwAddCompanionTwo, @NonNull WebView webViewTransChart) {
    // Plain reference stores with no checks of their own; the non-null guarantee comes entirely
    // from the lookups in bind that run before this constructor is reached.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.badgeTxt = badgeTxt;
    this.badgetxtNotification = badgetxtNotification;
    this.bankInfo = bankInfo;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePin = btnChangePin;
    this.btnEmailNow = btnEmailNow;
    this.btnGetMorebadges = btnGetMorebadges;
    this.btnLoadMoney = btnLoadMoney;
    this.btnPhysicalrequestCard = btnPhysicalrequestCard;
    this.btnRequestCard = btnRequestCard;
    this.btnRequestMoney = btnRequestMoney;
    this.btnSecurity = btnSecurity;
    this.btnSendMoney = btnSendMoney;
    this.btnSendMoneys = btnSendMoneys;
    this.btnSmsNow = btnSmsNow;
    this.btnTransferCard = btnTransferCard;
    this.btnTransferNow = btnTransferNow;
    this.cardDetails = cardDetails;
    this.companionCardAmount = companionCardAmount;
    this.companionNumber = companionNumber;
    this.digitalBalance = digitalBalance;
    this.digitalCurrencyBalance = digitalCurrencyBalance;
    // Stores the nested binding built in bind, not the raw header view, which is reachable only
    // through that binding.
    this.header = header;
    this.headingIcon = headingIcon;
    this.headingNotification = headingNotification;
    this.iL3 = iL3;
    this.imgWallet = imgWallet;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvAccountAddress = lvAccountAddress;
    this.lvAddCompanion = lvAddCompanion;
    this.lvAddMoneyLoad = lvAddMoneyLoad;
    this.lvAddPayment = lvAddPayment;
    this.lvAllDebitCards = lvAllDebitCards;
    this.lvBadges = lvBadges;
    this.lvBalanceHistory = lvBalanceHistory;
    this.lvGolden = lvGolden;
    this.lvMoveMoney = lvMoveMoney;
    this.lvMoveMoney1 = lvMoveMoney1;
    this.lvNicknames = lvNicknames;
    this.lvNotification = lvNotification;
    this.lvPhysicalCard = lvPhysicalCard;
    this.lvPhysicalCardBalance = lvPhysicalCardBalance;
    this.lvPhysicalCardDetails = lvPhysicalCardDetails;
    this.lvPhysicalDot = lvPhysicalDot;
    this.lvQuickLink = lvQuickLink;
    this.lvRecentTransation = lvRecentTransation;
    this.lvRequestMoney = lvRequestMoney;
    this.lvScheduleTrans = lvScheduleTrans;
    this.lvSendMoney = lvSendMoney;
    this.lvTransCompanion = lvTransCompanion;
    this.lvVirtualDot = lvVirtualDot;
    this.lvVirtualcardDetails = lvVirtualcardDetails;
    this.lvWebview = lvWebview;
    this.mobNoEdt = mobNoEdt;
    this.moneyInAmt = moneyInAmt;
    this.moneyInOut = moneyInOut;
    this.moneyOutAmt = moneyOutAmt;
    this.monthIn = monthIn;
    this.monthOut = monthOut;
    this.moveMoneyamount = moveMoneyamount;
    this.mtvBalCard = mtvBalCard;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.physicalBalance = physicalBalance;
    this.physicalBankInfo = physicalBankInfo;
    this.physicalCard = physicalCard;
    this.physicalCardBalance = physicalCardBalance;
    this.physicalCardDetails = physicalCardDetails;
    this.physicalMtvbalcard = physicalMtvbalcard;
    this.referEdtemail = referEdtemail;
    this.rvGoldenwallet = rvGoldenwallet;
    this.rvNextstep = rvNextstep;
    this.rvSecuritycheckup = rvSecuritycheckup;
    this.transList = transList;
    this.tvBadges = tvBadges;
    this.tvCompanion = tvCompanion;
    this.tvCompanionMess = tvCompanionMess;
    this.tvInvestment = tvInvestment;
    this.tvMovefrom = tvMovefrom;
    this.tvMoveto = tvMoveto;
    this.tvPhysicalCard = tvPhysicalCard;
    this.tvVirtualCard = tvVirtualCard;
    this.txtCompanionCard = txtCompanionCard;
    this.txtCountryName = txtCountryName;
    this.txtMoveFrom = txtMoveFrom;
    this.txtMoveTo = txtMoveTo;
    this.viewMoney = viewMoney;
    this.viewOne = viewOne;
    this.viewPhysicalcard = viewPhysicalcard;
    this.viewTwo = viewTwo;
    this.viewVirtual = viewVirtual;
    this.virtialCardBalance = virtialCardBalance;
    this.virtualBalance = virtualBalance;
    this.virtualCard = virtualCard;
    this.vwAddCompanionOne = vwAddCompanionOne;
    this.vwAddCompanionTwo = vwAddCompanionTwo;
    this.webViewTransChart = webViewTransChart;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use it
   * without a cast. It returns the same object on every call, and it is the view to hand to
   * setContentView or to return from a fragment.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. Because LayoutInflater gets no parent, the
   * layout_ attributes on the layout's root element produce no LayoutParams. The root view arrives
   * without them until some container adds it.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view. When attachToParent is false, parent may be null; if it is given, it is used
   * only to build LayoutParams for the root.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so LayoutInflater returns the inflated root itself
    // rather than the parent. With true, the returned view would be the parent, and bind would
    // search the wrong hierarchy and cast the wrong view.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    // Attaching is done by hand after inflation, which keeps root as the value handed to bind
    // whichever way the flag is set.
    if (attachToParent) {
      // This runs before bind, so if a lookup then fails, the inflated view is already a child of
      // parent when the NullPointerException propagates.
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated and pre-existing hierarchies get the same lookup
    // and the same failure behaviour.
    return bind(root);
  }

  /**
   * Wraps an existing hierarchy, such as a view inflated elsewhere from R.layout.dashboard.
   * rootView must be a LinearLayout that contains each required id, because it is cast when the
   * instance is built. bind creates no views. It only searches the given hierarchy, returning a
   * new binding on success or throwing on the first id not found.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    // The label shares its name with the String declared after the block. That is legal because
    // Java keeps labels and local variables in separate namespaces. The two are unrelated apart
    // from both marking the missing id.
    missingId: {
      // Each step assigns id before its lookup, so whichever lookup returns null leaves its own id
      // in place when break runs. Reordering a lookup above its id assignment would report the
      // previous id instead.
      id = R.id.available_balance;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If the layout repeated an id, the earlier view in the traversal would be bound. The
      // generic return is cast to the declared type here, so a view with the right id but the
      // wrong class throws ClassCastException rather than the missing-view error.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.badge_txt;
      MyTextView badgeTxt = rootView.findViewById(id);
      if (badgeTxt == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure. If both badge_txt and
      // badgetxt_notification were absent, only badge_txt would be named, because its break leaves
      // the block before this id is assigned.
      id = R.id.badgetxt_notification;
      MyTextView badgetxtNotification = rootView.findViewById(id);
      if (badgetxtNotification == null) {
        break missingId;
      }

      id = R.id.bank_info;
      TextView bankInfo = rootView.findViewById(id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.btn_add_companionCard;
      Button btnAddCompanionCard = rootView.findViewById(id);
      if (btnAddCompanionCard == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_change_pin;
      Button btnChangePin = rootView.findViewById(id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.btn_Email_Now;
      Button btnEmailNow = rootView.findViewById(id);
      if (btnEmailNow == null) {
        break missingId;
      }

      id = R.id.btn_Get_morebadges;
      Button btnGetMorebadges = rootView.findViewById(id);
      if (btnGetMorebadges == null) {
        break missingId;
      }

      id = R.id.btn_load_money;
      Button btnLoadMoney = rootView.findViewById(id);
      if (btnLoadMoney == null) {
        break missingId;
      }

      id = R.id.btn_Physicalrequest_Card;
      Button btnPhysicalrequestCard = rootView.findViewById(id);
      if (btnPhysicalrequestCard == null) {
        break missingId;
      }

      id = R.id.btn_request_Card;
      Button btnRequestCard = rootView.findViewById(id);
      if (btnRequestCard == null) {
        break missingId;
      }

      id = R.id.btn_request_money;
      Button btnRequestMoney = rootView.findViewById(id);
      if (btnRequestMoney == null) {
        break missingId;
      }

      id = R.id.btn_security;
      Button btnSecurity = rootView.findViewById(id);
      if (btnSecurity == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      Button btnSendMoney = rootView.findViewById(id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btn_send_moneys;
      Button btnSendMoneys = rootView.findViewById(id);
      if (btnSendMoneys == null) {
        break missingId;
      }

      id = R.id.btn_Sms_Now;
      Button btnSmsNow = rootView.findViewById(id);
      if (btnSmsNow == null) {
        break missingId;
      }

      id = R.id.btn_transferCard;
      Button btnTransferCard = rootView.findViewById(id);
      if (btnTransferCard == null) {
        break missingId;
      }

      id = R.id.btn_transferNow;
      Button btnTransferNow = rootView.findViewById(id);
      if (btnTransferNow == null) {
        break missingId;
      }

      id = R.id.card_details;
      TextView cardDetails = rootView.findViewById(id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.companion_Card_amount;
      MyEditText companionCardAmount = rootView.findViewById(id);
      if (companionCardAmount == null) {
        break missingId;
      }

      id = R.id.companion_number;
      TextView companionNumber = rootView.findViewById(id);
      if (companionNumber == null) {
        break missingId;
      }

      id = R.id.digital_balance;
      // Typed as LinearLayout, so the view found under digital_balance must be that class or a
      // subclass; any other ViewGroup there fails with ClassCastException at this assignment.
      LinearLayout digitalBalance = rootView.findViewById(id);
      if (digitalBalance == null) {
        break missingId;
      }

      id = R.id.digital_currency_balance;
      MyTextView digitalCurrencyBalance = rootView.findViewById(id);
      if (digitalCurrencyBalance == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as plain View, so only its presence is checked here; what the header view must
      // contain is settled by HeaderLayoutFragmentBinding.bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Called in the middle of the sequence rather than at the end. If this nested bind throws,
      // the lookups after it never run and later missing ids go unreported.
      HeaderLayoutFragmentBinding headerBinding = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.heading_icon;
      ImageView headingIcon = rootView.findViewById(id);
      if (headingIcon == null) {
        break missingId;
      }

      id = R.id.heading_notification;
      ImageView headingNotification = rootView.findViewById(id);
      if (headingNotification == null) {
        break missingId;
      }

      id = R.id.i_l3;
      LinearLayout iL3 = rootView.findViewById(id);
      if (iL3 == null) {
        break missingId;
      }

      id = R.id.img_wallet;
      ImageView imgWallet = rootView.findViewById(id);
      if (imgWallet == null) {
        break missingId;
      }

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

      id = R.id.lv_account_address;
      LinearLayout lvAccountAddress = rootView.findViewById(id);
      if (lvAccountAddress == null) {
        break missingId;
      }

      id = R.id.lv_add_companion;
      LinearLayout lvAddCompanion = rootView.findViewById(id);
      if (lvAddCompanion == null) {
        break missingId;
      }

      id = R.id.lv_addMoneyLoad;
      LinearLayout lvAddMoneyLoad = rootView.findViewById(id);
      if (lvAddMoneyLoad == null) {
        break missingId;
      }

      id = R.id.lv_addPayment;
      LinearLayout lvAddPayment = rootView.findViewById(id);
      if (lvAddPayment == null) {
        break missingId;
      }

      id = R.id.lv_allDebitCards;
      LinearLayout lvAllDebitCards = rootView.findViewById(id);
      if (lvAllDebitCards == null) {
        break missingId;
      }

      id = R.id.lv_badges;
      LinearLayout lvBadges = rootView.findViewById(id);
      if (lvBadges == null) {
        break missingId;
      }

      id = R.id.lv_balanceHistory;
      LinearLayout lvBalanceHistory = rootView.findViewById(id);
      if (lvBalanceHistory == null) {
        break missingId;
      }

      id = R.id.lv_golden;
      LinearLayout lvGolden = rootView.findViewById(id);
      if (lvGolden == null) {
        break missingId;
      }

      id = R.id.lv_move_money;
      LinearLayout lvMoveMoney = rootView.findViewById(id);
      if (lvMoveMoney == null) {
        break missingId;
      }

      id = R.id.lv_moveMoney;
      // Resolves lv_moveMoney, while lvMoveMoney above came from lv_move_money; two ids that
      // differ only in style are both required here.
      LinearLayout lvMoveMoney1 = rootView.findViewById(id);
      if (lvMoveMoney1 == null) {
        break missingId;
      }

      id = R.id.lv_nicknames;
      LinearLayout lvNicknames = rootView.findViewById(id);
      if (lvNicknames == null) {
        break missingId;
      }

      id = R.id.lv_notification;
      LinearLayout lvNotification = rootView.findViewById(id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.lv_physicalCard;
      LinearLayout lvPhysicalCard = rootView.findViewById(id);
      if (lvPhysicalCard == null) {
        break missingId;
      }

      id = R.id.lv_physical_card_balance;
      LinearLayout lvPhysicalCardBalance = rootView.findViewById(id);
      if (lvPhysicalCardBalance == null) {
        break missingId;
      }

      id = R.id.lv_physicalCardDetails;
      LinearLayout lvPhysicalCardDetails = rootView.findViewById(id);
      if (lvPhysicalCardDetails == null) {
        break missingId;
      }

      id = R.id.lv_physical_dot;
      LinearLayout lvPhysicalDot = rootView.findViewById(id);
      if (lvPhysicalDot == null) {
        break missingId;
      }

      id = R.id.lv_quickLink;
      LinearLayout lvQuickLink = rootView.findViewById(id);
      if (lvQuickLink == null) {
        break missingId;
      }

      id = R.id.lv_recentTransation;
      LinearLayout lvRecentTransation = rootView.findViewById(id);
      if (lvRecentTransation == null) {
        break missingId;
      }

      id = R.id.lv_request_money;
      LinearLayout lvRequestMoney = rootView.findViewById(id);
      if (lvRequestMoney == null) {
        break missingId;
      }

      id = R.id.lv_schedule_trans;
      LinearLayout lvScheduleTrans = rootView.findViewById(id);
      if (lvScheduleTrans == null) {
        break missingId;
      }

      id = R.id.lv_send_money;
      LinearLayout lvSendMoney = rootView.findViewById(id);
      if (lvSendMoney == null) {
        break missingId;
      }

      id = R.id.lv_transCompanion;
      LinearLayout lvTransCompanion = rootView.findViewById(id);
      if (lvTransCompanion == null) {
        break missingId;
      }

      id = R.id.lv_virtual_dot;
      LinearLayout lvVirtualDot = rootView.findViewById(id);
      if (lvVirtualDot == null) {
        break missingId;
      }

      id = R.id.lv_virtualcard_Details;
      LinearLayout lvVirtualcardDetails = rootView.findViewById(id);
      if (lvVirtualcardDetails == null) {
        break missingId;
      }

      id = R.id.lv_webview;
      LinearLayout lvWebview = rootView.findViewById(id);
      if (lvWebview == null) {
        break missingId;
      }

      id = R.id.mob_no_edt;
      MyEditText mobNoEdt = rootView.findViewById(id);
      if (mobNoEdt == null) {
        break missingId;
      }

      id = R.id.money_in_amt;
      TextView moneyInAmt = rootView.findViewById(id);
      if (moneyInAmt == null) {
        break missingId;
      }

      id = R.id.money_In_Out;
      WebView moneyInOut = rootView.findViewById(id);
      if (moneyInOut == null) {
        break missingId;
      }

      id = R.id.money_out_amt;
      TextView moneyOutAmt = rootView.findViewById(id);
      if (moneyOutAmt == null) {
        break missingId;
      }

      id = R.id.month_In;
      TextView monthIn = rootView.findViewById(id);
      if (monthIn == null) {
        break missingId;
      }

      id = R.id.month_out;
      TextView monthOut = rootView.findViewById(id);
      if (monthOut == null) {
        break missingId;
      }

      id = R.id.moveMoneyamount;
      MyEditText moveMoneyamount = rootView.findViewById(id);
      if (moveMoneyamount == null) {
        break missingId;
      }

      id = R.id.mtv_bal_card;
      MyTextView mtvBalCard = rootView.findViewById(id);
      if (mtvBalCard == null) {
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

      id = R.id.physical_balance;
      MyTextView physicalBalance = rootView.findViewById(id);
      if (physicalBalance == null) {
        break missingId;
      }

      id = R.id.physical_bank_info;
      TextView physicalBankInfo = rootView.findViewById(id);
      if (physicalBankInfo == null) {
        break missingId;
      }

      id = R.id.physical_card;
      WebView physicalCard = rootView.findViewById(id);
      if (physicalCard == null) {
        break missingId;
      }

      id = R.id.physical_card_balance;
      MyTextView physicalCardBalance = rootView.findViewById(id);
      if (physicalCardBalance == null) {
        break missingId;
      }

      id = R.id.physical_card_details;
      TextView physicalCardDetails = rootView.findViewById(id);
      if (physicalCardDetails == null) {
        break missingId;
      }

      id = R.id.physical_mtvbalcard;
      MyTextView physicalMtvbalcard = rootView.findViewById(id);
      if (physicalMtvbalcard == null) {
        break missingId;
      }

      id = R.id.refer_edtemail;
      MyEditText referEdtemail = rootView.findViewById(id);
      if (referEdtemail == null) {
        break missingId;
      }

      id = R.id.rv_goldenwallet;
      RecyclerView rvGoldenwallet = rootView.findViewById(id);
      if (rvGoldenwallet == null) {
        break missingId;
      }

      id = R.id.rv_nextstep;
      RecyclerView rvNextstep = rootView.findViewById(id);
      if (rvNextstep == null) {
        break missingId;
      }

      id = R.id.rv_securitycheckup;
      RecyclerView rvSecuritycheckup = rootView.findViewById(id);
      if (rvSecuritycheckup == null) {
        break missingId;
      }

      id = R.id.trans_list;
      // The local name transList does not follow the pattern of its id trans_list, unlike most
      // fields; search by the id when tracing it in the layout.
      RecyclerView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      id = R.id.tv_badges;
      TextView tvBadges = rootView.findViewById(id);
      if (tvBadges == null) {
        break missingId;
      }

      id = R.id.tv_companion;
      TextView tvCompanion = rootView.findViewById(id);
      if (tvCompanion == null) {
        break missingId;
      }

      id = R.id.tv_companion_mess;
      TextView tvCompanionMess = rootView.findViewById(id);
      if (tvCompanionMess == null) {
        break missingId;
      }

      id = R.id.tv_investment;
      MyTextView tvInvestment = rootView.findViewById(id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tv_movefrom;
      TextView tvMovefrom = rootView.findViewById(id);
      if (tvMovefrom == null) {
        break missingId;
      }

      id = R.id.tv_moveto;
      TextView tvMoveto = rootView.findViewById(id);
      if (tvMoveto == null) {
        break missingId;
      }

      id = R.id.tv_physicalCard;
      TextView tvPhysicalCard = rootView.findViewById(id);
      if (tvPhysicalCard == null) {
        break missingId;
      }

      id = R.id.tv_virtualCard;
      TextView tvVirtualCard = rootView.findViewById(id);
      if (tvVirtualCard == null) {
        break missingId;
      }

      id = R.id.txt_companion_card;
      MyTextView txtCompanionCard = rootView.findViewById(id);
      if (txtCompanionCard == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_move_from;
      MyTextView txtMoveFrom = rootView.findViewById(id);
      if (txtMoveFrom == null) {
        break missingId;
      }

      id = R.id.txt_move_to;
      MyTextView txtMoveTo = rootView.findViewById(id);
      if (txtMoveTo == null) {
        break missingId;
      }

      id = R.id.view_money;
      // A plain View target means any view class with this id is accepted, so this step and the
      // other View-typed lookups can only fail by absence.
      View viewMoney = rootView.findViewById(id);
      if (viewMoney == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_physicalcard;
      View viewPhysicalcard = rootView.findViewById(id);
      if (viewPhysicalcard == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view_virtual;
      View viewVirtual = rootView.findViewById(id);
      if (viewVirtual == null) {
        break missingId;
      }

      id = R.id.virtial_card_balance;
      MyTextView virtialCardBalance = rootView.findViewById(id);
      if (virtialCardBalance == null) {
        break missingId;
      }

      id = R.id.virtual_balance;
      LinearLayout virtualBalance = rootView.findViewById(id);
      if (virtualBalance == null) {
        break missingId;
      }

      id = R.id.virtual_card;
      WebView virtualCard = rootView.findViewById(id);
      if (virtualCard == null) {
        break missingId;
      }

      id = R.id.vw_addCompanionOne;
      View vwAddCompanionOne = rootView.findViewById(id);
      if (vwAddCompanionOne == null) {
        break missingId;
      }

      id = R.id.vw_addCompanionTwo;
      View vwAddCompanionTwo = rootView.findViewById(id);
      if (vwAddCompanionTwo == null) {
        break missingId;
      }

      id = R.id.webViewTransChart;
      // Last lookup in the chain. Reaching the next statement means every id above was found, so
      // that statement is the only path in bind that builds an instance.
      WebView webViewTransChart = rootView.findViewById(id);
      if (webViewTransChart == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another class
      // therefore passes every id check and then throws ClassCastException here. The arguments
      // follow the constructor's parameter order one for one; nothing but position matches them.
      return new DashboardBinding((LinearLayout) rootView, availableBalance, badgeTxt,
          badgetxtNotification, bankInfo, btnAddCompanionCard, btnChangePassword, btnChangePin,
          btnEmailNow, btnGetMorebadges, btnLoadMoney, btnPhysicalrequestCard, btnRequestCard,
          btnRequestMoney, btnSecurity, btnSendMoney, btnSendMoneys, btnSmsNow, btnTransferCard,
          btnTransferNow, cardDetails, companionCardAmount, companionNumber, digitalBalance,
          digitalCurrencyBalance, headerBinding, headingIcon, headingNotification, iL3, imgWallet,
          layoutAvailableBalance, layoutPendingBalance, lvAccountAddress, lvAddCompanion,
          lvAddMoneyLoad, lvAddPayment, lvAllDebitCards, lvBadges, lvBalanceHistory, lvGolden,
          lvMoveMoney, lvMoveMoney1, lvNicknames, lvNotification, lvPhysicalCard,
          lvPhysicalCardBalance, lvPhysicalCardDetails, lvPhysicalDot, lvQuickLink,
          lvRecentTransation, lvRequestMoney, lvScheduleTrans, lvSendMoney, lvTransCompanion,
          lvVirtualDot, lvVirtualcardDetails, lvWebview, mobNoEdt, moneyInAmt, moneyInOut,
          moneyOutAmt, monthIn, monthOut, moveMoneyamount, mtvBalCard, pendingBalance, pendingText,
          physicalBalance, physicalBankInfo, physicalCard, physicalCardBalance, physicalCardDetails,
          physicalMtvbalcard, referEdtemail, rvGoldenwallet, rvNextstep, rvSecuritycheckup,
          transList, tvBadges, tvCompanion, tvCompanionMess, tvInvestment, tvMovefrom, tvMoveto,
          tvPhysicalCard, tvVirtualCard, txtCompanionCard, txtCountryName, txtMoveFrom, txtMoveTo,
          viewMoney, viewOne, viewPhysicalcard, viewTwo, viewVirtual, virtialCardBalance,
          virtualBalance, virtualCard, vwAddCompanionOne, vwAddCompanionTwo, webViewTransChart);
    }
    // Reached only through a break, so id holds the id whose lookup returned null, and
    // getResourceName turns that number back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form. If bank_info were missing, the
    // message would read "Missing required view with ID: com.brimevik:id/bank_info". Callers see a
    // NullPointerException carrying that name rather than a later null dereference at some
    // unrelated field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
