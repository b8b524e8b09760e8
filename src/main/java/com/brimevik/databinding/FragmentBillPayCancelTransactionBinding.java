/*
 * Wraps the view tree of the fragment_bill_pay_cancel_transaction layout so callers reach its
 * list, header, receipt layout and web view through typed fields instead of repeated lookups.
 * Either inflate method builds the tree and passes its root to bind. bind finds each required view
 * by id, wraps the included header as its own binding, and builds the object only when all four
 * views are present. Otherwise it throws, naming the first id it failed to find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentBillPayCancelTransactionBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the given root to LinearLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cancelTransactionList;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout viewReceiptLayout;

  @NonNull
  public final WebView webView;

  private FragmentBillPayCancelTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cancelTransactionList, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout viewReceiptLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancelTransactionList = cancelTransactionList;
    this.header = header;
    this.viewReceiptLayout = viewReceiptLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayCancelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view; when attachToParent is true the view is added next, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bill_pay_cancel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPayCancelTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.cancelTransactionList;
      RecyclerView cancelTransactionList = rootView.findViewById(id);
      if (cancelTransactionList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.viewReceiptLayout;
      LinearLayout viewReceiptLayout = rootView.findViewById(id);
      if (viewReceiptLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBillPayCancelTransactionBinding((LinearLayout) rootView,
          cancelTransactionList, binding_header, viewReceiptLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
