/*
 * Wraps the fragment_live_chat layout, whose one required child is the imported ChatWindowView.
 * inflate builds the layout and hands its root to bind. bind returns a binding holding that view,
 * or throws a NullPointerException naming the missing id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.livechatinc.inappchat.ChatWindowView;
import com.brimevik.R;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatWindowView embeddedChatWindow;

  private FragmentLiveChatBinding(@NonNull LinearLayout rootView,
      @NonNull ChatWindowView embeddedChatWindow) {
    this.rootView = rootView;
    this.embeddedChatWindow = embeddedChatWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.embedded_chat_window;
      // With a single lookup, a failure here always reports embedded_chat_window.
      ChatWindowView embeddedChatWindow = rootView.findViewById(R.id.embedded_chat_window);
      if (embeddedChatWindow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new FragmentLiveChatBinding((LinearLayout) rootView, embeddedChatWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
