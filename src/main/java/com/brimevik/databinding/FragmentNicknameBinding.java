/*
 * Inflates a fixed layout and binds four child views by id, one of which, the header, is wrapped
 * in a nested binding built from the found view. Both inflate overloads end in bind, which throws
 * naming the first unresolved id, so each field of a returned instance holds a found view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addNickname;

  /**
   * A nested binding rather than a view, so the header's root view is reached through
   * header.getRoot().
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final MyTextView mtvNickname;

  private FragmentNicknameBinding(@NonNull LinearLayout rootView, @NonNull ImageView addNickname,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ListView listItems,
      @NonNull MyTextView mtvNickname) {
    this.rootView = rootView;
    this.addNickname = addNickname;
    this.header = header;
    this.listItems = listItems;
    this.mtvNickname = mtvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens afterwards; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.add_nickname;
      ImageView addNickname = rootView.findViewById(id);
      if (addNickname == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only once the header view was found, and any exception it throws
      // passes straight out of this method rather than through the missing-id message below.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.listItems;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      MyTextView mtvNickname = rootView.findViewById(id);
      if (mtvNickname == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only if every id resolved.
      return new FragmentNicknameBinding((LinearLayout) rootView, addNickname, binding_header,
          listItems, mtvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
