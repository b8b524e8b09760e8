package com.brimevik.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened by the "View" action that MyFCMListenerService adds for a paired watch: shows the message of the
 * notification, which arrives as the "data" bundle of the push.
 */
public class WearNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("data");
        TextView message = new TextView(this);
        message.setPadding(24, 24, 24, 24);
        message.setText(data != null ? data.getString("alert", "") : "");
        setContentView(message);
    }
}
