/*
 * Exposes the credit_card_listview layout's ListView and title text as typed fields beside its
 * LinearLayout root. The inflate overloads create the view tree and finish in bind, which checks
 * the list first and the title second, returning an instance only if both exist.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class CreditCardListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ListView itself; the binding sets no adapter, so items appear only after the caller
   * supplies one.
   */
  @NonNull
  public final ListView creditCardList;

  @NonNull
  public final MyTextView titleName;

  private CreditCardListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView creditCardList, @NonNull MyTextView titleName) {
    this.rootView = rootView;
    this.creditCardList = creditCardList;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to the addView call below so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.credit_card_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardListviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.credit_card_list;
      ListView creditCardList = rootView.findViewById(id);
      if (creditCardList == null) {
        break missingId;
      }

      id = R.id.title_name;
      MyTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new CreditCardListviewBinding((LinearLayout) rootView, creditCardList, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
