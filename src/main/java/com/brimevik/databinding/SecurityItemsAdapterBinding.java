/*
 * Binds the security_items_adapter layout, a LinearLayout root with three TextViews, so callers
 * reach those views through final fields instead of repeated lookups. inflate produces the view
 * tree and hands it to bind, which checks all three ids before the private constructor stores
 * them. A binding is either complete or never created.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class SecurityItemsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView ipAddress;

  private SecurityItemsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTime, @NonNull TextView eventType, @NonNull TextView ipAddress) {
    this.rootView = rootView;
    this.activityTime = activityTime;
    this.eventType = eventType;
    this.ipAddress = ipAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout attributes are not turned into params; whoever adds the root later sets them.
   */
  @NonNull
  public static SecurityItemsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityItemsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_items_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityItemsAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.activity_time;
      TextView activityTime = (TextView) rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = (TextView) rootView.findViewById(id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.ip_address;
      TextView ipAddress = (TextView) rootView.findViewById(id);
      if (ipAddress == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException, even
      // when all three children were found.
      return new SecurityItemsAdapterBinding((LinearLayout) rootView, activityTime, eventType,
          ipAddress);
    }
    // getResourceName turns the int id into its full resource name, so the message carries the
    // id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
