/*
 * Binds the fragment_atm_transactions layout to an object whose final fields hold typed references
 * to twenty-two of its views, among them a RecyclerView, a NestedScrollView, two MaterialCheckBox
 * widgets and a nested header binding. Either inflate overload inflates the layout and hands the
 * root to bind. bind can also be called on a root that already exists. bind performs every lookup
 * once, in the order the fields are declared, stops at the first missing ID, and otherwise passes
 * all results to the private constructor. The class only holds references and sets no listeners,
 * adapters or state of its own.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentAtmTransactionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the root view it receives, so a layout whose
   * top element is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView approveCode;

  @NonNull
  public final LinearLayout atmLayout;

  /**
   * Only the reference is held; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView atmList;

  @NonNull
  public final NestedScrollView atmTransactionsScrollView;

  @NonNull
  public final Button cancelRequestButton;

  @NonNull
  public final LinearLayout cancelRequestLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialCheckBox currentLocationCheckbox;

  @NonNull
  public final MyTextView currentStatus;

  @NonNull
  public final MyEditText etAmtWithdraw;

  /**
   * A nested binding that bind creates from the view with ID header as soon as that view is found.
   */
  @NonNull
  public final InflateHeaderAtmTransactionsBinding header;

  @NonNull
  public final Button howToUseButton;

  @NonNull
  public final LinearLayout howToUseLayout;

  @NonNull
  public final MyTextView howToUseText;

  @NonNull
  public final Button locateATMButton;

  @NonNull
  public final MyTextView markupFee;

  @NonNull
  public final Button submitRequestButton;

  @NonNull
  public final LinearLayout submitRequestLayout;

  @NonNull
  public final MyTextView validity;

  @NonNull
  public final MaterialCheckBox zipCodeCheckbox;

  @NonNull
  public final MyEditText zipCodeEditText;

  @NonNull
  public final LinearLayout zipCodeLayout;

  /**
   * Private and free of checks: every argument comes from a lookup in bind that has already been
   * tested for null.
   */
  private FragmentAtmTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView approveCode, @NonNull LinearLayout atmLayout,
      @NonNull RecyclerView atmList, @NonNull NestedScrollView atmTransactionsScrollView,
      @NonNull Button cancelRequestButton, @NonNull LinearLayout cancelRequestLayout,
      @NonNull ImageView closeIcon, @NonNull MaterialCheckBox currentLocationCheckbox,
      @NonNull MyTextView currentStatus, @NonNull MyEditText etAmtWithdraw,
      @NonNull InflateHeaderAtmTransactionsBinding header, @NonNull Button howToUseButton,
      @NonNull LinearLayout howToUseLayout, @NonNull MyTextView howToUseText,
      @NonNull Button locateATMButton, @NonNull MyTextView markupFee,
      @NonNull Button submitRequestButton, @NonNull LinearLayout submitRequestLayout,
      @NonNull MyTextView validity, @NonNull MaterialCheckBox zipCodeCheckbox,
      @NonNull MyEditText zipCodeEditText, @NonNull LinearLayout zipCodeLayout) {
    this.rootView = rootView;
    this.approveCode = approveCode;
    this.atmLayout = atmLayout;
    this.atmList = atmList;
    this.atmTransactionsScrollView = atmTransactionsScrollView;
    this.cancelRequestButton = cancelRequestButton;
    this.cancelRequestLayout = cancelRequestLayout;
    this.closeIcon = closeIcon;
    this.currentLocationCheckbox = currentLocationCheckbox;
    this.currentStatus = currentStatus;
    this.etAmtWithdraw = etAmtWithdraw;
    this.header = header;
    this.howToUseButton = howToUseButton;
    this.howToUseLayout = howToUseLayout;
    this.howToUseText = howToUseText;
    this.locateATMButton = locateATMButton;
    this.markupFee = markupFee;
    this.submitRequestButton = submitRequestButton;
    this.submitRequestLayout = submitRequestLayout;
    this.validity = validity;
    this.zipCodeCheckbox = zipCodeCheckbox;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeLayout = zipCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind searched; the twenty-two fields are the results of lookups from
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout parameters and is never told to attach;
   * attaching happens below with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atm_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout missing a required view fails at inflation
    // time.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id always holds the ID being tried, so a null result breaks
   * out with the failing ID in place. Example: if zipCodeLayout, the last lookup, is missing, all
   * twenty-one earlier views have been found and the header binding has already been built, yet
   * the method still throws and none of that work is returned.
   */
  @NonNull
  public static FragmentAtmTransactionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Being first, a root that lacks approveCode fails before any other view is searched.
      id = R.id.approveCode;
      MyTextView approveCode = rootView.findViewById(id);
      if (approveCode == null) {
        break missingId;
      }

      id = R.id.atmLayout;
      LinearLayout atmLayout = rootView.findViewById(id);
      if (atmLayout == null) {
        break missingId;
      }

      id = R.id.atmList;
      RecyclerView atmList = rootView.findViewById(id);
      if (atmList == null) {
        break missingId;
      }

      id = R.id.atmTransactionsScrollView;
      NestedScrollView atmTransactionsScrollView = rootView.findViewById(id);
      if (atmTransactionsScrollView == null) {
        break missingId;
      }

      id = R.id.cancelRequestButton;
      Button cancelRequestButton = rootView.findViewById(id);
      if (cancelRequestButton == null) {
        break missingId;
      }

      id = R.id.cancelRequestLayout;
      LinearLayout cancelRequestLayout = rootView.findViewById(id);
      if (cancelRequestLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.currentLocationCheckbox;
      MaterialCheckBox currentLocationCheckbox = rootView.findViewById(id);
      if (currentLocationCheckbox == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      MyTextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.et_amtWithdraw;
      MyEditText etAmtWithdraw = rootView.findViewById(id);
      if (etAmtWithdraw == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View because the field stores a binding built from it, not the view.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before howToUseButton and the remaining views are looked up, so the header binding is
      // created even if a later lookup then fails.
      InflateHeaderAtmTransactionsBinding binding_header = InflateHeaderAtmTransactionsBinding.bind(header);

      id = R.id.howToUseButton;
      Button howToUseButton = rootView.findViewById(id);
      if (howToUseButton == null) {
        break missingId;
      }

      id = R.id.howToUseLayout;
      LinearLayout howToUseLayout = rootView.findViewById(id);
      if (howToUseLayout == null) {
        break missingId;
      }

      id = R.id.howToUseText;
      MyTextView howToUseText = rootView.findViewById(id);
      if (howToUseText == null) {
        break missingId;
      }

      id = R.id.locateATMButton;
      Button locateATMButton = rootView.findViewById(id);
      if (locateATMButton == null) {
        break missingId;
      }

      id = R.id.markupFee;
      MyTextView markupFee = rootView.findViewById(id);
      if (markupFee == null) {
        break missingId;
      }

      id = R.id.submitRequestButton;
      Button submitRequestButton = rootView.findViewById(id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.submitRequestLayout;
      LinearLayout submitRequestLayout = rootView.findViewById(id);
      if (submitRequestLayout == null) {
        break missingId;
      }

      id = R.id.validity;
      MyTextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.zipCodeCheckbox;
      MaterialCheckBox zipCodeCheckbox = rootView.findViewById(id);
      if (zipCodeCheckbox == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      MyEditText zipCodeEditText = rootView.findViewById(id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeLayout;
      LinearLayout zipCodeLayout = rootView.findViewById(id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, with the nested binding in the header position.
      return new FragmentAtmTransactionsBinding((LinearLayout) rootView, approveCode, atmLayout,
          atmList, atmTransactionsScrollView, cancelRequestButton, cancelRequestLayout, closeIcon,
          currentLocationCheckbox, currentStatus, etAmtWithdraw, binding_header, howToUseButton,
          howToUseLayout, howToUseText, locateATMButton, markupFee, submitRequestButton,
          submitRequestLayout, validity, zipCodeCheckbox, zipCodeEditText, zipCodeLayout);
    }
    // getResourceName gives the ID as package:type/entry text, which makes the message name the
    // missing view; it throws Resources.NotFoundException for an ID that cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout lacking a required view, so a caller never gets a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
