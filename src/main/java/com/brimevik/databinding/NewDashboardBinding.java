/*
 * Wraps the views of the new_dashboard layout in one object whose final fields each hold a view
 * found by id, so callers can reach them without repeated lookups. Control enters through either
 * inflate method, which inflates R.layout.new_dashboard and passes the resulting root to bind;
 * bind can also be called directly on a view inflated elsewhere. bind looks up every required id
 * in a fixed order. It stops at the first id that is absent and throws a NullPointerException
 * naming it; otherwise it hands all the found views to the private constructor. The header view is
 * wrapped in its own InflateDashboardFragmentBinding, and getRoot returns the root LinearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * A view binding for the resource layout file <code>new_dashboard.xml</code>.
 */
public final class NewDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to LinearLayout. Every other view
   * field was found by searching from this root, so all of them belong to this one tree. Inflating
   * the layout again gives a separate tree, which needs its own binding object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.available_balance, the first id bind checks. If the layout lacks it, bind
   * throws before looking up any other view.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView badgeTxt;

  /**
   * Bound from badgetxt_notification, which is a different id from badge_txt above. Both are
   * required, so removing either view from the layout makes bind throw.
   */
  @NonNull
  public final MyTextView badgetxtNotification;

  @NonNull
  public final TextView bankInfo;

  /**
   * Typed as TextView although its id, btn_activate_card, starts with btn_. Because Button extends
   * TextView, the layout may declare either widget here and bind still succeeds, but callers see
   * only TextView methods.
   */
  @NonNull
  public final TextView btnActivateCard;

  /**
   * Bound from btn_activate_Card. Resource ids are case-sensitive, so this is a separate view from
   * btn_activate_card, and it must be a Button. A plain TextView under this id would make bind
   * fail with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final Button btnActivateCard1;

  @NonNull
  public final Button btnAddCompanionCard;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnChangePin;

  @NonNull
  public final Button btnDocPhysicalreview;

  @NonNull
  public final Button btnDocReview;

  @NonNull
  public final Button btnEmailNow;

  @NonNull
  public final Button btnGetMorebadges;

  @NonNull
  public final Button btnLoadMoney;

  @NonNull
  public final Button btnOrderCard;

  @NonNull
  public final Button btnPhysicalDoc;

  @NonNull
  public final Button btnPhysicalorderCard;

  @NonNull
  public final Button btnPhysicalrejected;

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

  /**
   * Bound from btn_send_moneys, which differs from btn_send_money only by the trailing s. Both ids
   * are looked up, and both must exist.
   */
  @NonNull
  public final Button btnSendMoneys;

  @NonNull
  public final Button btnSmsNow;

  @NonNull
  public final Button btnTransferCard;

  @NonNull
  public final Button btnTransferNow;

  @NonNull
  public final Button btnVirtualDoc;

  @NonNull
  public final Button btnVirtualRejected;

  /**
   * TextView from card_details. It is not the same view as lvVirtualcardDetails, which is a
   * LinearLayout from lv_virtualcard_Details.
   */
  @NonNull
  public final TextView cardDetails;

  /**
   * LinearLayout found by the id cardDots. The binding only stores the container and adds no
   * children, so anything inside it comes from the XML or from code that uses this field.
   */
  @NonNull
  public final LinearLayout cardDots;

  @NonNull
  public final MyEditText companionCardAmount;

  @NonNull
  public final TextView companionNumber;

  /**
   * LinearLayout from digital_balance. The MyTextView digitalCurrencyBalance comes from
   * digital_currency_balance and is a separate view, so text is set on that field, not this one.
   */
  @NonNull
  public final LinearLayout digitalBalance;

  @NonNull
  public final MyTextView digitalCurrencyBalance;

  @NonNull
  public final ImageView dropDownView;

  /**
   * The only field that holds another binding instead of a view. bind finds the view with id
   * header and passes it to InflateDashboardFragmentBinding.bind, so views under the header are
   * reached through that object's fields, not through fields here.
   */
  @NonNull
  public final InflateDashboardFragmentBinding header;

  @NonNull
  public final ImageView headingIcon;

  @NonNull
  public final ImageView headingNotification;

  @NonNull
  public final ImageView imgWallet;

  /**
   * Bound from the id named layout. getRoot returns the top of the tree; this field holds
   * whichever view carries the id layout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ImageView leftArrow;

  /**
   * ViewPager2 from androidx, found by lineChartViewPager. The binding sets no adapter on it; it
   * only keeps the reference.
   */
  @NonNull
  public final ViewPager2 lineChartViewPager;

  /**
   * One of five RecyclerView fields, together with rvGoldenwallet, rvNextstep, rvSecuritycheckup
   * and transList. bind only finds them; this class sets no adapter or layout manager on any of
   * them.
   */
  @NonNull
  public final RecyclerView listChart;

  @NonNull
  public final LinearLayout llPreciousMetals;

  @NonNull
  public final LinearLayout lvAccountAddress;

  @NonNull
  public final LinearLayout lvActivateBtn;

  @NonNull
  public final LinearLayout lvAddCompanion;

  @NonNull
  public final LinearLayout lvAddMoneyLoad;

  @NonNull
  public final LinearLayout lvAddPayment;

  @NonNull
  public final LinearLayout lvAllDebitCards;

  @NonNull
  public final LinearLayout lvAllDetails;

  @NonNull
  public final LinearLayout lvBadges;

  @NonNull
  public final LinearLayout lvBalanceHistory;

  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvDocPhysicalreview;

  @NonNull
  public final LinearLayout lvDocReview;

  @NonNull
  public final LinearLayout lvGolden;

  @NonNull
  public final LinearLayout lvMoveMoney;

  /**
   * Bound from lv_moveMoney, a separate id from lv_move_money, which fills lvMoveMoney above.
   * Using one field in place of the other addresses a different view.
   */
  @NonNull
  public final LinearLayout lvMoveMoney1;

  @NonNull
  public final LinearLayout lvNicknames;

  @NonNull
  public final LinearLayout lvNotification;

  @NonNull
  public final LinearLayout lvOrderCard;

  @NonNull
  public final LinearLayout lvPhysicalBtn;

  @NonNull
  public final LinearLayout lvPhysicalCard;

  @NonNull
  public final LinearLayout lvPhysicalCardBalance;

  @NonNull
  public final LinearLayout lvPhysicalDoc;

  @NonNull
  public final LinearLayout lvPhysicalDot;

  @NonNull
  public final LinearLayout lvPhysicalorderCard;

  @NonNull
  public final LinearLayout lvPhysicalrejected;

  @NonNull
  public final LinearLayout lvQuickLink;

  @NonNull
  public final LinearLayout lvRecentTransation;

  @NonNull
  public final LinearLayout lvRequestMoney;

  @NonNull
  public final LinearLayout lvScheduleTrans;

  @NonNull
  public final LinearLayout lvSecurity;

  @NonNull
  public final LinearLayout lvSendMoney;

  @NonNull
  public final LinearLayout lvTransCompanion;

  @NonNull
  public final LinearLayout lvVirtualBtn;

  @NonNull
  public final LinearLayout lvVirtualDoc;

  @NonNull
  public final LinearLayout lvVirtualDot;

  @NonNull
  public final LinearLayout lvVirtualRejected;

  @NonNull
  public final LinearLayout lvVirtualcardDetails;

  /**
   * Despite its name, this is a LinearLayout found by lv_webview. The four WebView fields are
   * moneyInOut, physicalCard, virtualCard and webViewTransChart.
   */
  @NonNull
  public final LinearLayout lvWebview;

  /**
   * MyEditText bound from mob_no_edt. Like the other MyEditText fields, the view under this id
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MyEditText mobNoEdt;

  @NonNull
  public final TextView moneyInAmt;

  /**
   * WebView bound from money_In_Out. The binding loads no content into it and applies no settings;
   * it only holds the reference.
   */
  @NonNull
  public final WebView moneyInOut;

  @NonNull
  public final TextView moneyOutAmt;

  @NonNull
  public final TextView monthIn;

  @NonNull
  public final TextView monthOut;

  /**
   * MyEditText bound from moveMoneyamount, an id written in camel case. tvMoveMoney further down
   * is a separate TextView from tv_moveMoney.
   */
  @NonNull
  public final MyEditText moveMoneyamount;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView physicalBalance;

  /**
   * WebView found by physical_card. It is a different view, and a different type, from
   * physicalCardBalance (MyTextView) and lvPhysicalCard (LinearLayout), which come from the ids
   * physical_card_balance and lv_physicalCard.
   */
  @NonNull
  public final WebView physicalCard;

  @NonNull
  public final MyTextView physicalCardBalance;

  @NonNull
  public final MyEditText referEdtemail;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RecyclerView rvGoldenwallet;

  @NonNull
  public final RecyclerView rvNextstep;

  @NonNull
  public final RecyclerView rvSecuritycheckup;

  /**
   * RecyclerView found by trans_list. It is a separate view from lvRecentTransation, which is a
   * LinearLayout from lv_recentTransation.
   */
  @NonNull
  public final RecyclerView transList;

  @NonNull
  public final TextView tvAccBalance;

  @NonNull
  public final TextView tvBadges;

  @NonNull
  public final TextView tvBalHistory;

  @NonNull
  public final TextView tvCards;

  @NonNull
  public final TextView tvComAcc;

  @NonNull
  public final TextView tvCompanion;

  @NonNull
  public final TextView tvCompanionMess;

  @NonNull
  public final MyTextView tvInvestment;

  @NonNull
  public final TextView tvMoveMoney;

  /**
   * TextView from tv_movefrom. txtMoveFrom further down is a separate MyTextView from
   * txt_move_from, so both are in the layout and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvMovefrom;

  @NonNull
  public final TextView tvMoveto;

  @NonNull
  public final TextView tvPcards;

  @NonNull
  public final TextView tvPendingpayment;

  @NonNull
  public final TextView tvPhysicalCard;

  @NonNull
  public final MyTextView tvPreciousMetals;

  @NonNull
  public final MyTextView tvPreciousMetalsBalance;

  @NonNull
  public final TextView tvRecentTrans;

  @NonNull
  public final TextView tvReferAfriend;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvVirtualCard;

  @NonNull
  public final TextView tvYourCard;

  @NonNull
  public final MyTextView txtCompanionCard;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtMoveFrom;

  @NonNull
  public final MyTextView txtMoveTo;

  /**
   * Typed as plain View, as are viewOne, viewPhysicalcard, viewVirtual, vwAddCompanionOne and
   * vwAddCompanionTwo. Any widget with this id binds, but callers get only View methods without a
   * cast.
   */
  @NonNull
  public final View viewMoney;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewPhysicalcard;

  @NonNull
  public final View viewVirtual;

  /**
   * Bound from virtial_card_balance. virtualBalance below is a LinearLayout from virtual_balance
   * and virtualCard is a WebView from virtual_card, so the three are separate views.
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

  /**
   * Filled by the last lookup in bind, so it is checked only after every earlier id has been
   * found.
   */
  @NonNull
  public final WebView webViewTransChart;

  private NewDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView badgeTxt,
      @NonNull MyTextView badgetxtNotification, @NonNull TextView bankInfo,
      @NonNull TextView btnActivateCard, @NonNull Button btnActivateCard1,
      @NonNull Button btnAddCompanionCard, @NonNull Button btnChangePassword,
      @NonNull Button btnChangePin, @NonNull Button btnDocPhysicalreview,
      @NonNull Button btnDocReview, @NonNull Button btnEmailNow, @NonNull Button btnGetMorebadges,
      @NonNull Button btnLoadMoney, @NonNull Button btnOrderCard, @NonNull Button btnPhysicalDoc,
      @NonNull Button btnPhysicalorderCard, @NonNull Button btnPhysicalrejected,
      @NonNull Button btnPhysicalrequestCard, @NonNull Button btnRequestCard,
      @NonNull Button btnRequestMoney, @NonNull Button btnSecurity, @NonNull Button btnSendMoney,
      @NonNull Button btnSendMoneys, @NonNull Button btnSmsNow, @NonNull Button btnTransferCard,
      @NonNull Button btnTransferNow, @NonNull Button btnVirtualDoc,
      @NonNull Button btnVirtualRejected, @NonNull TextView cardDetails,
      @NonNull LinearLayout cardDots, @NonNull MyEditText companionCardAmount,
      @NonNull TextView companionNumber, @NonNull LinearLayout digitalBalance,
      @NonNull MyTextView digitalCurrencyBalance, @NonNull ImageView dropDownView,
      @NonNull InflateDashboardFragmentBinding header, @NonNull ImageView headingIcon,
      @NonNull ImageView headingNotification, @NonNull ImageView imgWallet,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ImageView leftArrow,
      @NonNull ViewPager2 lineChartViewPager, @NonNull RecyclerView listChart,
      @NonNull LinearLayout llPreciousMetals, @NonNull LinearLayout lvAccountAddress,
      @NonNull LinearLayout lvActivateBtn, @NonNull LinearLayout lvAddCompanion,
      @NonNull LinearLayout lvAddMoneyLoad, @NonNull LinearLayout lvAddPayment,
      @NonNull LinearLayout lvAllDebitCards, @NonNull LinearLayout lvAllDetails,
      @NonNull LinearLayout lvBadges, @NonNull LinearLayout lvBalanceHistory,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvDocPhysicalreview,
      @NonNull LinearLayout lvDocReview, @NonNull LinearLayout lvGolden,
      @NonNull LinearLayout lvMoveMoney, @NonNull LinearLayout lvMoveMoney1,
      @NonNull LinearLayout lvNicknames, @NonNull LinearLayout lvNotification,
      @NonNull LinearLayout lvOrderCard, @NonNull LinearLayout lvPhysicalBtn,
      @NonNull LinearLayout lvPhysicalCard, @NonNull LinearLayout lvPhysicalCardBalance,
      @NonNull LinearLayout lvPhysicalDoc, @NonNull LinearLayout lvPhysicalDot,
      @NonNull LinearLayout lvPhysicalorderCard, @NonNull LinearLayout lvPhysicalrejected,
      @NonNull LinearLayout lvQuickLink, @NonNull LinearLayout lvRecentTransation,
      @NonNull LinearLayout lvRequestMoney, @NonNull LinearLayout lvScheduleTrans,
      @NonNull LinearLayout lvSecurity, @NonNull LinearLayout lvSendMoney,
      @NonNull LinearLayout lvTransCompanion, @NonNull LinearLayout lvVirtualBtn,
      @NonNull LinearLayout lvVirtualDoc, @NonNull LinearLayout lvVirtualDot,
      @NonNull LinearLayout lvVirtualRejected, @NonNull LinearLayout lvVirtualcardDetails,
      @NonNull LinearLayout lvWebview, @NonNull MyEditText mobNoEdt,
      @NonNull TextView moneyInAmt, @NonNull WebView moneyInOut, @NonNull TextView moneyOutAmt,
      @NonNull TextView monthIn, @NonNull TextView monthOut, @NonNull MyEditText moveMoneyamount,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyTextView physicalBalance, @NonNull WebView physicalCard,
      @NonNull MyTextView physicalCardBalance, @NonNull MyEditText referEdtemail,
      @NonNull ImageView rightArrow, @NonNull RecyclerView rvGoldenwallet,
      @NonNull RecyclerView rvNextstep, @NonNull RecyclerView rvSecuritycheckup,
      @NonNull RecyclerView transList, @NonNull TextView tvAccBalance, @NonNull TextView tvBadges,
      @NonNull TextView tvBalHistory, @NonNull TextView tvCards, @NonNull TextView tvComAcc,
      @NonNull TextView tvCompanion, @NonNull TextView tvCompanionMess,
      @NonNull MyTextView tvInvestment, @NonNull TextView tvMoveMoney, @NonNull TextView tvMovefrom,
      @NonNull TextView tvMoveto, @NonNull TextView tvPcards, @NonNull TextView tvPendingpayment,
      @NonNull TextView tvPhysicalCard, @NonNull MyTextView tvPreciousMetals,
      @NonNull MyTextView tvPreciousMetalsBalance, @NonNull TextView tvRecentTrans,
      @NonNull TextView tvReferAfriend, @NonNull TextView tvSecurity,
      @NonNull TextView tvVirtualCard, @NonNull TextView tvYourCard,
      @NonNull MyTextView txtCompanionCard, @NonNull MyTextView txtCountryName,
      @NonNull MyTextView txtMoveFrom, @NonNull MyTextView txtMoveTo, @NonNull View viewMoney,
      @NonNull View viewOne, @NonNull View viewPhysicalcard, @NonNull View viewVirtual,
      @NonNull MyTextView virtialCardBalance, @NonNull LinearLayout virtualBalance,
      @NonNull WebView virtualCard, @NonNull View vwAddCompanionOne,
      @NonNull View vwAddCompanionTwo, @NonNull WebView webViewTransChart) {
    // Plain assignments with no checks. The non-null guarantee rests on bind, which throws before
    // reaching the constructor if any view is missing.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.badgeTxt = badgeTxt;
    this.badgetxtNotification = badgetxtNotification;
    this.bankInfo = bankInfo;
    this.btnActivateCard = btnActivateCard;
    this.btnActivateCard1 = btnActivateCard1;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePin = btnChangePin;
    this.btnDocPhysicalreview = btnDocPhysicalreview;
    this.btnDocReview = btnDocReview;
    this.btnEmailNow = btnEmailNow;
    this.btnGetMorebadges = btnGetMorebadges;
    this.btnLoadMoney = btnLoadMoney;
    this.btnOrderCard = btnOrderCard;
    this.btnPhysicalDoc = btnPhysicalDoc;
    this.btnPhysicalorderCard = btnPhysicalorderCard;
    this.btnPhysicalrejected = btnPhysicalrejected;
    this.btnPhysicalrequestCard = btnPhysicalrequestCard;
    this.btnRequestCard = btnRequestCard;
    this.btnRequestMoney = btnRequestMoney;
    this.btnSecurity = btnSecurity;
    this.btnSendMoney = btnSendMoney;
    this.btnSendMoneys = btnSendMoneys;
    this.btnSmsNow = btnSmsNow;
    this.btnTransferCard = btnTransferCard;
    this.btnTransferNow = btnTransferNow;
    this.btnVirtualDoc = btnVirtualDoc;
    this.btnVirtualRejected = btnVirtualRejected;
    this.cardDetails = cardDetails;
    this.cardDots = cardDots;
    this.companionCardAmount = companionCardAmount;
    this.companionNumber = companionNumber;
    this.digitalBalance = digitalBalance;
    this.digitalCurrencyBalance = digitalCurrencyBalance;
    this.dropDownView = dropDownView;
    // Receives the nested binding built in bind, not the raw header view.
    this.header = header;
    this.headingIcon = headingIcon;
    this.headingNotification = headingNotification;
    this.imgWallet = imgWallet;
    this.layout = layout;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.leftArrow = leftArrow;
    this.lineChartViewPager = lineChartViewPager;
    this.listChart = listChart;
    this.llPreciousMetals = llPreciousMetals;
    this.lvAccountAddress = lvAccountAddress;
    this.lvActivateBtn = lvActivateBtn;
    this.lvAddCompanion = lvAddCompanion;
    this.lvAddMoneyLoad = lvAddMoneyLoad;
    this.lvAddPayment = lvAddPayment;
    this.lvAllDebitCards = lvAllDebitCards;
    this.lvAllDetails = lvAllDetails;
    this.lvBadges = lvBadges;
    this.lvBalanceHistory = lvBalanceHistory;
    this.lvDebit = lvDebit;
    this.lvDocPhysicalreview = lvDocPhysicalreview;
    this.lvDocReview = lvDocReview;
    this.lvGolden = lvGolden;
    this.lvMoveMoney = lvMoveMoney;
    this.lvMoveMoney1 = lvMoveMoney1;
    this.lvNicknames = lvNicknames;
    this.lvNotification = lvNotification;
    this.lvOrderCard = lvOrderCard;
    this.lvPhysicalBtn = lvPhysicalBtn;
    this.lvPhysicalCard = lvPhysicalCard;
    this.lvPhysicalCardBalance = lvPhysicalCardBalance;
    this.lvPhysicalDoc = lvPhysicalDoc;
    this.lvPhysicalDot = lvPhysicalDot;
    this.lvPhysicalorderCard = lvPhysicalorderCard;
    this.lvPhysicalrejected = lvPhysicalrejected;
    this.lvQuickLink = lvQuickLink;
    this.lvRecentTransation = lvRecentTransation;
    this.lvRequestMoney = lvRequestMoney;
    this.lvScheduleTrans = lvScheduleTrans;
    this.lvSecurity = lvSecurity;
    this.lvSendMoney = lvSendMoney;
    this.lvTransCompanion = lvTransCompanion;
    this.lvVirtualBtn = lvVirtualBtn;
    this.lvVirtualDoc = lvVirtualDoc;
    this.lvVirtualDot = lvVirtualDot;
    this.lvVirtualRejected = lvVirtualRejected;
    this.lvVirtualcardDetails = lvVirtualcardDetails;
    this.lvWebview = lvWebview;
    this.mobNoEdt = mobNoEdt;
    this.moneyInAmt = moneyInAmt;
    this.moneyInOut = moneyInOut;
    this.moneyOutAmt = moneyOutAmt;
    this.monthIn = monthIn;
    this.monthOut = monthOut;
    this.moveMoneyamount = moveMoneyamount;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.physicalBalance = physicalBalance;
    this.physicalCard = physicalCard;
    this.physicalCardBalance = physicalCardBalance;
    this.referEdtemail = referEdtemail;
    this.rightArrow = rightArrow;
    this.rvGoldenwallet = rvGoldenwallet;
    this.rvNextstep = rvNextstep;
    this.rvSecuritycheckup = rvSecuritycheckup;
    this.transList = transList;
    this.tvAccBalance = tvAccBalance;
    this.tvBadges = tvBadges;
    this.tvBalHistory = tvBalHistory;
    this.tvCards = tvCards;
    this.tvComAcc = tvComAcc;
    this.tvCompanion = tvCompanion;
    this.tvCompanionMess = tvCompanionMess;
    this.tvInvestment = tvInvestment;
    this.tvMoveMoney = tvMoveMoney;
    this.tvMovefrom = tvMovefrom;
    this.tvMoveto = tvMoveto;
    this.tvPcards = tvPcards;
    this.tvPendingpayment = tvPendingpayment;
    this.tvPhysicalCard = tvPhysicalCard;
    this.tvPreciousMetals = tvPreciousMetals;
    this.tvPreciousMetalsBalance = tvPreciousMetalsBalance;
    this.tvRecentTrans = tvRecentTrans;
    this.tvReferAfriend = tvReferAfriend;
    this.tvSecurity = tvSecurity;
    this.tvVirtualCard = tvVirtualCard;
    this.tvYourCard = tvYourCard;
    this.txtCompanionCard = txtCompanionCard;
    this.txtCountryName = txtCountryName;
    this.txtMoveFrom = txtMoveFrom;
    this.txtMoveTo = txtMoveTo;
    this.viewMoney = viewMoney;
    this.viewOne = viewOne;
    this.viewPhysicalcard = viewPhysicalcard;
    this.viewVirtual = viewVirtual;
    this.virtialCardBalance = virtialCardBalance;
    this.virtualBalance = virtualBalance;
    this.virtualCard = virtualCard;
    this.vwAddCompanionOne = vwAddCompanionOne;
    this.vwAddCompanionTwo = vwAddCompanionTwo;
    this.webViewTransChart = webViewTransChart;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without casting. The value is the same view bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container from which to build layout params, so the root's layout_ attributes in the XML are
   * not turned into params at this point.
   */
  @NonNull
  public static NewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates new_dashboard, optionally adds it to parent, and binds it. A caller passing
   * attachToParent as true must also pass a parent, because the code then calls parent.addView on
   * it.
   */
  @NonNull
  public static NewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attachment. parent is
    // still passed so LayoutInflater can build layout params of the parent's type from the root's
    // layout_ attributes. The call then returns the layout's own root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.new_dashboard, parent, false);
    // Attachment is done by hand with addView, which uses the layout params already set on root
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the layout's top view, not parent, so bind searches only the newly inflated tree.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, but the view must be a LinearLayout
   * holding every required id: the cast in the return statement enforces the first rule and the
   * lookups enforce the second. Each call repeats all the searches, so keeping the returned object
   * avoids repeating them.
   */
  @NonNull
  public static NewDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failed lookup after
    // a break jumps out of the block.
    int id;
    // Labeled block that serves as a single exit for every failed lookup: each null check breaks
    // out of it, skipping the return, and control lands on the error code after the block. The
    // block cannot end normally, because its last statement is a return.
    missingId: {
      // Each step sets id before searching, so at any break id names exactly the view that was not
      // found. findViewById searches rootView and all its descendants; if an id occurred twice,
      // only one match would be returned.
      id = R.id.available_balance;
      // findViewById is generic, so the found view is cast to the declared type here. A view of an
      // incompatible class under this id throws a ClassCastException instead of reaching the null
      // check.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      // Trace: if available_balance is present but badge_txt is absent, id now equals
      // R.id.badge_txt, the null check breaks, and the thrown message names badge_txt. Later ids
      // such as bank_info are never searched.
      id = R.id.badge_txt;
      MyTextView badgeTxt = rootView.findViewById(id);
      if (badgeTxt == null) {
        break missingId;
      }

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

      // Declared as TextView, so a Button or any other TextView subclass under btn_activate_card
      // passes this step.
      id = R.id.btn_activate_card;
      TextView btnActivateCard = rootView.findViewById(id);
      if (btnActivateCard == null) {
        break missingId;
      }

      // Case-sensitive id: btn_activate_Card is checked separately from btn_activate_card just
      // above, and the view under it must be a Button.
      id = R.id.btn_activate_Card;
      Button btnActivateCard1 = rootView.findViewById(id);
      if (btnActivateCard1 == null) {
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

      id = R.id.btn_doc_physicalreview;
      Button btnDocPhysicalreview = rootView.findViewById(id);
      if (btnDocPhysicalreview == null) {
        break missingId;
      }

      id = R.id.btn_doc_review;
      Button btnDocReview = rootView.findViewById(id);
      if (btnDocReview == null) {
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

      id = R.id.btn_orderCard;
      Button btnOrderCard = rootView.findViewById(id);
      if (btnOrderCard == null) {
        break missingId;
      }

      id = R.id.btn_physical_doc;
      Button btnPhysicalDoc = rootView.findViewById(id);
      if (btnPhysicalDoc == null) {
        break missingId;
      }

      id = R.id.btn_physicalorderCard;
      Button btnPhysicalorderCard = rootView.findViewById(id);
      if (btnPhysicalorderCard == null) {
        break missingId;
      }

      id = R.id.btn_physicalrejected;
      Button btnPhysicalrejected = rootView.findViewById(id);
      if (btnPhysicalrejected == null) {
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

      id = R.id.btn_virtual_doc;
      Button btnVirtualDoc = rootView.findViewById(id);
      if (btnVirtualDoc == null) {
        break missingId;
      }

      id = R.id.btn_virtualRejected;
      Button btnVirtualRejected = rootView.findViewById(id);
      if (btnVirtualRejected == null) {
        break missingId;
      }

      id = R.id.card_details;
      TextView cardDetails = rootView.findViewById(id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.cardDots;
      LinearLayout cardDots = rootView.findViewById(id);
      if (cardDots == null) {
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
      LinearLayout digitalBalance = rootView.findViewById(id);
      if (digitalBalance == null) {
        break missingId;
      }

      id = R.id.digital_currency_balance;
      MyTextView digitalCurrencyBalance = rootView.findViewById(id);
      if (digitalCurrencyBalance == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      // Found as a plain View because it is not stored directly; only the nested binding built
      // from it is kept.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built right after the header view is found and before the remaining lookups. Any exception
      // from InflateDashboardFragmentBinding.bind leaves this method at that point, and none of
      // the later ids are checked.
      InflateDashboardFragmentBinding binding_header = InflateDashboardFragmentBinding.bind(header);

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

      id = R.id.img_wallet;
      ImageView imgWallet = rootView.findViewById(id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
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

      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.lineChartViewPager;
      ViewPager2 lineChartViewPager = rootView.findViewById(id);
      if (lineChartViewPager == null) {
        break missingId;
      }

      id = R.id.list_chart;
      RecyclerView listChart = rootView.findViewById(id);
      if (listChart == null) {
        break missingId;
      }

      id = R.id.ll_precious_metals;
      LinearLayout llPreciousMetals = rootView.findViewById(id);
      if (llPreciousMetals == null) {
        break missingId;
      }

      id = R.id.lv_account_address;
      LinearLayout lvAccountAddress = rootView.findViewById(id);
      if (lvAccountAddress == null) {
        break missingId;
      }

      id = R.id.lv_activate_btn;
      LinearLayout lvActivateBtn = rootView.findViewById(id);
      if (lvActivateBtn == null) {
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

      id = R.id.lv_allDetails;
      LinearLayout lvAllDetails = rootView.findViewById(id);
      if (lvAllDetails == null) {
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

      id = R.id.lv_debit;
      LinearLayout lvDebit = rootView.findViewById(id);
      if (lvDebit == null) {
        break missingId;
      }

      id = R.id.lv_doc_physicalreview;
      LinearLayout lvDocPhysicalreview = rootView.findViewById(id);
      if (lvDocPhysicalreview == null) {
        break missingId;
      }

      id = R.id.lv_doc_review;
      LinearLayout lvDocReview = rootView.findViewById(id);
      if (lvDocReview == null) {
        break missingId;
      }

      id = R.id.lv_golden;
      LinearLayout lvGolden = rootView.findViewById(id);
      if (lvGolden == null) {
        break missingId;
      }

      // lv_move_money and lv_moveMoney in the next step are distinct ids. This one fills
      // lvMoveMoney and the other fills lvMoveMoney1.
      id = R.id.lv_move_money;
      LinearLayout lvMoveMoney = rootView.findViewById(id);
      if (lvMoveMoney == null) {
        break missingId;
      }

      id = R.id.lv_moveMoney;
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

      id = R.id.lv_orderCard;
      LinearLayout lvOrderCard = rootView.findViewById(id);
      if (lvOrderCard == null) {
        break missingId;
      }

      id = R.id.lv_physical_btn;
      LinearLayout lvPhysicalBtn = rootView.findViewById(id);
      if (lvPhysicalBtn == null) {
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

      id = R.id.lv_physical_doc;
      LinearLayout lvPhysicalDoc = rootView.findViewById(id);
      if (lvPhysicalDoc == null) {
        break missingId;
      }

      id = R.id.lv_physical_dot;
      LinearLayout lvPhysicalDot = rootView.findViewById(id);
      if (lvPhysicalDot == null) {
        break missingId;
      }

      id = R.id.lv_physicalorderCard;
      LinearLayout lvPhysicalorderCard = rootView.findViewById(id);
      if (lvPhysicalorderCard == null) {
        break missingId;
      }

      id = R.id.lv_physicalrejected;
      LinearLayout lvPhysicalrejected = rootView.findViewById(id);
      if (lvPhysicalrejected == null) {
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

      id = R.id.lv_security;
      LinearLayout lvSecurity = rootView.findViewById(id);
      if (lvSecurity == null) {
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

      id = R.id.lv_virtual_btn;
      LinearLayout lvVirtualBtn = rootView.findViewById(id);
      if (lvVirtualBtn == null) {
        break missingId;
      }

      id = R.id.lv_virtual_doc;
      LinearLayout lvVirtualDoc = rootView.findViewById(id);
      if (lvVirtualDoc == null) {
        break missingId;
      }

      id = R.id.lv_virtual_dot;
      LinearLayout lvVirtualDot = rootView.findViewById(id);
      if (lvVirtualDot == null) {
        break missingId;
      }

      id = R.id.lv_virtualRejected;
      LinearLayout lvVirtualRejected = rootView.findViewById(id);
      if (lvVirtualRejected == null) {
        break missingId;
      }

      id = R.id.lv_virtualcard_Details;
      LinearLayout lvVirtualcardDetails = rootView.findViewById(id);
      if (lvVirtualcardDetails == null) {
        break missingId;
      }

      // lv_webview is looked up as a LinearLayout, so a WebView under this id would fail the cast.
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

      // First of the WebView lookups. Finding a WebView here loads nothing; the binding only keeps
      // the reference.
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

      id = R.id.refer_edtemail;
      MyEditText referEdtemail = rootView.findViewById(id);
      if (referEdtemail == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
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
      RecyclerView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      id = R.id.tv_accBalance;
      TextView tvAccBalance = rootView.findViewById(id);
      if (tvAccBalance == null) {
        break missingId;
      }

      id = R.id.tv_badges;
      TextView tvBadges = rootView.findViewById(id);
      if (tvBadges == null) {
        break missingId;
      }

      id = R.id.tv_balHistory;
      TextView tvBalHistory = rootView.findViewById(id);
      if (tvBalHistory == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      TextView tvCards = rootView.findViewById(id);
      if (tvCards == null) {
        break missingId;
      }

      id = R.id.tv_com_acc;
      TextView tvComAcc = rootView.findViewById(id);
      if (tvComAcc == null) {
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

      id = R.id.tv_moveMoney;
      TextView tvMoveMoney = rootView.findViewById(id);
      if (tvMoveMoney == null) {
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

      id = R.id.tv_pcards;
      TextView tvPcards = rootView.findViewById(id);
      if (tvPcards == null) {
        break missingId;
      }

      id = R.id.tv_pendingpayment;
      TextView tvPendingpayment = rootView.findViewById(id);
      if (tvPendingpayment == null) {
        break missingId;
      }

      id = R.id.tv_physicalCard;
      TextView tvPhysicalCard = rootView.findViewById(id);
      if (tvPhysicalCard == null) {
        break missingId;
      }

      id = R.id.tv_precious_metals;
      MyTextView tvPreciousMetals = rootView.findViewById(id);
      if (tvPreciousMetals == null) {
        break missingId;
      }

      id = R.id.tv_precious_metals_balance;
      MyTextView tvPreciousMetalsBalance = rootView.findViewById(id);
      if (tvPreciousMetalsBalance == null) {
        break missingId;
      }

      id = R.id.tv_recentTrans;
      TextView tvRecentTrans = rootView.findViewById(id);
      if (tvRecentTrans == null) {
        break missingId;
      }

      id = R.id.tv_referAfriend;
      TextView tvReferAfriend = rootView.findViewById(id);
      if (tvReferAfriend == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = rootView.findViewById(id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_virtualCard;
      TextView tvVirtualCard = rootView.findViewById(id);
      if (tvVirtualCard == null) {
        break missingId;
      }

      id = R.id.tv_yourCard;
      TextView tvYourCard = rootView.findViewById(id);
      if (tvYourCard == null) {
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

      // Looked up as plain View, so this step fails only when the id is absent, never because of
      // the view's type.
      id = R.id.view_money;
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

      id = R.id.view_virtual;
      View viewVirtual = rootView.findViewById(id);
      if (viewVirtual == null) {
        break missingId;
      }

      // The id is spelled virtial_card_balance, and the lookup matches the resource name exactly
      // as written.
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

      // Last lookup. Passing its null check means every required view exists.
      id = R.id.webViewTransChart;
      WebView webViewTransChart = rootView.findViewById(id);
      if (webViewTransChart == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout to match the root field, so a root of any other class
      // throws a ClassCastException here, after all lookups have succeeded. Arguments follow the
      // constructor's parameter order exactly, with binding_header in the header slot.
      return new NewDashboardBinding((LinearLayout) rootView, availableBalance, badgeTxt,
          badgetxtNotification, bankInfo, btnActivateCard, btnActivateCard1, btnAddCompanionCard,
          btnChangePassword, btnChangePin, btnDocPhysicalreview, btnDocReview, btnEmailNow,
          btnGetMorebadges, btnLoadMoney, btnOrderCard, btnPhysicalDoc, btnPhysicalorderCard,
          btnPhysicalrejected, btnPhysicalrequestCard, btnRequestCard, btnRequestMoney, btnSecurity,
          btnSendMoney, btnSendMoneys, btnSmsNow, btnTransferCard, btnTransferNow, btnVirtualDoc,
          btnVirtualRejected, cardDetails, cardDots, companionCardAmount, companionNumber,
          digitalBalance, digitalCurrencyBalance, dropDownView, binding_header, headingIcon,
          headingNotification, imgWallet, layout, layoutAvailableBalance, layoutPendingBalance,
          leftArrow, lineChartViewPager, listChart, llPreciousMetals, lvAccountAddress, lvActivateBtn,
          lvAddCompanion, lvAddMoneyLoad, lvAddPayment, lvAllDebitCards, lvAllDetails, lvBadges,
          lvBalanceHistory, lvDebit, lvDocPhysicalreview, lvDocReview, lvGolden, lvMoveMoney,
          lvMoveMoney1, lvNicknames, lvNotification, lvOrderCard, lvPhysicalBtn, lvPhysicalCard,
          lvPhysicalCardBalance, lvPhysicalDoc, lvPhysicalDot, lvPhysicalorderCard, lvPhysicalrejected,
          lvQuickLink, lvRecentTransation, lvRequestMoney, lvScheduleTrans, lvSecurity, lvSendMoney,
          lvTransCompanion, lvVirtualBtn, lvVirtualDoc, lvVirtualDot, lvVirtualRejected,
          lvVirtualcardDetails, lvWebview, mobNoEdt, moneyInAmt, moneyInOut, moneyOutAmt, monthIn,
          monthOut, moveMoneyamount, pendingBalance, pendingText, physicalBalance, physicalCard,
          physicalCardBalance, referEdtemail, rightArrow, rvGoldenwallet, rvNextstep, rvSecuritycheckup,
          transList, tvAccBalance, tvBadges, tvBalHistory, tvCards, tvComAcc, tvCompanion,
          tvCompanionMess, tvInvestment, tvMoveMoney, tvMovefrom, tvMoveto, tvPcards,
          tvPendingpayment, tvPhysicalCard, tvPreciousMetals, tvPreciousMetalsBalance, tvRecentTrans,
          tvReferAfriend, tvSecurity, tvVirtualCard, tvYourCard, txtCompanionCard, txtCountryName,
          txtMoveFrom, txtMoveTo, viewMoney, viewOne, viewPhysicalcard, viewVirtual,
          virtialCardBalance, virtualBalance, virtualCard, vwAddCompanionOne, vwAddCompanionTwo,
          webViewTransChart);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, in the form package:type/entry, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for a layout lacking any required view. The text is
    // built with concat, so for a missing badge_txt the message ends in the full name of that
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
