/*
 * Collects the wireless list header's views into one object: two MyButtons, three ProgressBar and
 * MyTextView pairs for data, messages and minutes, plus available_days and its LinearLayout.
 * inflate builds the tree from R.layout.header_wireless_list and calls bind. bind looks up all ten
 * children and throws, naming the first one absent. Fields are final and set once in the private
 * constructor, so a returned instance never holds a null view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class HeaderWirelessListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton addCashBtn;

  @NonNull
  public final MyTextView availableDays;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final MyTextView dataText;

  @NonNull
  public final LinearLayout layoutDaysCount;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final ProgressBar minutesProgressBar;

  @NonNull
  public final MyTextView minutesText;

  @NonNull
  public final MyButton payBillBtn;

  private HeaderWirelessListBinding(@NonNull LinearLayout rootView, @NonNull MyButton addCashBtn,
      @NonNull MyTextView availableDays, @NonNull ProgressBar dataProgressBar,
      @NonNull MyTextView dataText, @NonNull LinearLayout layoutDaysCount,
      @NonNull ProgressBar messageProgressBar, @NonNull MyTextView messageText,
      @NonNull ProgressBar minutesProgressBar, @NonNull MyTextView minutesText,
      @NonNull MyButton payBillBtn) {
    this.rootView = rootView;
    this.addCashBtn = addCashBtn;
    this.availableDays = availableDays;
    this.dataProgressBar = dataProgressBar;
    this.dataText = dataText;
    this.layoutDaysCount = layoutDaysCount;
    this.messageProgressBar = messageProgressBar;
    this.messageText = messageText;
    this.minutesProgressBar = minutesProgressBar;
    this.minutesText = minutesText;
    this.payBillBtn = payBillBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWirelessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root is returned, then adds it to the parent only when
   * asked. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static HeaderWirelessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_wireless_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWirelessListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id produced null.
    int id;
    missingId: {
      // The button ids are looked up as addCashBtn and payBillBtn exactly as written; the other
      // ids use underscores.
      id = R.id.addCashBtn;
      MyButton addCashBtn = rootView.findViewById(id);
      if (addCashBtn == null) {
        break missingId;
      }

      id = R.id.available_days;
      MyTextView availableDays = rootView.findViewById(id);
      if (availableDays == null) {
        break missingId;
      }

      id = R.id.data_progress_bar;
      // The ProgressBar type is inferred from the variable, so a view of another type at this id
      // throws ClassCastException instead of the missing-id error.
      ProgressBar dataProgressBar = rootView.findViewById(id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.data_text;
      MyTextView dataText = rootView.findViewById(id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.layout_days_count;
      LinearLayout layoutDaysCount = rootView.findViewById(id);
      if (layoutDaysCount == null) {
        break missingId;
      }

      id = R.id.message_progress_bar;
      ProgressBar messageProgressBar = rootView.findViewById(id);
      if (messageProgressBar == null) {
        break missingId;
      }

      id = R.id.message_text;
      MyTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.minutes_progress_bar;
      ProgressBar minutesProgressBar = rootView.findViewById(id);
      if (minutesProgressBar == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      MyTextView minutesText = rootView.findViewById(id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.payBillBtn;
      MyButton payBillBtn = rootView.findViewById(id);
      if (payBillBtn == null) {
        break missingId;
      }

      // Reached only after all ten views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HeaderWirelessListBinding((LinearLayout) rootView, addCashBtn, availableDays,
          dataProgressBar, dataText, layoutDaysCount, messageProgressBar, messageText,
          minutesProgressBar, minutesText, payBillBtn);
    }
    // Example: if the first eight views are present but minutes_text is missing, id holds
    // R.id.minutes_text and the message ends in its package:id/minutes_text name. payBillBtn is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
