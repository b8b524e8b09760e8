/*
 * Binds the views of the fragment_transfer_to_outside_us layout to typed fields by the same
 * inflate-then-bind path as the confirmation binding above. The layout is inflated without
 * attaching and added to parent only when asked. bind then looks up each view by id before the
 * private constructor stores them. The header is wrapped in a HeaderLayoutFragmentBinding, a
 * different nested binding type from the confirmation screen's header. The first missing id ends
 * binding with a NullPointerException that names it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

@SuppressWarnings("unused")
public final class FragmentTransferToOutsideUsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so the layout's outermost element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView cryptoBalance;

  @NonNull
  public final LinearLayout debitCardLayout;

  /**
   * Typed MyEditText, so the element with id et_amount must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * bind only looks this view up; no adapter is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView txtCountryName;

  /**
   * Typed as plain View, so any element class with id view_amount is accepted; a caller needing a
   * specific class must cast it.
   */
  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewSelectCountry;

  private FragmentTransferToOutsideUsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView cryptoBalance,
      @NonNull LinearLayout debitCardLayout, @NonNull MyEditText etAmount,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull RecyclerView recyclerView, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView txtCountryName, @NonNull View viewAmount,
      @NonNull View viewSelectCountry) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.cryptoBalance = cryptoBalance;
    this.debitCardLayout = debitCardLayout;
    this.etAmount = etAmount;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
    this.requestFundsBtn = requestFundsBtn;
    this.txtCountryName = txtCountryName;
    this.viewAmount = viewAmount;
    this.viewSelectCountry = viewSelectCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so LayoutParams come from parent while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_us, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToOutsideUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Same labeled-block scheme as the confirmation binding: a failed lookup leaves id at the
    // missing resource and jumps to the throw.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.debit_card_layout;
      LinearLayout debitCardLayout = rootView.findViewById(id);
      if (debitCardLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Created before the remaining lookups, so it is discarded if any later view is missing.
      HeaderLayoutFragmentBinding headerBinding = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      // Referenced through the R constant, so renaming this id in the layout breaks compilation
      // rather than failing this lookup at run time.
      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_select_country;
      View viewSelectCountry = rootView.findViewById(id);
      if (viewSelectCountry == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even though
      // every child was found.
      return new FragmentTransferToOutsideUsBinding((LinearLayout) rootView, availableBalance,
          cryptoBalance, debitCardLayout, etAmount, headerBinding, layoutAvailableBalance,
          layoutCryptoBalance, layoutPendingBalance, myTextView2, pendingBalance, recyclerView,
          requestFundsBtn, txtCountryName, viewAmount, viewSelectCountry);
    }
    // The resource name, such as one ending in id/view_select_country, goes into the message so
    // the missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
