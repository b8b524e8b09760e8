/*
 * Binds the R.layout.row_credit_card_list hierarchy, a LinearLayout root with a card name text and
 * an arrow image, into fields. inflate creates the views and passes the root to bind, which finds
 * both ids and builds the binding or throws naming the missing id.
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

public final class RowCreditCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cardName;

  @NonNull
  public final ImageView iconArrow;

  private RowCreditCardListBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cardName,
      @NonNull ImageView iconArrow) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.iconArrow = iconArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreditCardListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // card_name is checked first, so when both views are absent the message names card_name.
      id = R.id.card_name;
      MyTextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new RowCreditCardListBinding((LinearLayout) rootView, cardName, iconArrow);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
