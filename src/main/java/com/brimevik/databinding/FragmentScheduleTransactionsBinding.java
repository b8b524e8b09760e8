/*
 * Binds the fragment_schedule_transactions layout to three typed views: an add image, a titled
 * header and a list view. Both inflate overloads inflate the layout without automatic attachment
 * and pass the root to bind. bind checks the ids in order, throws naming the first missing one,
 * and otherwise builds the binding with a LinearLayout root.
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

/**
 * Instances are only created by bind through the private constructor, so every field is non-null
 * once an object exists.
 */
public final class FragmentScheduleTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addScheduleTransaction;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Found by the id listItems. A view under that id that is not a ListView fails the cast in bind.
   */
  @NonNull
  public final ListView listItems;

  private FragmentScheduleTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addScheduleTransaction, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ListView listItems) {
    this.rootView = rootView;
    this.addScheduleTransaction = addScheduleTransaction;
    this.header = header;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root for bind. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_schedule_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On a failed lookup, the break leaves id holding that lookup's id for the error message built
    // below.
    missingId: {
      id = R.id.add_schedule_transaction;
      ImageView addScheduleTransaction = (ImageView) rootView.findViewById(id);
      if (addScheduleTransaction == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Builds a nested binding over the header view before the list lookup, so a failure inside
      // the header binding is reported first.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.listItems;
      ListView listItems = (ListView) rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed.
      return new FragmentScheduleTransactionsBinding((LinearLayout) rootView, addScheduleTransaction, binding_header, listItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
