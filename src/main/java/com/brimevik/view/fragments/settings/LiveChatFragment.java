/*
 * Embeds a chat window in a fragment and sets the screen header through a local broadcast. During
 * onCreateView the chat view is configured, given this fragment as its event listener, initialized
 * and shown, in that order. Back presses from MainActivity are passed on to it.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;

public class LiveChatFragment extends Fragment implements ChatWindowView.ChatWindowEventsListener, MainActivity.OnBackPressedListener {


    private Activity activity;
    private ChatWindowView chatWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is stored here because onCreateView uses it for the header broadcast and
        // always runs after onCreate.
        activity = super.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-"+ activity.getString(R.string.IDS_LIVE_CHAT));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);

        chatWindow = rootView.findViewById(R.id.embedded_chat_window);
        // The configuration is built from fixed literal values with a null last argument, and it
        // is applied before the listener is attached and initialize runs.
        ChatWindowConfiguration configuration = new ChatWindowConfiguration("YOUR_LICENCE_NUMBER", "77", "Android Widget Example", "visitor@email.com", null);
        chatWindow.setUpWindow(configuration);
        chatWindow.setUpListener(this);
        chatWindow.initialize();
        chatWindow.showChatWindow();
        AppData.activityResumed();
        return rootView;
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {


    }

    @Override
    public boolean handleUri(Uri uri) {
        return false;
    }

    @Override
    public boolean onError(ChatWindowErrorType errorType, int groupId, String errorDescription) {
        return false;
    }

    @Override
    public void onNewMessage(NewMessageModel message, boolean withSound) {

    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {

    }

    /**
     * Delegates to the chat window and hands its boolean answer back to MainActivity.
     */
    @Override
    public boolean onBackPressed() {
        return chatWindow.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to AppData, as onCreateView also does; onPause reports the pause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
