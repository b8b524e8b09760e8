/*
 * Binds the viewpastsearch_adapter row: a LinearLayout root holding an arrow ImageView and a date
 * MyTextView, with the root itself also exposed as layoutRow. inflate builds the tree and passes
 * it to bind. bind looks up the two child views by ID and takes layoutRow from the root. It then
 * returns the binding or throws naming the first missing ID.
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

public final class ViewpastsearchAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Holds the same object that getRoot returns, because bind takes it from the root instead of
   * looking it up by ID.
   */
  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final MyTextView tvDate;

  /**
   * Reached only from bind, with layoutRow and rootView referring to the same LinearLayout.
   */
  private ViewpastsearchAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout layoutRow, @NonNull MyTextView tvDate) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.layoutRow = layoutRow;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpastsearchAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpastsearchAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.viewpastsearch_adapter, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpastsearchAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // arrow_icon is checked first, so a row missing both child IDs reports arrow_icon.
      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The row layout is the root view itself.
      LinearLayout layoutRow = (LinearLayout) rootView;

      // This lookup runs after the cast above. A non-LinearLayout root with an arrow_icon throws
      // ClassCastException before tv_date is checked.
      id = R.id.tv_date;
      MyTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Passing rootView twice, once as the root and once as layoutRow, makes both fields point to
      // the same view.
      return new ViewpastsearchAdapterBinding((LinearLayout) rootView, arrowIcon, layoutRow, tvDate);
    }
    // id still holds the ID that failed, either arrow_icon or tv_date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
