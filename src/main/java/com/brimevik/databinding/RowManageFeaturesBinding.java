/*
 * Binds the features row, finding a name text view, a pending-state container and a status icon by
 * id and keeping them as non-null fields. Callers either inflate a new row, which then goes
 * through bind, or call bind on an existing row view. Each lookup is checked before the next one,
 * and a miss aborts with an exception that names the resource, so no partially filled binding can
 * exist.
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

public final class RowManageFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView featureNameText;

  @NonNull
  public final LinearLayout showPendingLayout;

  @NonNull
  public final ImageView statusIcon;

  private RowManageFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView featureNameText, @NonNull LinearLayout showPendingLayout,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.featureNameText = featureNameText;
    this.showPendingLayout = showPendingLayout;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManageFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the row's root layout_ attributes produce no layout
    // params until the caller adds the row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the returned view as the row root that
    // bind expects; the parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.row_manage_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if status_icon is missing, the first two lookups pass, id is left as
    // R.id.status_icon, and the exception names it.
    missingId: {
      id = R.id.feature_name_text;
      MyTextView featureNameText = rootView.findViewById(id);
      if (featureNameText == null) {
        break missingId;
      }

      id = R.id.show_pending_layout;
      // The view under show_pending_layout must be a LinearLayout; a view of another class under
      // that id throws ClassCastException instead of the missing-view message.
      LinearLayout showPendingLayout = rootView.findViewById(id);
      if (showPendingLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      return new RowManageFeaturesBinding((LinearLayout) rootView, featureNameText,
          showPendingLayout, statusIcon);
    }
    // Only reached through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
