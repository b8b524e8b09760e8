/*
 * Lets a user report a debit card as lost or stolen. It offers a two-item type list, checks for a
 * four-digit PIN and a picked date, then posts the report through the shared service-call manager.
 * If no card number is stored under the "DebitCard" preference, it first requests the customer's
 * card list and stores the first card as the selected one when the reply arrives. Replies come
 * back as CustomEvent objects on the EventBus, which the fragment receives only between onStart
 * and onStop. Each event is routed by a token that begins with the tag given to the request and
 * ends in True or False.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardStolenFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private MyEditText et_pin, et_date;
    private MyTextView pageTitle;
    private MyTextView cardType;

    private Activity activity;

    /**
     * Holds the two dropdown choices, lost and stolen, taken from string resources and rebuilt in
     * each onCreateView.
     */
    private ArrayList<String> paymentModeList = new ArrayList<>();

    /**
     * Starts at the current time and keeps the last date picked, so reopening the picker starts
     * from that date.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private Dialog dropDownDialog;

    public CardStolenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = super.getActivity();

        rootView = inflater.inflate(R.layout.fragment_card_stolen, container, false);
        // The list is a field and outlives the view, so without this clear a recreated view would
        // show each choice twice.
        paymentModeList.clear();
        paymentModeList.add(activity.getString(R.string.lost));
        paymentModeList.add(activity.getString(R.string.stolen));

        pageTitle = rootView.findViewById(R.id.pageTitle);

        String upperCase = activity.getString(R.string.IDS_REPORT_CARD_LOST);
        String title = Utils.capSentence(upperCase,true);


        pageTitle.setText(title);

        ImageView dropdown_icon = rootView.findViewById(R.id.dropdown_icon);

        cardType = rootView.findViewById(R.id.dropdown_card_type);
        et_pin = rootView.findViewById(R.id.et_pin);
        et_date = rootView.findViewById(R.id.et_date);

        MyButton submit_btn = rootView.findViewById(R.id.submit_btn);


        ChannelColor.dynamicBackgroundResource(submit_btn,activity);


        submit_btn.setTransformationMethod(null);
        // The first entry, lost, is the default type until the user picks another.
        cardType.setText(paymentModeList.get(0));

        // A stored card number means a card is already selected, so the header is drawn at once;
        // otherwise the card list is fetched, and the header is drawn in setData once the reply
        // arrives.
        if (Info.getPreferenceItem(activity,"DebitCard","").length()>0)
            Constants.setHeaderWithNoDropDown(activity,rootView,5);
        else {
            if (Boolean.valueOf(Connection.CheckInternet(activity)))
                DebitCards();
            else
                Connection.showAlert(activity);

        }

        dropdown_icon.setOnClickListener(this);
        cardType.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        et_date.setOnClickListener(this);

        AppData.activityResumed();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dropdown_card_type:
                showDropDownDialog(paymentModeList);

                break;

            case R.id.et_date:
                final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the present moment so a future date cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

            case R.id.submit_btn:

                // Checks run in order: empty PIN, then PIN length, then empty date. The first
                // failure focuses its field, shows a toast and stops. For example, "123" passes
                // the first check and fails the second. Length is measured after trimming, so "
                // 1234 " passes, and SendReport sends the trimmed PIN.
                if (et_pin.getText().toString().trim().length() == 0) {
                    et_pin.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
                } else if (et_pin.getText().toString().trim().length() != 4) {
                    et_pin.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
                } else if (et_date.getText().toString().trim().length() == 0) {
                    et_date.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_CHOOSE_DATE), Toast.LENGTH_SHORT).show();
                } else {
                    if (Boolean.valueOf(Connection.CheckInternet(activity)))
                        SendReport();
                    else
                        Connection.showAlert(activity);

                }

                break;
        }
    }

    /**
     * Copies the picked year, month and day into myCalendar and then redraws the date field from
     * it.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };


    /**
     * SimpleDateFormat prints the month one-based while Calendar stores it zero-based, so month
     * index 2 and day 5 come out as "03/05/" plus the year. Locale.US keeps the digits in Latin
     * form whatever the device locale.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_date.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Builds a new dialog on every call and fills it with the given list. Tapping an item copies
     * its text into the card type field and dismisses the dialog. With an empty list the adapter
     * is set to null, yet the final show() call still opens the dialog.
     */
    private void showDropDownDialog(ArrayList<String> dropDownList) {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = dropDownDialog.findViewById(R.id.credit_card_list);

        title_name.setText(activity.getString(R.string.IDS_SELECT_TYPE));

        if(dropDownList.size()>0) {
            UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity, dropDownList);
            credit_card_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        }else
            credit_card_list.setAdapter(null);

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cardType.setText(dropDownList.get(position));
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Counts the '#' characters in the input, so "a#b#" gives 2.
     */
    private int countNoOfMessage(String input) {
        int count = 0;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == '#')
                count++;
        }
        return count;
    }



    /**
     * Builds the report from the stored mobile number (default null), the chosen type text, the
     * trimmed PIN, the date text and the stored card id (default empty). It posts the report with
     * the tag "SendReport", so the reply reaches onEventMainThread as "SendReport True" or
     * "SendReport False". The card id comes from setData, so the card selected there is the one
     * reported.
     */
    public void SendReport() {

        JSONObject jsonObject = JsonBuilder.debitCardReportStolen(Info.getPreferenceItem(
                activity, "MobileNo", null), cardType.getText().toString(), et_pin.getText().toString().trim(),
                et_date.getText().toString(), Info.getPreferenceItem(activity,"DebitCardID",""));


        String url = UrlBuilder.debitCardReportStolen();

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "SendReport");
    }


    /**
     * Posts to the UI thread and shows the your_order_id text, a space, then the message. The
     * dialog cannot be cancelled, so only OK closes it. OK pops the back stack, which leaves this
     * screen, and then cancels the dialog.
     */
    private void showAlert(final Activity activity, final String message) {

        activity.runOnUiThread(new Runnable() {


            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setTitle(activity.getString(R.string.IDS_SUCCESS_TITLE));
                builder.setMessage(activity.getString(R.string.your_order_id)+" "+message).setCancelable(
                        false).setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                ((FragmentActivity) activity)
                                        .getSupportFragmentManager()
                                        .popBackStack();

                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }

    /**
     * Sends a GET with no body. Its tag, "LIST_OF_DEBIT_CARDS", is the prefix that the reply's
     * token is matched against.
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * The index must be valid for Info.debitCard_list. Storing the card number also makes later
     * onCreateView calls skip the card fetch. The stored id becomes the card that SendReport
     * reports.
     */
    private void setData(int i) {
        Info.setPreferenceItem(activity,"DebitCard",Info.debitCard_list.get(i).get("cardNo").toString());
        Info.setPreferenceItem(activity,"DebitCardID",Info.debitCard_list.get(i).get("id").toString());
        Info.setPreferenceItem(activity,"cardTypeAlias",Info.debitCard_list.get(i).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(i).get("availableBal").toString();
        Constants.setHeaderWithNoDropDown(activity,rootView,5);

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registration and unregistration are paired with onStart and onStop. Replies that arrive
        // while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With this greenrobot EventBus, the onEventMainThread name marks the method as a subscriber
     * that runs on the main thread.
     */
    public void onEventMainThread(CustomEvent event)
    {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True"))
        {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // If the key is missing or not a boolean, the JSONException is swallowed and
                // success stays false, so the reply takes the failure branch.
                success = event.getJsonObject().getBoolean("success");
            }catch (JSONException e){
            }

            if(success)
            {
                // The shared list is replaced on every successful reply, even when parsing gives
                // null or no cards. Each card becomes a map under fixed keys, which setData reads
                // by name.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> debitCardsList = DebitCards.listFromJson(event.getJsonObject());
                String id,cardNo, name,ddaAcc,currentBal,availableBal;
                if(debitCardsList!= null && debitCardsList.size()>0){
                    for (int i=0;i<debitCardsList.size();i++){
                        Map<String,Object> hashtbl =new HashMap<String,Object>();
                        id = debitCardsList.get(i).getId();
                        name = debitCardsList.get(i).getNickName();
                        cardNo = debitCardsList.get(i).getCardNumber();
                        ddaAcc = debitCardsList.get(i).getDdaAccountNumber();
                        currentBal = debitCardsList.get(i).getCurrentBalance();
                        availableBal = debitCardsList.get(i).getAvailableBalance();
                        hashtbl.put("cardTypeAlias",debitCardsList.get(i).getCardTypeAlias());
                        hashtbl.put("name",name);
                        hashtbl.put("id",id);
                        hashtbl.put("cardNo",cardNo);
                        hashtbl.put("ddaAcc",ddaAcc);
                        hashtbl.put("currentBal",currentBal);
                        hashtbl.put("availableBal",availableBal);
                        Info.debitCard_list.add(hashtbl);
                    }
                }

            }else {
                // When errorMessage is absent or empty, the generic failure string is used
                // instead. The card list is emptied, so no card gets selected below.
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if(!message.equalsIgnoreCase("")){
                    Info.response = message;
                }else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);
            // Select the first card when none has been chosen yet
            if (Info.debitCard_list.size() > 0 && Info.getPreferenceItem(activity,"DebitCard","").length() == 0) {
                setData(0);
            }

        }else if(event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")){
            // A False token carries its error text in the event itself rather than in a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("SendReport True"))
        {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // As in the card-list branch, a missing or malformed "success" counts as a
                // failure.
                success = event.getJsonObject().getBoolean("success");
            }catch (JSONException e){
            }

            // A successful report shows the success dialog, whose OK closes this screen. A failure
            // produces a toast.
            if(!success)
            {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if(!message.equalsIgnoreCase("")){
                    Info.response = message;
                }else {
                    Info.response = activity.getString(R.string.failure);
                }

                // Info.response is always set just above, so the toast shows either the server's
                // message or the generic failure text.
                Toast.makeText(activity, ""+Info.response,
                        Toast.LENGTH_SHORT).show();

            }else {
                // An empty message is passed, so the dialog shows only the order-id label.
                showAlert(activity, "");
            }

            Utils.dismissLoading(activity);
            // Both outcomes clear the PIN field. Info.response is then reset to null, so this
            // reply's message does not carry over to later readers.
            et_pin.setText("");
            Info.response = null;

        }else if(event.getToken().equalsIgnoreCase("SendReport False")){
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }
}
