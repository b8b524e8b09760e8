/*
 * Binds the buy/sell metal layout to typed references. inflate builds the view tree and then calls
 * bind. bind looks up 35 required child views by id and passes them, with the root, to the private
 * constructor, which stores them in final fields. Because both inflate overloads end in bind,
 * every instance has passed the same lookups. A view missing from the tree stops binding with a
 * NullPointerException that names its id. A view of the wrong type, or a root that is not a
 * FrameLayout, stops it with a ClassCastException.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class FragmentBuySellMetalBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout. It is private and reached only through
   * getRoot, while the child views below are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor. It holds the view that bind found
   * under the matching id; this one comes from R.id.btn_submit.
   */
  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView buySell;

  @NonNull
  public final MyTextView cryptoSymbol;

  @NonNull
  public final MyTextView custCurrency;

  @NonNull
  public final LinearLayout debitCardLayout;

  @NonNull
  public final ImageView dropDownView;

  /**
   * Comes from R.id.et_amount. If that id names a view that is not a MyEditText, the assignment in
   * bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etMetalQty;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final MyTextView loadmths;

  /**
   * Comes from R.id.metal_list. bind only locates this list; no adapter or layout manager is set
   * in this class.
   */
  @NonNull
  public final RecyclerView metalList;

  @NonNull
  public final MyTextView metalPrice;

  @NonNull
  public final MyTextView receiptHeaderText;

  @NonNull
  public final MyTextView receiptTitlePrice;

  @NonNull
  public final MyTextView receiptTitleUnit;

  /**
   * This field and repeatDaily, repeatWeekly and repeatMonthly are four separate MyTextView
   * lookups. This class stores them independently and sets up nothing between them.
   */
  @NonNull
  public final MyTextView repeatBiweekly;

  @NonNull
  public final ImageView repeatCheckboxImage;

  @NonNull
  public final LinearLayout repeatCheckboxLayout;

  @NonNull
  public final MyTextView repeatDaily;

  @NonNull
  public final MyTextView repeatMonthly;

  @NonNull
  public final MyTextView repeatWeekly;

  /**
   * Comes from R.id.scrollView and is a separate view from the root, which is stored as a
   * FrameLayout in rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MyTextView selectedPaymentmenthod;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final LinearLayout transTimeLayout;

  @NonNull
  public final MyTextView tvBuy;

  @NonNull
  public final MyTextView tvPaymentMethod;

  @NonNull
  public final MyTextView tvSelectedMetalsName;

  @NonNull
  public final MyTextView tvSelectedMetalsUnit;

  @NonNull
  public final MyTextView tvSell;

  @NonNull
  public final MyTextView tvTotal;

  @NonNull
  public final MyTextView tvTransactionFee;

  @NonNull
  public final MyTextView txtLoadto;

  @NonNull
  public final MyTextView txtTransactionDate;

  @NonNull
  public final MyTextView txtTransactionTime;

  /**
   * Private, so bind is the only way in. Most parameters share the type MyTextView, so two swapped
   * arguments would still compile but point fields at the wrong views; the call in bind must keep
   * this exact order.
   */
  private FragmentBuySellMetalBinding(@NonNull FrameLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull MyTextView buySell, @NonNull MyTextView cryptoSymbol,
      @NonNull MyTextView custCurrency, @NonNull LinearLayout debitCardLayout,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAmount, @NonNull MyEditText etMetalQty,
      @NonNull LinearLayout expiryDateLayout, @NonNull MyTextView loadmths,
      @NonNull RecyclerView metalList, @NonNull MyTextView metalPrice,
      @NonNull MyTextView receiptHeaderText, @NonNull MyTextView receiptTitlePrice,
      @NonNull MyTextView receiptTitleUnit, @NonNull MyTextView repeatBiweekly,
      @NonNull ImageView repeatCheckboxImage, @NonNull LinearLayout repeatCheckboxLayout,
      @NonNull MyTextView repeatDaily, @NonNull MyTextView repeatMonthly,
      @NonNull MyTextView repeatWeekly, @NonNull ScrollView scrollView,
      @NonNull MyTextView selectedPaymentmenthod, @NonNull LinearLayout transDateLayout,
      @NonNull LinearLayout transTimeLayout, @NonNull MyTextView tvBuy,
      @NonNull MyTextView tvPaymentMethod, @NonNull MyTextView tvSelectedMetalsName,
      @NonNull MyTextView tvSelectedMetalsUnit, @NonNull MyTextView tvSell,
      @NonNull MyTextView tvTotal, @NonNull MyTextView tvTransactionFee,
      @NonNull MyTextView txtLoadto, @NonNull MyTextView txtTransactionDate,
      @NonNull MyTextView txtTransactionTime) {
    // No null checks here, because bind returns early on the first null and this constructor is
    // reached only after every lookup succeeded.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.buySell = buySell;
    this.cryptoSymbol = cryptoSymbol;
    this.custCurrency = custCurrency;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAmount = etAmount;
    this.etMetalQty = etMetalQty;
    this.expiryDateLayout = expiryDateLayout;
    this.loadmths = loadmths;
    this.metalList = metalList;
    this.metalPrice = metalPrice;
    this.receiptHeaderText = receiptHeaderText;
    this.receiptTitlePrice = receiptTitlePrice;
    this.receiptTitleUnit = receiptTitleUnit;
    this.repeatBiweekly = repeatBiweekly;
    this.repeatCheckboxImage = repeatCheckboxImage;
    this.repeatCheckboxLayout = repeatCheckboxLayout;
    this.repeatDaily = repeatDaily;
    this.repeatMonthly = repeatMonthly;
    this.repeatWeekly = repeatWeekly;
    this.scrollView = scrollView;
    this.selectedPaymentmenthod = selectedPaymentmenthod;
    this.transDateLayout = transDateLayout;
    this.transTimeLayout = transTimeLayout;
    this.tvBuy = tvBuy;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSelectedMetalsName = tvSelectedMetalsName;
    this.tvSelectedMetalsUnit = tvSelectedMetalsUnit;
    this.tvSell = tvSell;
    this.tvTotal = tvTotal;
    this.tvTransactionFee = tvTransactionFee;
    this.txtLoadto = txtLoadto;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionTime = txtTransactionTime;
  }

  /**
   * The covariant return type lets callers use the root as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, the inflater cannot build layout params
   * for the root, so the root's layout_ attributes in the layout file are not applied.
   */
  @NonNull
  public static FragmentBuySellMetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only needed when attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static FragmentBuySellMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the root is never attached at this point. The
    // parent still lets the inflater build matching layout params for the root. Attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_buy_sell_metal, parent, false);
    // When attachToParent is false, the root is returned unattached and the caller must add it
    // somewhere itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and its lookups search only under root, so attaching first
    // does not change what is found.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one built by inflate. findViewById
   * searches the whole subtree, root included.
   */
  @NonNull
  public static FragmentBuySellMetalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // id sits outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the throw below reads.
    missingId: {
      // The lookups run in the same order as the constructor parameters, so the first missing id
      // in that order is the one reported.
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      MyTextView buySell = rootView.findViewById(id);
      if (buySell == null) {
        break missingId;
      }

      id = R.id.crypto_symbol;
      MyTextView cryptoSymbol = rootView.findViewById(id);
      if (cryptoSymbol == null) {
        break missingId;
      }

      id = R.id.cust_currency;
      MyTextView custCurrency = rootView.findViewById(id);
      if (custCurrency == null) {
        break missingId;
      }

      id = R.id.debit_card_layout;
      LinearLayout debitCardLayout = rootView.findViewById(id);
      if (debitCardLayout == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      // Example: if the tree lacks et_amount, the first six lookups succeed. id becomes
      // R.id.et_amount, findViewById returns null, and the break skips the return. The exception
      // message then ends with that id's resource name.
      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_metal_qty;
      MyEditText etMetalQty = rootView.findViewById(id);
      if (etMetalQty == null) {
        break missingId;
      }

      id = R.id.expiry_date_layout;
      LinearLayout expiryDateLayout = rootView.findViewById(id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.loadmths;
      MyTextView loadmths = rootView.findViewById(id);
      if (loadmths == null) {
        break missingId;
      }

      id = R.id.metal_list;
      RecyclerView metalList = rootView.findViewById(id);
      if (metalList == null) {
        break missingId;
      }

      id = R.id.metal_price;
      MyTextView metalPrice = rootView.findViewById(id);
      if (metalPrice == null) {
        break missingId;
      }

      id = R.id.receipt_header_text;
      MyTextView receiptHeaderText = rootView.findViewById(id);
      if (receiptHeaderText == null) {
        break missingId;
      }

      id = R.id.receipt_title_price;
      MyTextView receiptTitlePrice = rootView.findViewById(id);
      if (receiptTitlePrice == null) {
        break missingId;
      }

      id = R.id.receipt_title_unit;
      MyTextView receiptTitleUnit = rootView.findViewById(id);
      if (receiptTitleUnit == null) {
        break missingId;
      }

      id = R.id.repeat_biweekly;
      MyTextView repeatBiweekly = rootView.findViewById(id);
      if (repeatBiweekly == null) {
        break missingId;
      }

      id = R.id.repeatCheckboxImage;
      ImageView repeatCheckboxImage = rootView.findViewById(id);
      if (repeatCheckboxImage == null) {
        break missingId;
      }

      id = R.id.repeatCheckboxLayout;
      LinearLayout repeatCheckboxLayout = rootView.findViewById(id);
      if (repeatCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.repeat_daily;
      MyTextView repeatDaily = rootView.findViewById(id);
      if (repeatDaily == null) {
        break missingId;
      }

      id = R.id.repeat_monthly;
      MyTextView repeatMonthly = rootView.findViewById(id);
      if (repeatMonthly == null) {
        break missingId;
      }

      id = R.id.repeat_weekly;
      MyTextView repeatWeekly = rootView.findViewById(id);
      if (repeatWeekly == null) {
        break missingId;
      }

      // Like the other lookups, this one searches the whole subtree under rootView. The first view
      // found with this id is assigned and cast to ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_paymentmenthod;
      MyTextView selectedPaymentmenthod = rootView.findViewById(id);
      if (selectedPaymentmenthod == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(id);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.trans_time_layout;
      LinearLayout transTimeLayout = rootView.findViewById(id);
      if (transTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      MyTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      MyTextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_selected_metals_name;
      MyTextView tvSelectedMetalsName = rootView.findViewById(id);
      if (tvSelectedMetalsName == null) {
        break missingId;
      }

      id = R.id.tv_selected_metals_unit;
      MyTextView tvSelectedMetalsUnit = rootView.findViewById(id);
      if (tvSelectedMetalsUnit == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      MyTextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MyTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fee;
      MyTextView tvTransactionFee = rootView.findViewById(id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.txt_loadto;
      MyTextView txtLoadto = rootView.findViewById(id);
      if (txtLoadto == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      MyTextView txtTransactionDate = rootView.findViewById(id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      // This is the last lookup. Only when it is non-null does control fall through to the
      // constructor call.
      id = R.id.txt_transaction_time;
      MyTextView txtTransactionTime = rootView.findViewById(id);
      if (txtTransactionTime == null) {
        break missingId;
      }

      // The cast is the only check of the root's type. A root that is not a FrameLayout throws
      // ClassCastException here, after all 35 lookups have already succeeded.
      return new FragmentBuySellMetalBinding((FrameLayout) rootView, btnSubmit, buySell,
          cryptoSymbol, custCurrency, debitCardLayout, dropDownView, etAmount, etMetalQty,
          expiryDateLayout, loadmths, metalList, metalPrice, receiptHeaderText, receiptTitlePrice,
          receiptTitleUnit, repeatBiweekly, repeatCheckboxImage, repeatCheckboxLayout, repeatDaily,
          repeatMonthly, repeatWeekly, scrollView, selectedPaymentmenthod, transDateLayout,
          transTimeLayout, tvBuy, tvPaymentMethod, tvSelectedMetalsName, tvSelectedMetalsUnit,
          tvSell, tvTotal, tvTransactionFee, txtLoadto, txtTransactionDate, txtTransactionTime);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly filled binding; a missing view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
