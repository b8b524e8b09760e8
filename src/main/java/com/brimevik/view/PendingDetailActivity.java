/*
 * Shows one pending transaction passed in through intent extras and lets the user accept or
 * decline it behind a four-digit PIN. Accept and Decline set approve, then open a dialog with
 * on-screen digit keys, a backspace key and a go key. A four-digit PIN sends
 * "Pending_Action:<pin>:<approve>:<transactionId>" to every connected node on a background thread
 * and shows a loading indicator. The reply arrives as a local ACTION_SEND broadcast, and getData
 * handles it. A success shows an approved or declined toast, picked by approve, and closes the
 * activity. A failure shows the reply's message text.
 */
package com.brimevik.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.support.wearable.view.WatchViewStub;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.brimevik.R;
import com.brimevik.utils.Constants;
import com.brimevik.utils.LogFile;
import com.brimevik.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class PendingDetailActivity extends WearableActivity implements View.OnClickListener {

    private TextView txt_mobileWalletNumber, txt_fromAcc, txt_amount, txt_Date, txt_accept, txt_decline;
    private String amount = "";
    private String fromAcc = "";
    private String transactionId = "";
    /**
     * Holds "true" for accept or "false" for decline. onClick sets it before the dialog opens; the
     * go key and getData read it.
     */
    private String approve = "";
    /**
     * The last PIN read by the go key, after trimming.
     */
    private String pinNum = "";
    private Dialog dialog;
    private GoogleApiClient MyGoogleApiClient;
    private MessageReceiver messageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_detail);
        Intent intent = getIntent();
        // The extras are read once here; the views are filled later in the layout callback.
        if (intent != null) {
            amount = intent.getStringExtra("amount");
            fromAcc = intent.getStringExtra("fromAcc");
            transactionId = intent.getStringExtra("transactionId");
        }
        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        // The views exist only after WatchViewStub inflates its layout, so every lookup, text fill
        // and listener assignment happens in this callback.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                txt_mobileWalletNumber = (TextView) stub.findViewById(R.id.txt_mobile_wallet_number);
                txt_fromAcc = (TextView) stub.findViewById(R.id.txt_from_account);
                txt_amount = (TextView) stub.findViewById(R.id.txt_amount);
                txt_Date = (TextView) stub.findViewById(R.id.txt_date);
                txt_accept = (TextView) stub.findViewById(R.id.txt_accept);
                txt_decline = (TextView) stub.findViewById(R.id.txt_decline);

                // Shows the app name, a colon and the stored "mdn" preference, which defaults to
                // empty.
                String number = getString(R.string.app_name) + ":" + Preferences.readString(getApplicationContext(), "mdn", "");
                txt_mobileWalletNumber.setText(number);
                // Drops a leading plus sign, so "+25.00" is shown as "25.00".
                if (amount.startsWith("+"))
                    amount=amount.substring(1,amount.length());
                txt_amount.setText(amount);
                txt_fromAcc.setText(fromAcc);

                // Shows the device's current time, not a time from the extras; "hh" with "a" gives
                // a 12-hour clock with an AM/PM marker.
                String formattedDate = "As of now "+new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date());
                txt_Date.setText(formattedDate);
                txt_accept.setOnClickListener(PendingDetailActivity.this);
                txt_decline.setOnClickListener(PendingDetailActivity.this);
            }

        });
        // Enables Always-on
        setAmbientEnabled();

        // SendToDataLayerThread blocks on this client when the PIN is submitted.
        MyGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        MyGoogleApiClient.connect();
        messageReceiver = new MessageReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter newFilter = new IntentFilter(Intent.ACTION_SEND);
        // Replies are received only while the activity is resumed; onPause unregisters the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, newFilter);
    }


    @Override
    public void onClick(View v) {
        // Both buttons open the same PIN dialog; only the approve value differs.
        switch (v.getId()) {
            case R.id.txt_accept:
                approve = "true";
                showMyDialog();
                break;
            case R.id.txt_decline:
                approve = "false";
                showMyDialog();
                break;

        }
    }


    /**
     * Builds a new dialog on each call. Digit keys append through setData, which caps the PIN at
     * four characters. Backspace removes the last character, and go sends the action only when the
     * trimmed PIN is exactly four characters long.
     */
    public void showMyDialog() {
        dialog = new Dialog(PendingDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_layout_enter_pin);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText pin = (EditText) dialog.findViewById(R.id.pinEditText);
        // A numeric password field; the transformation method masks each digit as it is entered.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView one = (TextView) dialog.findViewById(R.id.one);
        TextView two = (TextView) dialog.findViewById(R.id.two);
        TextView three = (TextView) dialog.findViewById(R.id.three);
        TextView four = (TextView) dialog.findViewById(R.id.four);
        TextView five = (TextView) dialog.findViewById(R.id.five);
        TextView six = (TextView) dialog.findViewById(R.id.six);
        TextView seven = (TextView) dialog.findViewById(R.id.seven);
        TextView eight = (TextView) dialog.findViewById(R.id.eight);
        TextView nine = (TextView) dialog.findViewById(R.id.nine);
        TextView zero = (TextView) dialog.findViewById(R.id.zero);
        ImageView backButton = (ImageView) dialog.findViewById(R.id.back_press);
        ImageView goButton = (ImageView) dialog.findViewById(R.id.go);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, one);
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, two);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, three);
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, four);
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, five);
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, six);
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, seven);
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, eight);
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, nine);
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(pin, zero);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strCode = pin.getText().toString();
                // Removes one character from the end, so "123" becomes "12"; an empty PIN stays
                // empty.
                String strCodeCut = strCode.length() > 0 ? strCode.substring(0, strCode.length() - 1) : strCode;
                pin.setText(strCodeCut);
                // Moves the cursor back to the end of the shortened text.
                pin.setSelection(pin.getText().toString().trim().length());
            }
        });
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinNum = pin.getText().toString().trim();
                // Any other length shows a toast and leaves the dialog open for more input.
                if (pinNum.length() == 4) {
                    Constants.showLoading(PendingDetailActivity.this, getString(R.string.please_wait));
                    // For example, PIN 1234 with Accept and transactionId "T9" gives
                    // "Pending_Action:1234:true:T9".
                    String message = "Pending_Action:" + pinNum + ":" + approve + ":" + transactionId;

                        new SendToDataLayerThread("/data_message_path", message).start();
                    // The dialog closes at once. The loading indicator stays until getData handles
                    // the reply, or until the send reaches no node.
                    dialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter PIN ", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        MyGoogleApiClient.disconnect();
    }

    /**
     * Sends one message to each connected node. Both await calls block, so it runs on its own
     * thread, not the main thread.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        String message;

        // Constructor to send a message to the data layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        @Override
        public void run() {
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(MyGoogleApiClient).await();
            boolean sent = false;
            for (Node node : nodes.getNodes()) {
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(MyGoogleApiClient, node.getId(), path, message.getBytes()).await();
                // Each node's result is logged separately; a single success is enough to count the
                // message as sent.
                if (result.getStatus().isSuccess()) {
                    sent = true;
                    LogFile.v("myTag", "Message sent to: " + node.getDisplayName());
                }
                else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
            // With no node reached, no reply will come to dismiss the loading indicator.
            if (!sent) {
                runOnUiThread(Constants::dismissLoading);
            }
        }
    }

    // Receives replies delivered through local broadcasts
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            LogFile.v("myTag", "Main activity received message: " + message);
            getData(message);
        }
    }

    /**
     * The reply starts with 'S' or 'F' and uses '#' as the separator. For example, "F#Wrong PIN"
     * shows "Wrong PIN" and keeps the activity open so the user can try again. The indicator is
     * dismissed whatever the reply is.
     */
    private void getData(String message) {
        if (message.charAt(0) == 'S') {
            StringTokenizer st = new StringTokenizer(message, "#");
            // Only the status token is consumed; any fields after it on success are not used.
            st.nextToken();
            if (approve.equalsIgnoreCase("true"))
            Toast.makeText(getApplicationContext(), getString(R.string.ids_pendingpayments_approved), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplicationContext(), getString(R.string.ids_pendingpayments_declined), Toast.LENGTH_SHORT).show();
            // Closes the screen only after a successful reply; a failure leaves it open.
            finish();
        } else if (message.charAt(0) == 'F') {
            StringTokenizer st = new StringTokenizer(message, "#");
            st.nextToken();
            Toast.makeText(getApplicationContext(), st.nextToken(), Toast.LENGTH_SHORT).show();
        }
        Constants.dismissLoading();
    }
    /**
     * Appends the key's text while the PIN is shorter than four characters. For example, "12" plus
     * key 3 gives "123", and taps after "1234" are ignored. The cursor is moved to the end in both
     * cases.
     */
    private void setData(EditText edtText, TextView txtView) {
        String strData = edtText.getText().toString();
        if (strData.length() < 4) {
            strData = strData + txtView.getText().toString();
            edtText.setText(strData);
        }
        edtText.setSelection(edtText.getText().toString().trim().length());
    }
}
