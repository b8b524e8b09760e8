/*
 * Gives typed access to the views of the fragment_buy_sell layout: text labels, edit fields, image
 * views, a button, a list, a scroll view and several container layouts. Callers get an instance
 * either from inflate, which builds the tree and then binds it, or from bind on a tree already
 * built. bind looks up every required view by id in a fixed order and stops at the first that is
 * absent, throwing with that view's resource name. Otherwise it passes all of the views to the
 * private constructor in one call. The resulting object only holds references; it sets no text,
 * listeners or state on any view.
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

public final class FragmentBuySellBinding implements ViewBinding {
  /**
   * Outermost view of the layout, private and returned through getRoot; because bind casts the
   * root to FrameLayout, any other root type fails with a ClassCastException when bind builds the
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and the constructor is reached
   * only when bind has found all views, so none of these fields is null on a built object.
   */
  @NonNull
  public final MyTextView btnBuy;

  @NonNull
  public final MyTextView btnSell;

  /**
   * The only MyButton in this class; btnBuy and btnSell are held as MyTextView, so anything set on
   * them goes through TextView and View methods.
   */
  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView buySell;

  /**
   * A RecyclerView shows nothing until it has a layout manager and an adapter; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView cryptoList;

  @NonNull
  public final MyTextView cryptoPaymentfee;

  /**
   * The MyEditText fields hold references only; this class neither reads nor writes their text.
   */
  @NonNull
  public final MyEditText cryptoPrice;

  @NonNull
  public final MyEditText cryptoQty;

  @NonNull
  public final MyTextView cryptoSymbol;

  @NonNull
  public final MyTextView cryptoTotal;

  @NonNull
  public final MyTextView cryptoTransactionfee;

  @NonNull
  public final MyTextView custCurrency;

  @NonNull
  public final LinearLayout debitCardLayout;

  /**
   * ImageView fields are plain platform views, unlike the text and edit fields, which use the
   * app's own My types.
   */
  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final MyTextView loadmths;

  @NonNull
  public final LinearLayout orderTypeLayOut;

  @NonNull
  public final MyTextView ordertypes;

  @NonNull
  public final MyTextView receiptHeaderText;

  @NonNull
  public final MyTextView receiptTitle1TextText;

  @NonNull
  public final MyTextView receiptTitleText;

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
   * findViewById searches the whole subtree, so views nested inside this ScrollView are found from
   * the root just like the others.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectTimeInForceLayout;

  @NonNull
  public final MyTextView selectedCryptoName;

  @NonNull
  public final MyTextView selectedCryptoPrice;

  @NonNull
  public final MyTextView selectedCryptoSymbol;

  @NonNull
  public final MyEditText selectedOrderType;

  @NonNull
  public final ImageView selectedOrderTypeImage;

  @NonNull
  public final MyTextView selectedPaymentmenthod;

  @NonNull
  public final MyEditText selectedTimeInForce;

  @NonNull
  public final ImageView selectedTimeInForceImage;

  @NonNull
  public final MyTextView timeinforcelbl;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final LinearLayout transTimeLayout;

  @NonNull
  public final MyTextView txtLoadto;

  @NonNull
  public final MyTextView txtTransactionDate;

  @NonNull
  public final MyTextView txtTransactionTime;

  /**
   * Private so that instances come only from bind, which checks every argument first; the
   * parameter order must match the call at the end of bind exactly, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentBuySellBinding(@NonNull FrameLayout rootView, @NonNull MyTextView btnBuy,
      @NonNull MyTextView btnSell, @NonNull MyButton btnSubmit, @NonNull MyTextView buySell,
      @NonNull RecyclerView cryptoList, @NonNull MyTextView cryptoPaymentfee,
      @NonNull MyEditText cryptoPrice, @NonNull MyEditText cryptoQty, @NonNull MyTextView cryptoSymbol,
      @NonNull MyTextView cryptoTotal, @NonNull MyTextView cryptoTransactionfee,
      @NonNull MyTextView custCurrency, @NonNull LinearLayout debitCardLayout,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull LinearLayout expiryDateLayout, @NonNull MyTextView loadmths,
      @NonNull LinearLayout orderTypeLayOut, @NonNull MyTextView ordertypes,
      @NonNull MyTextView receiptHeaderText, @NonNull MyTextView receiptTitle1TextText,
      @NonNull MyTextView receiptTitleText, @NonNull MyTextView repeatBiweekly,
      @NonNull ImageView repeatCheckboxImage, @NonNull LinearLayout repeatCheckboxLayout,
      @NonNull MyTextView repeatDaily, @NonNull MyTextView repeatMonthly, @NonNull MyTextView repeatWeekly,
      @NonNull ScrollView scrollView, @NonNull LinearLayout selectTimeInForceLayout,
      @NonNull MyTextView selectedCryptoName, @NonNull MyTextView selectedCryptoPrice,
      @NonNull MyTextView selectedCryptoSymbol, @NonNull MyEditText selectedOrderType,
      @NonNull ImageView selectedOrderTypeImage, @NonNull MyTextView selectedPaymentmenthod,
      @NonNull MyEditText selectedTimeInForce, @NonNull ImageView selectedTimeInForceImage,
      @NonNull MyTextView timeinforcelbl, @NonNull LinearLayout transDateLayout,
      @NonNull LinearLayout transTimeLayout, @NonNull MyTextView txtLoadto,
      @NonNull MyTextView txtTransactionDate, @NonNull MyTextView txtTransactionTime) {
    // Assignments only; the constructor runs no checks because bind has already tested each view
    // for null.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.btnSubmit = btnSubmit;
    this.buySell = buySell;
    this.cryptoList = cryptoList;
    this.cryptoPaymentfee = cryptoPaymentfee;
    this.cryptoPrice = cryptoPrice;
    this.cryptoQty = cryptoQty;
    this.cryptoSymbol = cryptoSymbol;
    this.cryptoTotal = cryptoTotal;
    this.cryptoTransactionfee = cryptoTransactionfee;
    this.custCurrency = custCurrency;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.expiryDateLayout = expiryDateLayout;
    this.loadmths = loadmths;
    this.orderTypeLayOut = orderTypeLayOut;
    this.ordertypes = ordertypes;
    this.receiptHeaderText = receiptHeaderText;
    this.receiptTitle1TextText = receiptTitle1TextText;
    this.receiptTitleText = receiptTitleText;
    this.repeatBiweekly = repeatBiweekly;
    this.repeatCheckboxImage = repeatCheckboxImage;
    this.repeatCheckboxLayout = repeatCheckboxLayout;
    this.repeatDaily = repeatDaily;
    this.repeatMonthly = repeatMonthly;
    this.repeatWeekly = repeatWeekly;
    this.scrollView = scrollView;
    this.selectTimeInForceLayout = selectTimeInForceLayout;
    this.selectedCryptoName = selectedCryptoName;
    this.selectedCryptoPrice = selectedCryptoPrice;
    this.selectedCryptoSymbol = selectedCryptoSymbol;
    this.selectedOrderType = selectedOrderType;
    this.selectedOrderTypeImage = selectedOrderTypeImage;
    this.selectedPaymentmenthod = selectedPaymentmenthod;
    this.selectedTimeInForce = selectedTimeInForce;
    this.selectedTimeInForceImage = selectedTimeInForceImage;
    this.timeinforcelbl = timeinforcelbl;
    this.transDateLayout = transDateLayout;
    this.transTimeLayout = transTimeLayout;
    this.txtLoadto = txtLoadto;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionTime = txtTransactionTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, narrowed to FrameLayout by this override's return type.
    return rootView;
  }

  @NonNull
  public static FragmentBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; attachToParent
    // false keeps the null parent from being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attach is
    // always false here, and any add happens on the next lines. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view still throws even though the root may already sit
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBuySellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below; the block
    // ends in a return, so it can never reach its closing brace normally.
    missingId: {
      // id is updated before each lookup so that after a break it names the view that was not
      // found; the order here also decides which view is reported when several are missing.
      id = R.id.btn_buy;
      // findViewById is generic, so the assignment casts the result; a view of another class at
      // this id throws ClassCastException rather than breaking to the error path.
      MyTextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MyTextView btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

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

      id = R.id.crypto_list;
      RecyclerView cryptoList = rootView.findViewById(id);
      if (cryptoList == null) {
        break missingId;
      }

      id = R.id.crypto_paymentfee;
      MyTextView cryptoPaymentfee = rootView.findViewById(id);
      if (cryptoPaymentfee == null) {
        break missingId;
      }

      id = R.id.crypto_price;
      MyEditText cryptoPrice = rootView.findViewById(id);
      if (cryptoPrice == null) {
        break missingId;
      }

      // Example: if crypto_qty is absent from the layout, the lookups through crypto_price
      // succeed, id is then set to R.id.crypto_qty, the null check below breaks, and the exception
      // names crypto_qty.
      id = R.id.crypto_qty;
      MyEditText cryptoQty = rootView.findViewById(id);
      if (cryptoQty == null) {
        break missingId;
      }

      id = R.id.crypto_symbol;
      MyTextView cryptoSymbol = rootView.findViewById(id);
      if (cryptoSymbol == null) {
        break missingId;
      }

      id = R.id.crypto_total;
      MyTextView cryptoTotal = rootView.findViewById(id);
      if (cryptoTotal == null) {
        break missingId;
      }

      id = R.id.crypto_transactionfee;
      MyTextView cryptoTransactionfee = rootView.findViewById(id);
      if (cryptoTransactionfee == null) {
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
      // Image views are found the same way; a missing image fails bind just as a missing text view
      // does, since every id in this method is required.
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

      id = R.id.orderTypeLayOut;
      LinearLayout orderTypeLayOut = rootView.findViewById(id);
      if (orderTypeLayOut == null) {
        break missingId;
      }

      id = R.id.ordertypes;
      MyTextView ordertypes = rootView.findViewById(id);
      if (ordertypes == null) {
        break missingId;
      }

      id = R.id.receipt_header_text;
      MyTextView receiptHeaderText = rootView.findViewById(id);
      if (receiptHeaderText == null) {
        break missingId;
      }

      id = R.id.receipt_title1_text_text;
      MyTextView receiptTitle1TextText = rootView.findViewById(id);
      if (receiptTitle1TextText == null) {
        break missingId;
      }

      id = R.id.receipt_title_text;
      MyTextView receiptTitleText = rootView.findViewById(id);
      if (receiptTitleText == null) {
        break missingId;
      }

      id = R.id.repeat_biweekly;
      MyTextView repeatBiweekly = rootView.findViewById(id);
      if (repeatBiweekly == null) {
        break missingId;
      }

      // repeatCheckboxImage and repeatCheckboxLayout are separate lookups, so each must carry its
      // own id in the layout even if one sits inside the other.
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

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectTimeInForceLayout;
      LinearLayout selectTimeInForceLayout = rootView.findViewById(id);
      if (selectTimeInForceLayout == null) {
        break missingId;
      }

      id = R.id.selected_crypto_name;
      MyTextView selectedCryptoName = rootView.findViewById(id);
      if (selectedCryptoName == null) {
        break missingId;
      }

      id = R.id.selected_crypto_price;
      MyTextView selectedCryptoPrice = rootView.findViewById(id);
      if (selectedCryptoPrice == null) {
        break missingId;
      }

      id = R.id.selected_crypto_symbol;
      MyTextView selectedCryptoSymbol = rootView.findViewById(id);
      if (selectedCryptoSymbol == null) {
        break missingId;
      }

      // selectedOrderType and selectedTimeInForce are bound as MyEditText while the labels around
      // them are MyTextView; a type mismatch in the layout throws here, not at the null check.
      id = R.id.selectedOrderType;
      MyEditText selectedOrderType = rootView.findViewById(id);
      if (selectedOrderType == null) {
        break missingId;
      }

      id = R.id.selectedOrderTypeImage;
      ImageView selectedOrderTypeImage = rootView.findViewById(id);
      if (selectedOrderTypeImage == null) {
        break missingId;
      }

      id = R.id.selected_paymentmenthod;
      MyTextView selectedPaymentmenthod = rootView.findViewById(id);
      if (selectedPaymentmenthod == null) {
        break missingId;
      }

      id = R.id.selectedTimeInForce;
      MyEditText selectedTimeInForce = rootView.findViewById(id);
      if (selectedTimeInForce == null) {
        break missingId;
      }

      id = R.id.selectedTimeInForceImage;
      ImageView selectedTimeInForceImage = rootView.findViewById(id);
      if (selectedTimeInForceImage == null) {
        break missingId;
      }

      id = R.id.timeinforcelbl;
      MyTextView timeinforcelbl = rootView.findViewById(id);
      if (timeinforcelbl == null) {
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

      id = R.id.txt_transaction_time;
      MyTextView txtTransactionTime = rootView.findViewById(id);
      if (txtTransactionTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast to FrameLayout is the last check
      // before the object exists.
      return new FragmentBuySellBinding((FrameLayout) rootView, btnBuy, btnSell, btnSubmit, buySell,
          cryptoList, cryptoPaymentfee, cryptoPrice, cryptoQty, cryptoSymbol, cryptoTotal,
          cryptoTransactionfee, custCurrency, debitCardLayout, dropDownView, etAccMobile, etAmount,
          expiryDateLayout, loadmths, orderTypeLayOut, ordertypes, receiptHeaderText, receiptTitle1TextText,
          receiptTitleText, repeatBiweekly, repeatCheckboxImage, repeatCheckboxLayout, repeatDaily,
          repeatMonthly, repeatWeekly, scrollView, selectTimeInForceLayout, selectedCryptoName,
          selectedCryptoPrice, selectedCryptoSymbol, selectedOrderType, selectedOrderTypeImage,
          selectedPaymentmenthod, selectedTimeInForce, selectedTimeInForceImage, timeinforcelbl,
          transDateLayout, transTimeLayout, txtLoadto, txtTransactionDate, txtTransactionTime);
    }
    // Turns the failing id into its full resource name, such as one ending in id/crypto_qty, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block and the local missingId share a name without conflict, since Java keeps
    // labels and variables apart; the error raised is a NullPointerException, not a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
