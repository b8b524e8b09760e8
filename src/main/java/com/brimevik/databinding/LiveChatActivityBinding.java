/*
 * Binds the live chat screen layout, whose RelativeLayout root embeds a ChatWindowView from the
 * in-app chat library. inflate and bind follow one path: load the layout, optionally attach it,
 * then look the chat window up by ID. If that view is absent the call throws a
 * NullPointerException naming the ID, so no binding is returned without a chat window.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.livechatinc.inappchat.ChatWindowView;
import com.brimevik.R;

public final class LiveChatActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatWindowView embeddedChatWindow;

  private LiveChatActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatWindowView embeddedChatWindow) {
    this.rootView = rootView;
    this.embeddedChatWindow = embeddedChatWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects; the
    // addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.embedded_chat_window;
      ChatWindowView embeddedChatWindow = rootView.findViewById(id);
      if (embeddedChatWindow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different top element throws ClassCastException.
      return new LiveChatActivityBinding((RelativeLayout) rootView, embeddedChatWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
