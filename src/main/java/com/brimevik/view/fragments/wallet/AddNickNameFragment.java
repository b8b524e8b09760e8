/*
 * Creates a wallet nickname entry or, when opened with a "map" argument that holds an id, updates
 * that entry. onCreateView fills the fields from the map, and a submit tap runs validate, the
 * connectivity check and AddNicknameAsyn. The server reply comes back over the EventBus as a
 * CustomEvent, handled in onEventMainThread while the fragment is between onStart and onStop. The
 * id field is the only state carried from the argument to the request.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNickNameFragment extends Fragment implements View.OnFocusChangeListener {
    private Activity activity;
    private MyEditText et_firstname, et_lastname, et_nickname, et_mobile;
    private MyTextView page_title;
    /**
     * Set once in onCreateView from the argument map and read only by AddNicknameAsyn.
     */
    private String id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // The "Header" broadcast is sent while the view is built, so it goes out on each view
        // creation rather than on each resume.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_add_nickname, container, false);
        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_ADDNAME));
        et_firstname=(MyEditText)view.findViewById(R.id.et_firstname);
        et_lastname=(MyEditText)view.findViewById(R.id.et_lastname);
        et_nickname=(MyEditText)view.findViewById(R.id.et_nickname);
        et_nickname.setHint(Utils.capSentence(activity.getString(R.string
                .IDS_NICKNAME_MANAGEMENT_CAPS), true));
        et_mobile=(MyEditText)view.findViewById(R.id.et_wallet_number);
        Bundle bundle=getArguments();
        if (bundle != null) {
            // Entries of any type are accepted, since valueOrEmpty turns each into its string
            // form; an argument that is not a Map throws here, outside the try below.
            Map<String, Object> map = (Map<String, Object>) bundle.getSerializable("map");
            if (map != null) {
                try {
                    // A missing entry becomes an empty string. A map without "id" therefore
                    // leaves id empty and leads to a create, and missing name or number entries
                    // leave the fields empty.
                    id = valueOrEmpty(map.get("id"));
                    et_nickname.setText(valueOrEmpty(map.get("nick_name")));
                    et_mobile.setText(valueOrEmpty(map.get("wallet_number")));
                    et_lastname.setText(valueOrEmpty(map.get("last_name")));
                    et_firstname.setText(valueOrEmpty(map.get("first_name")));
                } catch (Exception e) {
                    // Any exception while filling the fields is shown in a long toast as its
                    // string form, and fields already set keep their values.
                    Toast.makeText(activity, e+"", Toast.LENGTH_LONG).show();
                }
            }
        }
        Button submitUI = (Button) view.findViewById(R.id.btn_submit);

        ChannelColor.dynamicBackgroundResource(submitUI, activity);
        submitUI.setTransformationMethod(null);

        submitUI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                        AddNicknameAsyn();
                    } else {
                        Connection.showAlert(activity);
                    }
                }
            }
        });
        et_mobile.setOnFocusChangeListener(this);
        et_firstname.setOnFocusChangeListener(this);
        et_lastname.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
        return view;
    }
    /**
     * Checks nickname, wallet number, first name and last name in that order, after trimming, so a
     * field holding only spaces counts as empty. The first empty field gets focus and its message,
     * and later fields are not checked. The number is only checked for emptiness, not format.
     */
    private boolean validate() {
        boolean flag = true;

        if (et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_nickname), Toast
                    .LENGTH_SHORT).show();
            flag = false;
        }
       else if (et_mobile.getText().toString().trim().length() == 0) {
            et_mobile.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                    .IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            flag = false;
        }
       else if (et_firstname.getText().toString().trim().length() == 0) {
            et_firstname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                    .please_enter_first_name), Toast.LENGTH_SHORT).show();
            flag = false;
        }
       else if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                    .please_enter_last_name), Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }
    /**
     * Both branches send the trimmed field values with the tag "AddNickname", which the reply
     * handler matches in its tokens.
     */
    public void AddNicknameAsyn() {
        JSONObject jsonObject;
        String strUrl;
        // An empty id means create; any other id sends an update for that id.
        if(id.length()>0){
            jsonObject = JsonBuilder.updateMWalletNickname(
                            id,
                            et_firstname.getText().toString().trim(),
                            et_lastname.getText().toString().trim(),
                            et_nickname.getText().toString().trim(),
                            et_mobile.getText().toString().trim());
            strUrl = UrlBuilder.updateMWalletNickname();
        }
        else{
            jsonObject = JsonBuilder.createMWalletNickname
                    (et_firstname.getText().toString().trim(),
                            et_lastname.getText().toString().trim(),
                            et_nickname.getText().toString().trim(),
                            et_mobile.getText().toString().trim());
            strUrl = UrlBuilder.createMWalletNickname();
        }
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, strUrl, jsonObject,
                        "AddNickname");
    }
    /**
     * Turns a map entry into text: null becomes an empty string and any other object its
     * String.valueOf form, so a numeric id of 42 becomes "42".
     */
    private static String valueOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
    private void resetFields() {
        et_lastname.setText("");
        et_firstname.setText("");
        et_nickname.setText("");
        et_mobile.setText("");
    }
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }


    public void onEventMainThread(CustomEvent customEvent) {

        // Handles only tokens built from the "AddNickname" tag passed in AddNicknameAsyn. Only
        // success pops the back stack; a server-side error and the "False" token keep the
        // user on this screen.
        if (customEvent.getToken().equalsIgnoreCase("AddNickname True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves success false, so the reply is treated
                // as a failure.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                Info.response = activity.getString(R.string
                        .IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, ""+Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                String error = "";
                try {
                    // If "errorMessage" is absent, error stays empty and the toast shows empty
                    // text.
                    error = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            // Info.response is static and shared with other screens; it is cleared after both
            // outcomes so no stale message remains.
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("AddNickname False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

}
