/*
 * Shows the wireless account screen: a list of account actions under a header that summarises the
 * selected line's usage, plus a dialog for switching lines. On creation it requests the list of
 * lines. Each response arrives as an event bus event on the main thread and triggers the next
 * request: the line list, then the selected line's balances, then the call routing strategy. Only
 * after that does setData rebuild the header and the menu. The steps share state through the
 * static lists on Info and through the "LineNo", "ActivationID", "Status", "State" and
 * "WirelessSuspend" preferences.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.GetCellularBalances;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PhoneATAResponse;
import com.brimevik.model.Routing;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.MainWirelessAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Fragment for the main wireless menu. Its balance header is built from Info.cellularInfo, and
 * menu taps are dispatched by comparing the item title with localized strings.
 */
public class MainWirelessFragment extends Fragment {

    private View rootView;
    private Activity activity;
    /**
     * Menu items shown under the list header. displayView and the click listener find an item by
     * its title, so each title here must match one of the strings they compare against.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    private MainWirelessAdapter adapter;
    private ListView listView;
    private View headerView;
    /**
     * Line picker dialog. It is created again on every tap of the drop-down icon and dismissed
     * after any selection.
     */
    private Dialog lineDialog;
    private MyTextView pendingBalance, availableBalance;
    /**
     * Records which request Suspension last sent: 0 for suspend, 1 for unsuspend. The
     * SUSPEND_WIRELESS response uses it to decide which way to flip the "WirelessSuspend"
     * preference.
     */
    private int flag;
    /**
     * Strategy id taken from the latest call routing response. It is passed to
     * CallRoutingStrategyFragment as the "defaultValue" argument, and stays empty until that
     * response arrives.
     */
    private String defaultValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = super.getActivity();
        //Show Main Heading
        Intent intent1 = new Intent("Header");
        // Asks the hosting screen, over a local broadcast on the "Header" action, to show this
        // section's title.
        intent1.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
        //Call Broadcast Reciver
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("WirelessBalance"));
        //Inflate root View.
        rootView = inflater.inflate(R.layout.fragment_main_wireless, container, false);

        // The shared header content is filled in right away only when a line was already chosen
        // earlier. Otherwise it waits until setData or the balance failure path runs.
        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0)
            Constants.setHeaderContent(activity, rootView, 2);

        ImageView dropDownIcon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

        listView = (ListView) rootView.findViewById(R.id.option_list);
        // The list starts empty; setData attaches the adapter once all three requests have been
        // answered.
        listView.setAdapter(null);

        // Starts the request chain (lines, then balances, then call routing). With no connection
        // nothing is requested and the list stays empty.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
           WirelessLines();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list header added by setHeader takes adapter position 0, so shifting by one
                // lines the position up with headings. For example, a tap on the first menu row
                // arrives as 1 and becomes 0; a tap on the header becomes -1 and is ignored.
                position = position - 1;

                // Ignore clicks on the list header
                if (position < 0) {
                    return;
                }

                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {

                    /**
                     * Suspend and Unsuspend Wireless Account
                     * */
                    if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT_SMALL))) {
                        // Suspend or unsuspend is offered only when the stored line status code is
                        // "0" or "1". Any other code opens an explanatory alert that names the
                        // line's stored state description instead.
                        if (Info.getPreferenceItem(activity, "Status", "").equalsIgnoreCase("0") ||
                                Info.getPreferenceItem(activity, "Status", "").equalsIgnoreCase("1")) {
                            showAlert();
                        } else {
                            showDisableAlert(Info.getPreferenceItem(activity, "State", ""));
                        }
                    } else {
                        /**
                         * Usage History
                         * */
                        if (headings.get(position).getTitle()
                                .equalsIgnoreCase(activity.getString(R.string.IDS_USAGE_HISTORY))) {
                            // Index 16 of cellularInfo holds the enable-feature flag from the
                            // balance response. A value of "False" blocks usage history behind a
                            // not-subscribed alert.
                            if (Info.cellularInfo.get(16).equalsIgnoreCase("False")) {
                                askForFeatureAlert();
                            } else {
                                displayView(position);
                            }
                        } else {
                            displayView(position);
                        }
                    }
                }
            }
        });

        dropDownIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               showMyDialog();
            }
        });

        return rootView;
    }

    /**
     * Dialog for Suspend / UnSuspend Feature
     */
    private void showAlert() {
        // Builds the confirmation dialog on the UI thread. OK chooses the direction from
        // "WirelessSuspend": "0" (the line was Active) sends a suspend request, anything else
        // sends an unsuspend request.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //----------- suspend / unsuspend --------------
                                if (Info.getPreferenceItem(activity, "WirelessSuspend", "0").equalsIgnoreCase("0")) {
                                    // flag must be set before the request goes out, because the
                                    // response handler reads it to flip the stored state.
                                    flag = 0;
                                    Suspension(0);
                                } else {
                                    flag = 1;
                                    Suspension(1);
                                }
                                dialog.cancel();
                            }
                        })

                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Dialog shown when the line's status does not allow Suspend / UnSuspend.
     */
    private void showDisableAlert(final String status) {
        // The message is assembled as two localized fragments with the line's state description
        // between them.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_ALERT_MESSAGE) + " " + status + " "
                        + activity.getString(R.string.IDS_SUSPEND_ALERT_MESSAGE2))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Dialog for Feature not subscribed
     */
    private void askForFeatureAlert() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_NOT_AVAILABLE_TEXT))
                        .setCancelable(false)

                        .setNegativeButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Display the View of particular position.
     * position : position of the view.
     */
    private void displayView(int position) {
        // Maps the tapped title to a destination fragment. If the title matches none of the
        // branches (for example the suspend item, which is handled earlier), fragment stays null
        // and only an error is logged.
        Fragment fragment = null;

        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_USAGE_ANALYSIS))) { // Usage
            // Analysis
            fragment = new UsageAnalysisFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_AUTOPAY))) { // Manage auto pay
            fragment = new ManageAutoPayFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_RATE_PLANS))) { // Manage rate plans
            fragment = new ManageRatePlanFragment();
        }else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_FEATURES))) { // Manage features
            fragment = new ManageFeaturesFragment();
        }else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_USAGE_HISTORY))) { // Usage History
            fragment = new UsageHistoryFragment();
        }else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_PAYMENT_HISTORY))) { // Payment History
            fragment = new WirelessPaymentHistoryFragment();
        }else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.main_reminders))) { // Reminder
            fragment = new ReminderFragment();
        }else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CALL_ROUTING_STRATEGY_SMALL))) { // Call routing strategy
            fragment = new CallRoutingStrategyFragment();
            Bundle args = new Bundle();
            // The call routing screen receives the strategy id captured from the last CallRouting
            // response, or "" if that response failed or has not arrived.
            args.putString("defaultValue",defaultValue);
            fragment.setArguments(args);
        }

        if (fragment != null) {
            // Replaces the content of frame_container and adds the change to the back stack under
            // the fragment's simple class name, so Back returns to this menu.
            FragmentTransaction ft = ((FragmentActivity) activity).
                    getSupportFragmentManager().beginTransaction();

            // Replace current fragment by this new one
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());

            // Adding current fragment to back stack
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
        } else {
            // error in creating fragment
            LogFile.e("MainWirelessFragment", "Error in creating fragment");
        }
    }

    /**
     * Line Dialog.
     */
    private void showMyDialog() {
        // Builds a borderless, transparent dialog listing Info.wirelessLine_list with
        // WirelessLineAdapter.
        lineDialog = new Dialog(activity);
        lineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lineDialog.setContentView(R.layout.credit_card_listview);

        Window window = lineDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) lineDialog.findViewById(R.id.title_name);
        title.setText(activity.getString(R.string.IDS_LINES));
        ListView listView = (ListView) lineDialog.findViewById(R.id.credit_card_list);

        // The dialog is shown only when at least one line is known. With an empty list it is built
        // but never displayed.
        if (Info.wirelessLine_list.size() > 0) {
            final WirelessLineAdapter adapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            lineDialog.show();
        } else {
            listView.setAdapter(null);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // Selecting a line copies its five fields into preferences, then reloads
                    // balances for the new ActivationID. That reload leads on to the call routing
                    // request and a full rebuild of the header and menu.
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(position).get("state").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(position).get("status").toString());
                    GetCellularInfo();
                }
                // The dialog is dismissed even when there is no connection and the selection was
                // not saved.
                lineDialog.dismiss();
            }
        });
    }

    /**
     * Set Header
     */
    private void setHeader() {
        // Inflates a new header from Info.cellularInfo each time setData runs. The caller removes
        // any previous header first, so only one is attached at a time.
        headerView = View.inflate(activity, R.layout.header_wireless_list, null);

        MyButton payBillButton = (MyButton) headerView.findViewById(R.id.payBillBtn);
        MyButton addCashButton = (MyButton) headerView.findViewById(R.id.addCashBtn);

        MyTextView availableDays = (MyTextView) headerView.findViewById(R.id.available_days);
        MyTextView data_text = (MyTextView) headerView.findViewById(R.id.data_text);
        MyTextView minutes_text = (MyTextView) headerView.findViewById(R.id.minutes_text);
        MyTextView message_text = (MyTextView) headerView.findViewById(R.id.message_text);

        ProgressBar dataProgressBar = (ProgressBar) headerView.findViewById(R.id.data_progress_bar);
        ProgressBar minutesProgressBar = (ProgressBar) headerView.findViewById(R.id.minutes_progress_bar);
        ProgressBar messageProgressBar = (ProgressBar) headerView.findViewById(R.id.message_progress_bar);

        LinearLayout layoutGeneratedViews = (LinearLayout) headerView.findViewById(R.id.layout_days_count);
        layoutGeneratedViews.setGravity(Gravity.CENTER);
        // Each day marker is a 1dp by 18dp coloured bar with 1dp margins on both sides, flanked by
        // two 1dp-wide empty text views for spacing.
        LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(convertDptoPx(1), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams vparams = new LinearLayout.LayoutParams(convertDptoPx(1), convertDptoPx(18));
        vparams.setMargins(convertDptoPx(1), 0, convertDptoPx(1), 0);
        TextView tv;
        View v;
        TextView tv2;

        //-------  Getting total days and day up to. i.e 6 out of 30 -----------
        int calculatedCount = 0;
        // Index 8 is the day percentage. Scaling by 0.3 maps 0 to 100 percent onto the 30 markers:
        // for example "50" gives 15 highlighted bars. An empty value leaves all 30 grey.
        if (Info.cellularInfo.get(8).length() > 0) {
            calculatedCount = (int) (Integer.parseInt(Info.cellularInfo.get(8)) * 0.3);
        }

        // Always draws exactly 30 markers, adding three child views per marker (90 in total) to
        // layout_days_count.
        for (int i = 0; i < 30; i++) {
            tv = new TextView(activity);
            v = new View(activity);
            tv2 = new TextView(activity);
            tv.setLayoutParams(tvparams);
            tv2.setLayoutParams(tvparams);
            v.setLayoutParams(vparams);
            // Markers before calculatedCount take the highlight colour and the rest take the grey
            // line colour.
            if (i < calculatedCount)
                v.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                v.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));

            layoutGeneratedViews.addView(tv);
            layoutGeneratedViews.addView(v);
            layoutGeneratedViews.addView(tv2);
        }


        //----------------- Set the Progress Bar values --------------------
        dataProgressBar.setProgress(Double.valueOf(Double.parseDouble(Info.cellularInfo.get(13))).intValue());
        // Data percent (index 13) is parsed as a double and truncated, so "45.7" gives 45. Minutes
        // (index 14) and SMS (index 12) percents are parsed as whole integers.
        minutesProgressBar.setProgress(Integer.parseInt(Info.cellularInfo.get(14)));
        messageProgressBar.setProgress(Integer.parseInt(Info.cellularInfo.get(12)));

        //-------------------- Set The Progress Bar Text values ----------------------------
        data_text.setText(Info.cellularInfo.get(3) + " " + activity.getString(R.string.of) + " " + Info.cellularInfo.get(10));
        // Each label reads "used of total": data pairs index 3 with 10, minutes index 0 with 11,
        // and messages index 1 with 9.
        minutes_text.setText(Info.cellularInfo.get(0) + " " + activity.getString(R.string.of) + " " + Info.cellularInfo.get(11));
        message_text.setText(Info.cellularInfo.get(1) + " " + activity.getString(R.string.of) + " " + Info.cellularInfo.get(9));

        //------------------- Calculate down date or overdue date -----------------------
        String availableDaysString = "";
        String availableDaysString2 = "";
        // A negative days-left value (index 7) means the due date has passed. The minus sign is
        // removed and the "overdue" wording is used, so "-3" shows 3 days overdue; "12" shows 12
        // days left.
        if (Info.cellularInfo.get(7).startsWith("-")) {
            availableDaysString = activity.getString(R.string.overdue);
            availableDaysString2 = Info.cellularInfo.get(7).substring(1, Info.cellularInfo.get(7).length());
        } else {
            availableDaysString = activity.getString(R.string.left);
            availableDaysString2 = Info.cellularInfo.get(7);
        }

        //Set value to last text view.
        availableDays.setText(Html.fromHtml("<font color='#000000'><b>" + availableDaysString2 + " " + activity.getString(R.string.days) + "</b></font> " + availableDaysString + " " + activity.getString(R.string.IDS_WIRELESS_DAYS_LEFT_STRING)
                + " " + Info.cellularInfo.get(6) + ")"));

        // Clearing the transformation method stops the buttons from showing their text in all
        // caps.
        payBillButton.setTransformationMethod(null);
        addCashButton.setTransformationMethod(null);

        // Pay Bill opens the rate plan screen, not a separate payment screen, and it is pushed
        // onto the back stack like the menu items.
        payBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    Fragment fragment = new ManageRatePlanFragment();
                    FragmentTransaction ft = ((FragmentActivity) activity).
                            getSupportFragmentManager().beginTransaction();

                    // Replace current fragment by this new one
                    ft.replace(R.id.frame_container, fragment, "ManageRatePlanFragment");

                    // Adding current fragment to back stack
                    ft.addToBackStack("ManageRatePlanFragment");
                    ft.commit();
                }
            }
        });

        // Add Cash opens AddCashFragment in the same container, under the tag "AddCashFragment".
        addCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    Fragment fragment = new AddCashFragment();
                    FragmentTransaction ft = ((FragmentActivity) activity).
                            getSupportFragmentManager().beginTransaction();

                    // Replace current fragment by this new one
                    ft.replace(R.id.frame_container, fragment, "AddCashFragment");

                    // Adding current fragment to back stack
                    ft.addToBackStack("AddCashFragment");
                    ft.commit();
                }
            }
        });

        // Index 15 holds the line status. Only "Active" (case-insensitive) stores
        // "WirelessSuspend" as "0", so the next suspend dialog sends a suspend request; any other
        // status stores "1" and leads to unsuspend.
        LogFile.e("Suspend / Unsuspend : ", "" + Info.cellularInfo.get(15));
        //----------- Suspend / Unsuspend -----------------
        if (Info.cellularInfo.get(15).equalsIgnoreCase("Active"))
            Info.setPreferenceItem(activity, "WirelessSuspend", "0");
        else
            Info.setPreferenceItem(activity, "WirelessSuspend", "1");


        //---------- Added Header To List View --------------------------------
        listView.addHeaderView(headerView);
    }

    /**
     * Convert pixels into dimension (dp) for view.
     */
    private int convertDptoPx(int dimensionDp) {
        // Convert the dps to pixels, based on density scale
        int dimensionInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimensionDp,
                getResources().getDisplayMetrics());
        // Converts density-independent pixels using the current display metrics and truncates the
        // result, so 18dp at density 2.0 gives 36 pixels.
        return dimensionInPixels;
    }

    /**
     * Set the value to textview
     */
    private void setValues() {
        // When cellularInfo is null the balance views are left as they are. When it is empty,
        // after a failed balance call, they show "$0" and the due-on label without a date.
        if (Info.cellularInfo != null) {
            if (Info.cellularInfo.size() > 0) {
                // Index 4 is the cash balance and index 5 is the due date, both trimmed when
                // stored.
                pendingBalance.setText(Info.cellularInfo.get(4));
                String dueDate = activity.getString(R.string.IDS_DUE_ON) + " " + Info.cellularInfo.get(5);
                availableBalance.setText(dueDate);
            } else {
                pendingBalance.setText("$0");
                availableBalance.setText(activity.getString(R.string.IDS_DUE_ON));
            }
        }
    }

    /**
     * Count total No of Messages used
     */
    private int countNoOfMessage(String value) {
        // Counts every '#' character in value: "a#b##" gives 3, and an empty string gives 0.
        int checkHash = 0;

        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '#') {
                checkHash++;
            }
        }
        return checkHash;
    }

    /**
     * Broad Cast Receiver - Used to update the balance values when a "WirelessBalance" broadcast arrives.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes the balance texts from Info.cellularInfo and redraws the menu whenever a
            // "WirelessBalance" local broadcast arrives. adapter is created in setData, so this
            // relies on setData having run first.
            String message = intent.getStringExtra("message");
            setValues();
            adapter.notifyDataSetChanged();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     *
     * Set Data to View After calling Service.
     *
     */
    private void setData(String isRinging) {

        // Removes the old header before setHeader adds a new one; without this, each refresh would
        // stack another header above the menu.
        if (listView.getChildCount() > 0) {
            listView.removeHeaderView(headerView);
        }
        // The adapter is detached before setHeader calls addHeaderView, so the header is in place
        // before the new adapter is attached.
        listView.setAdapter(null);
        setHeader();
        headings.clear();
        // The menu is rebuilt from scratch each time: eight fixed items in this order, plus call
        // routing only when the routing response says the line is ringing ("Y").
        headings.add(new ListItem(activity.getString(R.string.IDS_USAGE_ANALYSIS), R.drawable.icon_usage_analysis, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_MANAGE_AUTOPAY), R.drawable.icon_autopay, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_MANAGE_RATE_PLANS), R.drawable.icon_rate_plans, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_MANAGE_FEATURES), R.drawable.icon_manage_features, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_USAGE_HISTORY), R.drawable.icon_usage_history, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_PAYMENT_HISTORY).toUpperCase(), R.drawable.icon_payment_history, true));
        headings.add(new ListItem(activity.getString(R.string.main_reminders), R.drawable.icon_reminder, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT_SMALL), R.drawable.icon_unsuspend, true));

        if (isRinging.equalsIgnoreCase("Y")) {
            headings.add(new ListItem(activity.getString(R.string.IDS_CALL_ROUTING_STRATEGY_SMALL), R.drawable.ic_call_routing, true));
        }

        // A new adapter is built over the same headings list, so later notifyDataSetChanged calls
        // from the receiver and the suspend handler redraw this instance.
        adapter = new MainWirelessAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setValues();
        Constants.setHeaderContent(activity, rootView, 2);
    }

    /**
     * Calling Web Service - Get All MDNs
     */
    private void WirelessLines() {
        // Shows the loading indicator and requests every line on the account. The response comes
        // back as an event whose token starts with "LIST_OF_WIRELESS_LINES".
        Utils.showLoading(activity);
        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");
    }

    /**
     * Calling Web Service - Get the Call Routing Strategy
     */
    public void CallRouting() {
        // Requests the call routing strategy. Its "CallRouting" response is the last step before
        // the screen is rebuilt by setData.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCallRoutingStrategy();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "CallRouting");
    }

    private void GetCellularInfo() {
        String activationId = Info.getPreferenceItem(activity, "ActivationID", null);
        // Without a stored ActivationID no request is sent, so the chain stops here and the menu
        // is not rebuilt.
        if (activationId != null) {
            String url = UrlBuilder.getCellularBalances(activationId);
            Utils.showLoading(activity);
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CELLULAR_BALANCE");
        }
    }

    public void Suspension(int value) {
        Utils.showLoading(activity);
        String url = "";
        // value 0 builds the suspend URL and 1 the unsuspend URL, both for the stored
        // ActivationID. Any other value leaves the URL empty.
        if (value == 0)
            url = UrlBuilder.suspendWirelessAccount(Info.getPreferenceItem(activity, "ActivationID", null));
        else if (value == 1)
            url = UrlBuilder.UnSuspendWirelessAccount(Info.getPreferenceItem(activity, "ActivationID", null));
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "SUSPEND_WIRELESS");
    }

    /**
     * EVENT BUS CODE
     */
    @Override
    public void onStart() {
        super.onStart();
        // Responses are received only between onStart and onStop. An event posted while the
        // fragment is stopped does not reach this handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters in step with onStart, so the bus holds no reference to a stopped fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, which runs again each time the view is
        // recreated.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @SuppressWarnings("ConstantConditions")
    public void onEventMainThread(CustomEvent customEvent) {
        // Every service response arrives here on the main thread. The token is the request tag
        // followed by " True" or " False", and each True branch still checks the JSON "success"
        // flag before using the data.
        if (customEvent.getToken().equalsIgnoreCase("GET_CELLULAR_BALANCE True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // Replaces the shared list rather than clearing it. Indices 0 to 16 are filled in
                // a fixed order that setHeader, setValues and the click listener read by position.
                Info.cellularInfo = new ArrayList<>();
                GetCellularBalances balance = GetCellularBalances.fromJson(customEvent.getJsonObject());
                if (balance != null) {
                    Info.cellularInfo.add(0, balance.getVoice().trim());
                    Info.cellularInfo.add(1, balance.getSms().trim());
                    Info.cellularInfo.add(2, balance.getMms().trim());
                    Info.cellularInfo.add(3, balance.getData().trim());
                    Info.cellularInfo.add(4, balance.getCashBalance().trim());
                    Info.cellularInfo.add(5, balance.getDueDate().trim());
                    Info.cellularInfo.add(6, balance.getEndDate().trim());
                    Info.cellularInfo.add(7, balance.getDayLeft().trim());
                    Info.cellularInfo.add(8, balance.getDayPercent().trim());
                    Info.cellularInfo.add(9, balance.getTotalSms().trim());
                    Info.cellularInfo.add(10, balance.getTotalWebData().trim());
                    Info.cellularInfo.add(11, balance.getTotalMinutes().trim());
                    Info.cellularInfo.add(12, balance.getSmsPercent().trim());
                    Info.cellularInfo.add(13, balance.getDataPercent().trim());
                    Info.cellularInfo.add(14, balance.getMinutesPercent().trim());
                    Info.cellularInfo.add(15, balance.getStatus().trim());
                    Info.cellularInfo.add(16, balance.getEnableFeature().trim());
                }

            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // A non-empty server error message is kept in Info.response. The balance list is
                // emptied, so the later CallRouting response skips setData and the menu stays
                // hidden.
                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                }
                Info.cellularInfo = new ArrayList<>();
                LogFile.e("MainWirelessFragment", "GET_CELLULAR_BALANCE Failure");

                // Removes any header and menu left from a previously selected line, so stale
                // balances are not shown.
                if (listView.getChildCount() > 0) {
                    listView.removeHeaderView(headerView);
                }
                listView.setAdapter(null);
                setValues();
                Constants.setHeaderContent(activity, rootView, 2);
            }
            Utils.dismissLoading(activity);
            // The routing request is sent whenever the balance response reports True, whether it
            // succeeded or not, so the chain always reaches its last step.
            CallRouting();
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CELLULAR_BALANCE False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + customEvent.getErrorMessage());
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SUSPEND_WIRELESS True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status) {
                // On success the stored state flips to match the request just made: after a
                // suspend (flag 0) it becomes "1", so the next tap offers unsuspend.
                if (flag == 0)
                    Info.setPreferenceItem(activity, "WirelessSuspend", "1");
                else if (flag == 1)
                    Info.setPreferenceItem(activity, "WirelessSuspend", "0");
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            // Info.response is cleared after the toast so a later message is not mistaken for this
            // one.
            Info.response = null;
            adapter.notifyDataSetChanged();
        } else if (customEvent.getToken().equalsIgnoreCase("SUSPEND_WIRELESS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status) {
                // The line list is replaced with one map per line, keyed "mobileNo",
                // "formattedMobileNo", "activationId", "status" and "state". showMyDialog and the
                // code below read those keys.
                Info.wirelessLine_list = new ArrayList<>();

                ArrayList<AllMDNs> allMDNsList = AllMDNs.listFromJson(customEvent.getJsonObject());

                if (allMDNsList != null && allMDNsList.size() > 0) {
                    for (AllMDNs aList : allMDNsList) {
                        Map<String, Object> line_data = new HashMap<>();
                        line_data.put("mobileNo", aList.getMobileNumber());
                        line_data.put("formattedMobileNo", aList.getFormatedMobileNumber());
                        line_data.put("activationId", aList.getActivationId());
                        line_data.put("status", aList.getStatusCode());
                        line_data.put("state", aList.getDescription());
                        Info.wirelessLine_list.add(line_data);
                    }
                }

            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = msg;
                Info.wirelessLine_list = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

            // -------------- Put the first line in Preferences if none is selected --------------------
            if (Info.wirelessLine_list.size() > 0) {
                // When no line has been chosen yet, the first line returned becomes the selected
                // line. An existing choice is kept even if the new list no longer contains it.
                if (Info.getPreferenceItem(activity, "LineNo", "").length() == 0
                        || Info.getPreferenceItem(activity, "LineNo", "").equals("")) {
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());
                }
            }

            // Balances are requested even when the line list failed or came back empty;
            // GetCellularInfo then relies on any ActivationID stored earlier.
            GetCellularInfo();
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("CallRouting True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            String callRoutingStatus = "";

            String msg = "";
            if (status) {
                PhoneATAResponse resultData = PhoneATAResponse.fromJson(customEvent.getJsonObject());

                if (resultData != null) {
                    callRoutingStatus = resultData.getIsRinging();
                    // The strategy id is saved for displayView, and the routing options are
                    // rebuilt into Info.callRoutingList as maps with "id" and "description".
                    defaultValue = resultData.getStrategyId();
                    Info.callRoutingList = new ArrayList<>();

                    ArrayList<Routing> routingsList = resultData.getRouting();

                    if (routingsList != null && routingsList.size() > 0) {
                        for (Routing aList : routingsList) {
                            Map<String, Object> callRouting = new HashMap<>();
                            String mId = aList.getId();
                            String mDescription = aList.getDescription();
                            callRouting.put("id", mId);
                            callRouting.put("description", mDescription);
                            Info.callRoutingList.add(callRouting);
                        }
                    }
                }
            } else {
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                Info.callRoutingList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;

            //---------------------------SET DATA TO VIEW-----------------------------
            if (Info.cellularInfo.size() > 0) {
                // The menu is built only when balances were loaded, because setHeader reads
                // cellularInfo by index. callRoutingStatus stays "" unless a routing response was
                // parsed, so the routing item is left out.
                setData(callRoutingStatus);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("CallRouting False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
            // If the routing call fails, the menu is still built from the loaded balances, but
            // without the call routing item.
            if (Info.cellularInfo.size() > 0) {
                setData("");
            }
        }
    }
}
