/*
 * Keeps app-wide state as public static fields and offers static helpers for network calls and
 * saved preferences. The fields hold account, card and balance data, lookup lists, a half-filled
 * outside-country transfer form and screen flags; any class can read or overwrite them, and there
 * is no locking. httpInitialValidation sends a GET through one shared Volley queue and passes the
 * result only to the caller's callback. The preference helpers use two files: "key_unified_tunity"
 * for single values, where the "SecurityCode" key is encrypted, and "show_Dialog_tunity" for
 * string lists stored as JSON.
 */
package com.brimevik.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvilor.https.webservice.TLSSocketFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brimevik.callback.ServiceCallBackI;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.LanguageList;
import com.brimevik.model.NextStepsList;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.model.SQSProductId;
import com.brimevik.model.SupplierList;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Info {
    private static ServiceCallBackI serviceCallBackI;
    private static RequestQueue requestQueue;
    public static HashMap<String, String> map = new HashMap<String, String>();
    public static String PRN = "";
    public static double priceOfCard;
    public static double shippingChargePerCard;

    public static Bitmap logo = null;
    public static String firstName = "";
    public static String lastName = "";
    public static String nickName = "";


    /**
     * Balances are kept as display-ready strings with a currency sign, not as numbers, so callers
     * that need arithmetic must parse them.
     */
    public static String availableBalance = "$0.00";
    public static String currentBalance = "$0.00";
    public static String pendingCount = "0";
    public static String unreadCount = "0";
    public static String mobileWalletNumber = "";
    public static boolean mobileWalletOnly;
    public static String accountNumber = "";
    public static String routingNumber = "";
    public static String cardNumber = "";
    public static String cardType = "";
    public static String status;
    public static String txtDebitCardBalance = "";
    public static String companionCardNumber = "";
    public static String companionAvailableBalance = "";
    public static String cryptoBalance = "0";
    public static String availableVirtualCardBalance = "";
    public static String availablePhysicalCardBalance = "";
    public static String apiAccessToken = null;
    public static String backForm = "0";
    public static List<Map<String, Object>> list = null;
    public static List<Map<String, Object>> pending_list = null;
    public static List<Map<String, Object>> companion_List = null;
    public static List<Map<String, Object>> wirelessLine_list = null;
    public static List<Map<String, Object>> debitPhysicalCardList = null;
    public static List<Map<String, Object>> debitVirtualCardList = null;
    public static List<Map<String, Object>> debitCard_list = null;
    public static List<Map<String, Object>> autoPayList = null;
    public static List<Map<String, Object>> debitTransaction = null;
    public static List<Map<String, Object>> debitcardDashBoard = null;
    public static List<Map<String, Object>> linkList = null;
    public static List<Map<String, Object>> callRoutingList;
    public static List<Map<String, Object>> mCommunicationList;
    public static List<Map<String, Object>> securityitemList;
    public static List<Map<String, Object>> transList;
    /**
     * Holds an Android View visibility constant, so it can be passed straight to setVisibility; it
     * starts hidden and takes no layout space.
     */
    public static int showCryptoBalance = View.GONE;
    public static boolean isActivePhysicalCard = false;
    public static boolean isCompanionCardUser;

    /**
     * These flags are kept as strings, "0" by default, not as booleans, so callers compare text.
     */
    public static String multitab = "0";
    public static String tabcheck = "0";
    public static String nextStep = "0";

    public static String response;
    public static String message;
    public static String setCurrency;
    public static String securityCode;

    public static String creditCardAvailable = "0";
    public static String bankAccountAvailable = "0";
    public static String verifyAccount = "0";
    public static String verifyCreditCard = "0";
    public static String miggrationAlert = "0";
    public static String pendingPaymentFlag;

    public static ArrayList<String> cellularInfo = new ArrayList<String>();

    //Transfer Fund
    public static List<Map<String, Object>> countryList = new ArrayList<Map<String, Object>>();

    public static List<Map<String, Object>> paymentMethodList = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> agentOrSubAgents = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> currencyList = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> agentLocation = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> genderType = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> ocuupationType = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> relationshipType = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> reasonType = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> accountType = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> bankType = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> beneficiary = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> loadCreditCardList = new ArrayList<Map<String, Object>>();
    public static List<Map<String, Object>> loadBankAccList = new ArrayList<Map<String, Object>>();


    /*******
     * Transfer Outside the Country
     *****/
    public static ArrayList<Integer> selectedSupplierTypeId = new ArrayList<>();
    public static boolean allCompleted = false;
    public static List<SupplierList> supplierList = new ArrayList<>();
    public static List<Map<String, Object>> accountTypeList = new ArrayList<>();
    /**
     * These are boxed Doubles, so unboxing fails if one is set to null.
     * clearAllDataTransferOutside resets both to 0.0.
     */
    public static Double totalTransferAmount = 0.00, amountToTransfer = 0.00;
    public static String transfer_outside_country, transfer_outside_countryId;
    /**
     * -1 means no supplier is selected, and clearAllDataTransferOutside restores it to -1. Check
     * it before using it as an index.
     */
    public static int selectedSupplierPos = -1;
    public static String strAccountType, strAccountTypeID;
    public static String strNameOnAccount = "",
            strSwiftNumber = "",
            strAccountNumber = "",
            strTransitNumber = "",
            strAmount = "",
            strPin = "",
            strDescription = "",
            strCountry = "",
            strCurrency = "",
            strAddressOne = "",
            strAddressTwo = "",
            strCity = "",
            strPostalCode = "",
            strOtherDescription = "";
    public static boolean isNeedToGoBack = false;
    public static boolean isTransferAlreadyOpened = false;
    public static boolean isVideoAlreadyOpened = false;
    public static boolean isComeFromStream = false;


    /*****
     * To Clear the Transfer outside Data
     ****/
    public static void clearAllDataTransferOutside() {
        // Only the typed form values and the selected position are reset.
        // transfer_outside_countryId, supplierList, selectedSupplierTypeId, accountTypeList and
        // allCompleted keep their values.
        totalTransferAmount = 0.0;
        amountToTransfer = 0.0;
        selectedSupplierPos = -1;
        transfer_outside_country = "";
        strNameOnAccount = "";
        strSwiftNumber = "";
        strAccountNumber = "";
        strTransitNumber = "";
        strAccountType = "";
        strAccountTypeID = "";
        strAmount = "";
        strPin = "";
        strDescription = "";
        strCountry = "";
        strCurrency = "";
        strAddressOne = "";
        strAddressTwo = "";
        strCity = "";
        strPostalCode = "";
        strOtherDescription = "";
    }

    /******
     * Load By Crypto
     ****/
    public static CryptoCurrency selectedCrypto;

    public static boolean isProductScreen = false;


    public static List<LanguageList> languageLists = new ArrayList<>();

    /**
     * Queues an asynchronous GET to the given URL and returns at once. The body or the failure
     * reaches the caller later, only through resultSucceed or resultFailed on the passed callback.
     * The returned string is response2 as it stands when the call is made, not the reply to this
     * request.
     */
    public static String httpInitialValidation(ServiceCallBackI serviceCallBackI, String UrlWithParameter) {

        LogFile.e("Url : ", UrlWithParameter);

        // The field holds the most recently registered callback until its response arrives
        Info.serviceCallBackI = serviceCallBackI;
        // The listeners below report to this local copy, not to the static field, so each reply
        // goes back to its own caller.
        final ServiceCallBackI callBack = serviceCallBackI;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, UrlWithParameter,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String encryptedResponse) {
                        LogFile.d("Service Response : ", encryptedResponse);
                        // The response goes to the callback passed with this request, even if
                        // another call registers a new callback while it is in flight.
                        if (Info.serviceCallBackI == callBack) Info.serviceCallBackI = null;
                        callBack.resultSucceed(encryptedResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogFile.d("Service Response : ", "Error: " + error.getMessage());
                        if (Info.serviceCallBackI == callBack) Info.serviceCallBackI = null;
                        callBack.resultFailed();
                    }
                }
        );
        // hurlStack stays null on platforms older than API 9, and requestQueue is then built with
        // a null stack.
        HurlStack hurlStack = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                // Up to and including KitKat, a custom TLSSocketFactory is plugged in. Newer
                // versions use the default HurlStack.
                hurlStack = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ? new HurlStack(null, new TLSSocketFactory()) : new HurlStack();
            } catch (Exception e) {
                // If the custom factory cannot be built, a default stack is used so that the
                // request can still be sent.
                hurlStack = new HurlStack();
                LogFile.i("NetworkClient", "can no create custom socket factory");
            }
        }
        // The callback must also be a Context, or this cast throws ClassCastException. All calls
        // share one RequestQueue, built on the first call.
        if (requestQueue == null) {
            // The stack is used only when the queue is first built. On later calls the newly made
            // hurlStack is dropped, and the first queue and its stack are kept.
            requestQueue = Volley.newRequestQueue(((Context) serviceCallBackI).getApplicationContext(), hurlStack);
        }
        requestQueue.add(stringRequest);

        // Because the request is still in flight at this point, this value never holds the result
        // of the request just queued.
        return response2;
    }

    /**
     * This field is only read within this class. httpInitialValidation returns it.
     */
    public static String response2 = "";

    /**
     * Removes every key from "key_unified_tunity", including the encrypted SecurityCode. apply
     * writes in the background. A null context does nothing.
     */
    public static void clearPreferenceItem(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("key_unified_tunity", context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Stores the Boolean as the text "true" or "false" through the String overload. A null value
     * is stored as "null".
     */
    public static void setPreferenceItem(Context context, String keyName, Boolean value) {
        setPreferenceItem(context, keyName, String.valueOf(value));
    }

    public static boolean isNeedToRecreateActivity = false;

    public static void setPreferenceItem(Context context, String keyName, String value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("key_unified_tunity", context.MODE_PRIVATE).edit();
            // keyName must not be null, because equalsIgnoreCase is called on it. The match
            // ignores case, so "securitycode" is encrypted too.
            if (keyName.equalsIgnoreCase("SecurityCode")) {
                String encrptedPassword = new Utils(context).encryptInfo(value);
                editor.putString(keyName, encrptedPassword);
            } else {
                editor.putString(keyName, value);
            }
            editor.apply();
        }
    }

    /**
     * This mirrors setPreferenceItem. A "SecurityCode" value is decrypted on read, and any other
     * key is returned as stored.
     */
    public static String getPreferenceItem(Context context, String keyName, String defValue) {

        if (context != null) {
            final SharedPreferences prefs = context.getSharedPreferences("key_unified_tunity", Context.MODE_PRIVATE);
            if (keyName.equalsIgnoreCase("SecurityCode")) {
                // When the key is missing, defValue is handed to decryptInfo as if it were
                // encrypted text, so the result depends on what Utils does with that input.
                String encrptedPassword = prefs.getString(keyName, defValue);
                return new Utils(context).decryptInfo(encrptedPassword);
            } else {
                return prefs.getString(keyName, defValue);
            }
        }
        // With a null context, defValue is returned without decryption, even for "SecurityCode".
        return defValue;
    }

    public static Boolean allowCheckbookLoad = false;

    public static Boolean isHistory = false;
    public static String allowCheckBookType = "";


    /**
     * Counts how many characters in str equal ch by checking each index. For example, "a,b,c" with
     * ',' gives 2, and an empty string gives 0. str must not be null.
     */
    public static int countNoOfMessage(String str, char ch) {
        int count = 0;
        for (int index = 0; index < str.length(); index++) {
            if (str.charAt(index) == ch) {
                count++;
            }
        }
        return count;
    }

    public static String tradeType = "B";

    public static Boolean ShowBuy = false, ShowMkt = false,
            ShowSendReceive = false,
            reccuring = false;


    public static String reccuringType = "";

    public static Boolean hasTip = false, requestShippingAddress = false, canOrderCards = false;

    public static Boolean showVirtualCardLink = false, showPhysicalCardLink = false, showCompanionCardLink = false, showdigitalsLink = false;

    public static List<Map<String, Object>> sendValueList = new ArrayList<>();
    public static List<Map<String, Object>> BankAccountList = new ArrayList<>();
    public static List<Map<String, Object>> OwnershipList = new ArrayList<>();
    public static List<Map<String, Object>> providerList = new ArrayList<>();
    public static List<Map<String, Object>> productList = new ArrayList<>();
    public static List<Map<String, Object>> viewpastsearch = new ArrayList<>();


    public static ArrayList<NextStepsList> nextStepsLists = new ArrayList<>();
    public static ArrayList<SQSProductId> sqsProductIds = new ArrayList<>();
    public static ArrayList<ProductListFromTrigger> productListFromTriggerList = new ArrayList<>();


    public static String cardTypeAlias = "";


    /**
     * Serialises the list to a JSON array with Gson and stores it under the given key. A null list
     * is stored as the text "null". A null context does nothing.
     */
    public static void setPreferenceshowDialog(Context context, ArrayList<String> list, String key) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("show_Dialog_tunity", context.MODE_PRIVATE).edit();
            Gson gson = new Gson();
            String json = gson.toJson(list);
            editor.putString(key, json);
            editor.apply();
            // commit after apply writes the same edits again and blocks the calling thread until
            // the write finishes.
            editor.commit();
        }
    }


    public static int noOfCards = 0;

    /**
     * Always reads the key "key", so it only finds lists that setPreferenceshowDialog saved under
     * that exact key. context must not be null here.
     */
    public static ArrayList<String> getPreferenceshowDialog(Context context) {
        ArrayList<String> arrayList;
        SharedPreferences prefs = context.getSharedPreferences("show_Dialog_tunity", Context.MODE_PRIVATE);
        String serializedObject = prefs.getString("key", null);
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // A missing key gives a null string, and Gson then returns null, so callers must handle a
        // null list as well as an empty one.
        arrayList = gson.fromJson(serializedObject, type);
        return arrayList;
    }

    public static String physicalCardStatus = "", virtualCardStatus = "";


}//End of Class
