/*
 * Submit checks for a non-blank code and a connection, then shows the spinner and posts the
 * request tagged "ValidateSecurityCode". The answer comes back on EventBus as a CustomEvent whose
 * token is that tag plus " True" or " False", handled only between onStart and onStop. On success
 * the code is stored twice: encrypted in the "unified_tunity" preferences and in plain text
 * through Info. The task is then replaced by MainActivity.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.ValidateSecurityCodeBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Opened by LoginActivity when the server does not trust this device: the user types the security code sent to the
 * mobile number. Once the server accepts it, the user name and code are stored for the next log-in and the session
 * (which LoginActivity resumes) and the wallet opens.
 */
public class ValidateSecurityCode extends Activity {

    private ValidateSecurityCodeBinding binding;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ValidateSecurityCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferences = getSharedPreferences("unified_tunity", MODE_PRIVATE);

        // Shows the first bitmap held by LoginActivity, if it has any; otherwise the layout's own
        // image stays.
        if (LoginActivity.arrayListBitmap.size() > 0) {
            binding.mainViewImages.setImageBitmap(LoginActivity.arrayListBitmap.get(0));
        }
        // A null transformation keeps the button labels as written, not in the theme's all-caps.
        binding.submitBtn.setTransformationMethod(null);
        binding.cancelBtn.setTransformationMethod(null);
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes a code of only spaces count as empty.
                if (binding.etSecurityCode.getText().toString().trim().length() == 0) {
                    Toast.makeText(ValidateSecurityCode.this, getString(R.string.IDS_SECURITYCODE_INVALID), Toast.LENGTH_SHORT).show();
                } else if (!Connection.CheckInternet(ValidateSecurityCode.this)) {
                    Connection.showAlert(ValidateSecurityCode.this);
                } else {
                    validateSecurityCode();
                }
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void validateSecurityCode() {
        binding.animationView.setVisibility(View.VISIBLE);
        // Sends the trimmed code together with the user name and mobile number held in AppData.
        JSONObject json = JsonBuilder.validateSecurityCode(AppData.USERNAME, binding.etSecurityCode.getText().toString().trim(), AppData.MDN);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(this, Request.Method.POST, UrlBuilder.validateSecurityCode(), json, "ValidateSecurityCode");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means answers that arrive while the
        // screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CustomEvent event) {
        // Matching the full token keeps events from other requests on the bus out of this screen.
        if (event.getToken().equalsIgnoreCase("ValidateSecurityCode True")) {
            binding.animationView.setVisibility(View.GONE);
            JSONObject response = event.getJsonObject();
            if (response.optBoolean("success")) {
                // The field is read again here, so an edit made while the request was pending
                // would be stored instead.
                String code = binding.etSecurityCode.getText().toString().trim();
                Utils utils = new Utils(this);
                sharedPreferences.edit()
                        .putString("Username", utils.encryptInfo(AppData.USERNAME))
                        .putString("SecurityCode", utils.encryptInfo(code))
                        .apply();
                Info.setPreferenceItem(this, "SecurityCode", code);
                Info.setPreferenceItem(this, "isValidCustomer", "1");
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes this screen and the log-in screens from the
                // back stack, so Back from the wallet does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, response.optString("errorMessage"), Toast.LENGTH_SHORT).show();
                // Clears the rejected code so the user types a fresh one.
                binding.etSecurityCode.setText("");
            }
        } else if (event.getToken().equalsIgnoreCase("ValidateSecurityCode False")) {
            binding.animationView.setVisibility(View.GONE);
            // A False token is shown with its error message, and the typed code is kept.
            Utils.showMessage(this, event.getErrorMessage());
        }
    }
}
