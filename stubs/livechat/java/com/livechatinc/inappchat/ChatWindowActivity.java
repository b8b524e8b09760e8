// Stand-in for the LiveChat in-app chat SDK (not served by any reachable registry): only the members this app calls.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;

/** Full-screen chat window for the configuration in the starting intent's extras. */
public class ChatWindowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatWindowView chatWindow = new ChatWindowView(this, null);
        chatWindow.setUpWindow(ChatWindowConfiguration.fromBundle(getIntent().getExtras()));
        chatWindow.initialize();
        chatWindow.showChatWindow();
        setContentView(chatWindow);
    }
}
