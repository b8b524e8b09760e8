/*
 * Shows the pending steps held in Info.nextStepsLists and, when an unfinished step is tapped,
 * opens the screen that matches that step's content key. onCreateView sends a local "Header"
 * broadcast, fills the list and connects taps to navigateToNexStepScreen. That method compares the
 * key with string resources and swaps the chosen fragment into frame_container on the back stack.
 * A checking-account step may first show a dialog offering two flows, and a key with no match
 * opens the channel domain in a browser. While the fragment is started it is registered on
 * EventBus, and onEventMainThread turns a "GET_LINK_DATA" reply into link rows shown in the same
 * list.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MLinksModel;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.LinkAdapter;
import com.brimevik.view.adapters.NextStepsListAdapter;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;
import com.brimevik.view.fragments.wallet.AddCreditCardFragment;
import com.brimevik.view.fragments.wallet.AllowCheckbookFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class NextStepsFragment extends Fragment {
    private MyTextView page_title;
    private ListView lv;
    /**
     * Set in onCreateView and used by navigation, the dialog handlers and event handling, so all
     * of these depend on the view having been created first.
     */
    private Activity activity;
    /**
     * Assigned only when the checking-account choice dialog is built; each time that dialog is
     * built, new views replace them.
     */
    TextView tv_instanceVerification, tv_manualVerification,tv_cancel;
    /**
     * Kept in a field so the three button listeners, which are anonymous classes, can cancel the
     * same dialog that was shown.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // Local broadcast with action "Header" and the extra "message"; it reaches only receivers
        // registered inside this app process.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_next_steps, container, false);
        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_NEXT_STEPS), true));
        lv = (ListView) view.findViewById(R.id.lv);

        // With no connection an alert is shown, but the view is still built from the cached steps.
        if (!Boolean.valueOf(Connection.CheckInternet(activity)))
            Connection.showAlert(activity);
        // The adapter is set only when the shared list has entries; otherwise the ListView has no
        // adapter and shows nothing.
        if(Info.nextStepsLists!=null && Info.nextStepsLists.size()>0) {
            NextStepsListAdapter adapter = new NextStepsListAdapter(activity,Info.nextStepsLists);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position indexes Info.nextStepsLists directly, so that list must keep the order
                // the adapter was given. Taps on completed steps do nothing.
                if(Info.nextStepsLists.get(position).getIsComplete())
                    return;
                navigateToNexStepScreen(Info.nextStepsLists.get(position).getContentKey());
            }
        });


        AppData.activityResumed();
        return view;
    }

    private void navigateToNexStepScreen(String type)
    {
        Fragment fragment=null;
        String url ="https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
        // Keys are compared without regard to case against localized resource strings, and the
        // first branch that matches wins. A content key therefore has to equal the resource text
        // of the current locale.
        if(type.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY)))
        {
            fragment = new VerifyIdentity();
            Bundle bundle=new Bundle();
            bundle.putString("Title",activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            bundle.putString("Key","VERIFY_IDENTITY");
            // The Title and Key arguments are read by VerifyIdentity.
            fragment.setArguments(bundle);
            url=null;
        }

        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD)) || type.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD)))
        {
            fragment = new AddCreditCardFragment();
            url=null;
        }
        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION)) || type.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT)))
        {
            fragment = new VerifyMicroDepositFragment();
            url=null;
        }
        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH)))
        {
            fragment = new VerifyMicroDepositFragment();
            Bundle bundle=new Bundle();
            bundle.putString("verifyNo","0");
            fragment.setArguments(bundle);
            url=null;
        }
        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC)))
        {
            // The dialog appears only when the stored flag reads "true" (any case) and
            // Info.allowCheckbookLoad is set. Because of the return below, the shared transaction
            // at the end is skipped and the button handlers navigate instead.
            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the dialog can be closed only by its three buttons.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.instance_mannual_dialog);
                tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                        // The type is stored before AllowCheckbookFragment is created and
                        // committed, so it is already in place when that screen starts.
                        Info.allowCheckBookType = "BANK_ACCOUNT";
                        Fragment details1 = new AllowCheckbookFragment();
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, details1, details1.getClass().getSimpleName());
                        ft.addToBackStack(details1.getClass().getSimpleName());
                        ft.commit();
                    }
                });

                tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();

                        Fragment details = new AddCheckingAccountFragment();
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, details, details.getClass().getSimpleName());
                        ft.addToBackStack(details.getClass().getSimpleName());
                        ft.commit();
                    }
                });

                dialog.show();
                return;
            }

            // Without the dialog, allowCheckbookLoad alone decides between the checkbook flow and
            // the manual account form.
            if (Info.allowCheckbookLoad) {
                fragment = new AllowCheckbookFragment();
                Info.allowCheckBookType = "BANK_ACCOUNT";

            } else {
                fragment = new AddCheckingAccountFragment();
            }
            url = null;
        } else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD))) {
            // The three debit-card branches share one fragment and differ only in the Title and
            // Key they pass.
            fragment = new NextStepsActionsFragment();
            Bundle bundle=new Bundle();
            bundle.putString("Title",activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            bundle.putString("Key","ADD_VIRTUAL_DEBITCARD");
            fragment.setArguments(bundle);
            url=null;
        }

        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle=new Bundle();
            bundle.putString("Title",activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
            bundle.putString("Key","ADD_PHYSICAL_DEBITCARD");
            fragment.setArguments(bundle);

            url=null;
        }

        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle=new Bundle();
            bundle.putString("Title",activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
            bundle.putString("Key","ADD_INT_DEBITCARD");
            fragment.setArguments(bundle);
            url=null;
        }
        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
            fragment = new NewOrderCardFragment();
            url=null;
        }
        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_REFER_FRIENDS))) {
            fragment = new ReferAFriendFragment();
            url=null;
        }
        else if(type.equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {
            // The flag is set before the portfolio fragment is created, so it is already set when
            // that screen opens.
            Info.ShowBuy=true;
            fragment = new CryptoPortfolioFragment();
            url=null;
        }

        if(fragment!=null)
        {
            // The cast requires the host to be a FragmentActivity. The back-stack entry and the
            // tag are both the fragment's simple class name.
            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
        }
        else
        {
            // Unknown step: open the channel domain in the browser
            if(url!=null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            // Logged for every unmatched key, including when a browser was opened.
            LogFile.e("TAG","Error in creating fragment");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AppData pause and resume calls follow this fragment's lifecycle.
        AppData.activityPaused();
    }

    private void LinksAsync() {
        Utils.showLoading(activity);
        String url = UrlBuilder.mCashLinks("MW");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_LINK_DATA");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop; a reply that arrives outside that
        // window is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers each posted CustomEvent here on the main thread. Tokens are the request
     * tag followed by " True" or " False" and are compared without regard to case.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_LINK_DATA True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            // If "success" is missing or not a boolean, the exception is swallowed and success
            // stays false, which takes the error branch.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success == true) {
                Info.response = "success";
                // The list is replaced before parsing, so a successful reply with no links leaves
                // an empty list.
                Info.linkList = new ArrayList<>();
                ArrayList<MLinksModel> links = MLinksModel.listFromJson(event.getJsonObject());
                if (links != null && links.size() > 0) {
                    for (MLinksModel link : links) {
                        // Each row is a map holding the link name under "heading" and its address
                        // under "url".
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        String title = link.getName();
                        String url = link.getLink();
                        datanum.put("heading", title);
                        datanum.put("url", url);
                        Info.linkList.add(datanum);
                    }
                }
            } else {
                String error = "";
                try {
                    // If "errorMessage" is missing, the toast shows an empty string.
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                Info.linkList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            if (Info.response != null) {
                if (Info.linkList != null) {
                    // This replaces the steps adapter, so once links load the list shows link rows
                    // instead of steps.
                    LinkAdapter adapter = new LinkAdapter(activity, Info.linkList);
                    lv.setAdapter(adapter);
                }
            }
            // Cleared so a later reply starts with no leftover response text.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_LINK_DATA False")) {
            // The " False" token carries its message on the event itself, not in a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }
    }
}
