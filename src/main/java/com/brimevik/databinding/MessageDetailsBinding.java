/*
 * Binds the message details layout: date, subject and message texts, a delete icon, a container
 * layout and a network-loaded image. Either inflate overload loads the layout and forwards its
 * root to bind. bind looks the six views up in order and returns a binding only when every one
 * exists. The first missing view ends the lookup with a NullPointerException naming its ID, and
 * the root is cast to LinearLayout.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class MessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dateText;

  /**
   * A Volley NetworkImageView, so the view under imageContent must be that class or a subclass,
   * not a plain ImageView.
   */
  @NonNull
  public final NetworkImageView imageContent;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final MyTextView subjectText;

  private MessageDetailsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView dateText,
      @NonNull NetworkImageView imageContent, @NonNull ImageView imgDelete,
      @NonNull LinearLayout layoutPendingBalance, @NonNull MyTextView messageText,
      @NonNull MyTextView subjectText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.imageContent = imageContent;
    this.imgDelete = imgDelete;
    this.layoutPendingBalance = layoutPendingBalance;
    this.messageText = messageText;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout parameters
    // until a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this root; true would return parent and break bind's cast.
    // The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found,
    // such as img_delete when only that one is absent.
    missingId: {
      id = R.id.date_text;
      MyTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.imageContent;
      NetworkImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.message_text;
      MyTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.subject_text;
      MyTextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      // Arguments must match constructor order; the three MyTextView values could be swapped
      // without a compile error, which would bind the wrong texts.
      return new MessageDetailsBinding((LinearLayout) rootView, dateText, imageContent, imgDelete,
          layoutPendingBalance, messageText, subjectText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
