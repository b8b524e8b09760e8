/*
 * Collects a shipping address, validates it and posts it to the server to add a new address or
 * update an existing one. When the arguments carry a "map", the fields are filled from it and
 * first name, last name and nickname are locked. Submit only validates the input and checks
 * connectivity, then asks the host activity for a fingerprint or PIN prompt. The answer arrives as
 * the local broadcast "Add_Edit_FingerPrint", whose receiver keeps the PIN in val and sends the
 * request. The result comes back through EventBus; on success the PIN is encrypted and stored, the
 * fields are cleared and the screen is popped.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnFocusChangeListener so each input can register this fragment, but the callback body
 * is empty.
 */
public class AddShippingAddressFragment extends Fragment implements View.OnFocusChangeListener {

    /**
     * Position last chosen in the state spinner, set by its listener and by setSelection during
     * prefill; the request takes the state from edit_State's text instead.
     */
    int stateSelectedPosition;
    private Activity activity;
    private ImageView isDefaultCheckboxImage;
    private MyEditText et_firstname, et_lastname, et_nickname, et_address, et_address2, et_address3, edit_State, et_city, et_zip, et_phone, et_email;
    private Spinner et_state;
    private CheckBox is_default;
    private View view_firstname, view_lastname, view_address, view_address2, view_address3, view_city, view_state, view_zip, view_phone, view_email, view_description;
    private MyTextView pageTitle;
    private LinearLayout isDefaultCheckboxLayout;
    private SharedPreferences sharedPreferences;
    /**
     * Whether the address is sent as the default, sent as "True" or "False". It is set by the
     * prefill, the is_default checkbox, and the indicator layout and image, so whichever was
     * touched last decides.
     */
    private boolean isDefaultAccount;
    /**
     * RecordId of the address being edited; it stays empty for a new address and is passed as it
     * is to the request builder.
     */
    private String id = "";
    /**
     * PIN used for the latest request, kept so that after a successful response it can be
     * encrypted and stored under "Pin".
     */
    String val = "";
    /**
     * State codes from resources, searched by getIndex to position the spinner.
     */
    String[] us_state_codes;
    /**
     * Receives the answer to the prompt that the submit button starts through
     * MainActivity.fingerPrintAlert.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            // "withFingerprint" means the PIN comes from the encrypted value stored under "Pin"
            // after an earlier success; any other message is taken as the PIN itself.
            if (message.equalsIgnoreCase("withFingerprint")) {

                Utils utils = new Utils(activity);
                val = utils.decryptInfo(sharedPreferences.getString("Pin", ""));
            } else {
                val = message;
            }
            // The request is sent from here rather than from the submit button, so it only goes
            // out once the prompt has answered.
            AddEditShippingAddressAsyn(val);

            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        // Tells the header which section it is showing; onResume sends the same broadcast again.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // The receiver is registered here and again in onStart, and unregistered in onStop,
        // onDetach and onDestroy.
        // Unregistering a receiver that LocalBroadcastManager no longer holds has no effect.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));

        // The same preferences file that the receiver reads and the success handler writes for
        // "Pin".
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        us_state_codes = getResources().getStringArray(R.array.us_state_code);

        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText("Shipping Address");
        isDefaultCheckboxLayout = (LinearLayout) view.findViewById(R.id.isDefaultCheckboxLayout);
        isDefaultCheckboxImage = (ImageView) view.findViewById(R.id.isDefaultCheckboxImage);
        et_firstname = (MyEditText) view.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) view.findViewById(R.id.et_lastname);
        et_nickname = (MyEditText) view.findViewById(R.id.et_nickname);
        et_phone = (MyEditText) view.findViewById(R.id.et_phone);
        et_email = (MyEditText) view.findViewById(R.id.et_email);
        et_state = (Spinner) view.findViewById(R.id.et_state);
        et_city = (MyEditText) view.findViewById(R.id.et_city);
        edit_State = (MyEditText) view.findViewById(R.id.edit_State);
        // Appends AllCaps to the filters the field already has instead of replacing them, so those
        // keep working and typed letters become upper case before validate checks them.
        InputFilter[] filters = edit_State.getFilters();
        InputFilter[] updatedFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, updatedFilters, 0, filters.length);
        updatedFilters[filters.length] = new InputFilter.AllCaps();
        edit_State.setFilters(updatedFilters);

        et_zip = (MyEditText) view.findViewById(R.id.et_zip);
        et_address3 = (MyEditText) view.findViewById(R.id.et_address3);
        et_address2 = (MyEditText) view.findViewById(R.id.et_address2);
        et_address = (MyEditText) view.findViewById(R.id.et_address);
        is_default = (CheckBox) view.findViewById(R.id.is_default);
        // Tapping the layout marks the address as default and shows the indicator image; tapping
        // the image clears the flag and hides it again.
        isDefaultCheckboxLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isDefaultAccount = true;
                isDefaultCheckboxImage.setVisibility(View.VISIBLE);
            }
        });
        isDefaultCheckboxImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isDefaultAccount = false;
                isDefaultCheckboxImage.setVisibility(View.GONE);
            }
        });

        et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateSelectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                LogFile.e("Nothing Selected", "Yes");
            }
        });

        is_default.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LogFile.i("onCheckedChanged", ": " + isChecked);
                isDefaultAccount = isChecked;

            }
        });

        // Without arguments or a "map", the screen adds a new address with empty fields and an
        // empty id.
        Bundle b = getArguments();
        if (b != null) {
            Map<String,String> h = (Map<String,String>) b.getSerializable("map");
            if(h != null){
                try {
                    id = String.valueOf(h.get("RecordId"));
                    // Any case of "true" counts. A missing key gives the text "null" through
                    // String.valueOf, so the address is treated as not default.
                    if (String.valueOf(h.get("Primary")).equalsIgnoreCase("TRUE")) {
                        isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                        isDefaultAccount = true;
                    } else {
                        isDefaultAccount = false;
                    }
                    // A missing key is also shown as the text "null" in the field, since
                    // String.valueOf is applied to the map value.
                    et_nickname.setText(String.valueOf(h.get("NickName")));
                    et_nickname.setEnabled(false);
                    et_nickname.setClickable(false);
                    et_lastname.setText(String.valueOf(h.get("lastName")));
                    et_lastname.setEnabled(false);
                    et_lastname.setClickable(false);
                    et_firstname.setText(String.valueOf(h.get("firstName")));
                    et_firstname.setEnabled(false);
                    et_firstname.setClickable(false);
                    et_city.setText(String.valueOf(h.get("city")));
                    et_zip.setText(String.valueOf(h.get("zip")));
                    et_phone.setText(String.valueOf(h.get("DaytimePhone")));
                    edit_State.setText(String.valueOf(h.get("state")));
                    // Moves the spinner to the matching code, or to position 0 when no code
                    // matches (see getIndex).
                    et_state.setSelection(getIndex(String.valueOf(h.get("state"))));
                    et_email.setText(String.valueOf(h.get("emailaddress")));
                    et_address.setText(String.valueOf(h.get("address")));
                    et_address2.setText(String.valueOf(h.get("address2")));
                    et_address3.setText(String.valueOf(h.get("Address3")));


                } catch (Exception e) {
                    // Any failure while filling shows the exception text in a long toast, and the
                    // fields after the failing one stay empty.
                    Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
                }


            }
        }


        final MyButton btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check has already focused the field and shown its toast, so nothing
                // else happens here.
                if (validate()) {
                    Boolean isInternetPresent = Connection.CheckInternet(activity);
                    if (isInternetPresent) {
                        ((MainActivity) activity).fingerPrintAlert();

                    } else {
                        Connection.showAlert(activity);
                    }

                }

            }
        });
        et_firstname.setOnFocusChangeListener(this);
        et_lastname.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
        et_address.setOnFocusChangeListener(this);
        et_address2.setOnFocusChangeListener(this);
        et_address3.setOnFocusChangeListener(this);
        et_city.setOnFocusChangeListener(this);
        // The spinner is registered as well, so focus changes on it reach the same empty callback.
        et_state.setOnFocusChangeListener(this);
        et_email.setOnFocusChangeListener(this);
        et_phone.setOnFocusChangeListener(this);
        et_zip.setOnFocusChangeListener(this);
        return view;
    }

@Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
    /**
     * Linear, case-insensitive search that returns the first match. It returns 0 when nothing
     * matches, so an unknown code such as "ZZ" selects the first entry, just as a match at index 0
     * would.
     */
    private int getIndex(String str){
        int returnIndex= 0;

        for (int i = 0; i < us_state_codes.length; i++) {
            if(us_state_codes[i].equalsIgnoreCase(str)){
               returnIndex = i;
                break;
            }
        }

        return returnIndex;
    }
    private boolean validate() {
        if (et_firstname.getText().toString().trim().length() == 0) {
            et_firstname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();

        } else if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();

        } else if (et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_nickname), Toast.LENGTH_SHORT).show();

        } else if (et_address.getText().toString().trim().length() == 0) {
            et_address.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();

        } else if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
        }else if(!TextUtils.isEmpty(edit_State.getText().toString().trim())){
            // The whole trimmed text must be exactly two non-digit characters: "CA" passes, while
            // "C1" or "CAL" fails and the field is cleared. Any non-digit counts, so "C." also
            // passes.
            if(!edit_State.getText().toString().trim().matches("\\D{2}")){
                edit_State.requestFocus();
                edit_State.setText("");
                Toast.makeText(activity, activity.getString(R.string.please_enter_state), Toast.LENGTH_SHORT).show();

            }else if (et_zip.getText().toString().trim().length() == 0) {
                et_zip.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_zip), Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }else {
            edit_State.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_state), Toast.LENGTH_SHORT).show();

        }

        return false;
    }

    /**
     * Builds the request body from trimmed field values, the PIN, the default flag as "True" or
     * "False" and id, then posts it under the tag "AddShippingAddress". onEventMainThread handles
     * the tokens "AddShippingAddress True" and "AddShippingAddress False".
     */
    public void AddEditShippingAddressAsyn(String pin) {
        // The loading indicator stays up until onEventMainThread dismisses it for either token.
        Utils.showLoading(activity);
        final JSONObject inputObj = JsonBuilder.updateCustomerShippingAddress(pin, isDefaultAccount ? "True" : "False", id, "", "", et_firstname.getText().toString().trim(), et_lastname.getText().toString().trim(),
                et_nickname.getText().toString().trim(), et_address.getText().toString().trim(), et_address2.getText().toString().trim(),
                et_address3.getText().toString().trim(), et_city.getText().toString().trim(), edit_State.getText().toString().trim(), et_zip.getText().toString().trim(), "", et_phone.getText().toString().trim(), et_email.getText().toString().trim());
        final String url = UrlBuilder.updateCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.POST, url, inputObj, "AddShippingAddress");
    }

    /**
     * Clears every text input after a successful save. The spinner position, isDefaultAccount and
     * id are left as they are.
     */
    private void resetFields() {
        et_lastname.setText("");
        et_firstname.setText("");
        et_nickname.setText("");
        et_phone.setText("");
        et_city.setText("");
        et_zip.setText("");
        et_email.setText("");
        et_address3.setText("");
        et_address2.setText("");
        et_address.setText("");
        edit_State.setText("");

    }

    /**
     * Unregisters first so that the registration made in onCreateView is not doubled. The receiver
     * is then held once, and one prompt answer sends one request.
     */
    @Override
    public void onStart() {
        super.onStart();
        // CustomEvent reaches onEventMainThread only between here and onStop.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every CustomEvent posted while the fragment is
     * registered; tokens other than the two below are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("AddShippingAddress True")) {
            Utils.dismissLoading(activity);

            boolean b = false;
            try {
                // A missing or non-boolean "success" leaves b false, so the failure branch runs.
                b = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (b) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Utils utils = new Utils(activity);
                // The PIN is stored only after the server accepts the request, so a later
                // fingerprint answer reuses a PIN that was accepted.
                String encryptedPin = utils.encryptInfo(val);
                editor.putString("Pin", encryptedPin);
                editor.apply();

                resetFields();
                Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
            } else {
                String errorMessage = "";
                try {
                    // When "errorMessage" is missing, errorMessage stays empty and the toast shows
                    // no text.
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();

            }
            // Info.response is static shared state; it is set for the toast and cleared here after
            // either outcome.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("AddShippingAddress False")) {
            // The failure token carries its message in the event itself rather than in a JSON
            // body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);


        }

    }

    @Override
    public void onResume() {
        // Sends the header broadcast again so the header is reset when the user returns to this
        // screen.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);

    }
}
