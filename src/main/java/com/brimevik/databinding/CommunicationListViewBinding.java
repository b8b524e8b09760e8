/*
 * Binds the communication_list_view layout to five typed children under a LinearLayout root: date,
 * subject and message text views, a delete image and a nested LinearLayout. inflate produces the
 * root and passes it to bind, which resolves the children in declaration order and throws on the
 * first that is absent. The constructor is private, so bind is the only way to obtain an instance.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class CommunicationListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView date;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Found by bind even when nested below other children, since findViewById searches the whole
   * subtree of the root.
   */
  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView message;

  @NonNull
  public final MyTextView subject;

  private CommunicationListViewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView date,
      @NonNull ImageView imgDelete, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView message, @NonNull MyTextView subject) {
    this.rootView = rootView;
    this.date = date;
    this.imgDelete = imgDelete;
    this.layoutPendingBalance = layoutPendingBalance;
    this.message = message;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the result stays detached until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communication_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationListViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.date;
      MyTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      // Assigned as LinearLayout, so a different container class with this id fails with
      // ClassCastException at this line.
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.message;
      MyTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subject;
      MyTextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      return new CommunicationListViewBinding((LinearLayout) rootView, date, imgDelete,
          layoutPendingBalance, message, subject);
    }
    // Only reached through a break, so id is always one of the five ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
