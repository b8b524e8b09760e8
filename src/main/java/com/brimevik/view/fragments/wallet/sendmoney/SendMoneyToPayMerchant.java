package com.brimevik.view.fragments.wallet.sendmoney;

import com.android.volley.Request;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyToPayMerchant;

/**
 * Pay a merchant: the same timed barcode screen as LoadMoneyToPayMerchant, requested as a payment
 * (isPayment true) so the merchant's scan takes the money from the wallet.
 */
public class SendMoneyToPayMerchant extends LoadMoneyToPayMerchant {

    @Override
    public void generateLoadItBarCode() {
        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST,
                UrlBuilder.generateLoadItBarCode(), JsonBuilder.generateLoadItBarCode(true), "GENERATE_LOAD_IT_BARCODE_LOAD");
    }
}
