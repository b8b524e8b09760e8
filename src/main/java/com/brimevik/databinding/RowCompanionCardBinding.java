/*
 * Binds the views of R.layout.row_companion_card, sixteen views looked up by id plus the
 * LinearLayout root, into public fields. inflate builds the hierarchy from the layout resource and
 * passes its root to bind. bind looks each id up under that root in a fixed order and either
 * constructs the binding with all of them or throws, naming the first id it could not find. Once
 * bind returns, each field holds a non-null view, so callers need no null checks of their own.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class RowCompanionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountTypeStatusIcon;

  @NonNull
  public final MyTextView cardBal;

  @NonNull
  public final MyTextView cardName;

  /**
   * Typed as MyEditText; the generic findViewById result is cast to this type on assignment, so a
   * view of another class under et_loadAmount makes bind throw ClassCastException.
   */
  @NonNull
  public final MyEditText etLoadAmount;

  @NonNull
  public final MyTextView headerName;

  @NonNull
  public final ImageView headingIcon;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final LinearLayout lvCompanioncard;

  @NonNull
  public final LinearLayout showAccountTypeLayout;

  @NonNull
  public final LinearLayout showPendingLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MyTextView tvCompanioncard;

  /**
   * Held as a plain View, so any view class under view_amount is accepted.
   */
  @NonNull
  public final View viewAmount;

  @NonNull
  public final MyTextView visacard;

  @NonNull
  public final MyTextView walletBal;

  @NonNull
  public final MyTextView walletNumberText;

  /**
   * Every argument comes from bind after its null check, and each is stored in the field of the
   * same name.
   */
  private RowCompanionCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountTypeStatusIcon, @NonNull MyTextView cardBal,
      @NonNull MyTextView cardName, @NonNull MyEditText etLoadAmount,
      @NonNull MyTextView headerName, @NonNull ImageView headingIcon,
      @NonNull ImageView iconDelete, @NonNull LinearLayout lvCompanioncard,
      @NonNull LinearLayout showAccountTypeLayout, @NonNull LinearLayout showPendingLayout,
      @NonNull ImageView statusIcon, @NonNull MyTextView tvCompanioncard, @NonNull View viewAmount,
      @NonNull MyTextView visacard, @NonNull MyTextView walletBal,
      @NonNull MyTextView walletNumberText) {
    this.rootView = rootView;
    this.accountTypeStatusIcon = accountTypeStatusIcon;
    this.cardBal = cardBal;
    this.cardName = cardName;
    this.etLoadAmount = etLoadAmount;
    this.headerName = headerName;
    this.headingIcon = headingIcon;
    this.iconDelete = iconDelete;
    this.lvCompanioncard = lvCompanioncard;
    this.showAccountTypeLayout = showAccountTypeLayout;
    this.showPendingLayout = showPendingLayout;
    this.statusIcon = statusIcon;
    this.tvCompanioncard = tvCompanioncard;
    this.viewAmount = viewAmount;
    this.visacard = visacard;
    this.walletBal = walletBal;
    this.walletNumberText = walletNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCompanionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCompanionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the parent still supplies layout params, and attaching happens below only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_companion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing a view fails here too.
    return bind(root);
  }

  @NonNull
  public static RowCompanionCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the rest; if both card_bal and
      // wallet_bal are absent, the exception names card_bal, since it is checked first.
      id = R.id.accountTypeStatusIcon;
      ImageView accountTypeStatusIcon = rootView.findViewById(id);
      if (accountTypeStatusIcon == null) {
        break missingId;
      }

      id = R.id.card_bal;
      MyTextView cardBal = rootView.findViewById(id);
      if (cardBal == null) {
        break missingId;
      }

      id = R.id.card_name;
      MyTextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.et_loadAmount;
      MyEditText etLoadAmount = rootView.findViewById(id);
      if (etLoadAmount == null) {
        break missingId;
      }

      id = R.id.headerName;
      MyTextView headerName = rootView.findViewById(id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.heading_icon;
      ImageView headingIcon = rootView.findViewById(id);
      if (headingIcon == null) {
        break missingId;
      }

      // The ids icon_delete and heading_icon are resolved under this root only, so other rows
      // using the same ids do not interfere.
      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.lv_companioncard;
      LinearLayout lvCompanioncard = rootView.findViewById(id);
      if (lvCompanioncard == null) {
        break missingId;
      }

      id = R.id.showAccountTypeLayout;
      LinearLayout showAccountTypeLayout = rootView.findViewById(id);
      if (showAccountTypeLayout == null) {
        break missingId;
      }

      id = R.id.show_pending_layout;
      LinearLayout showPendingLayout = rootView.findViewById(id);
      if (showPendingLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_companioncard;
      MyTextView tvCompanioncard = rootView.findViewById(id);
      if (tvCompanioncard == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.visacard;
      MyTextView visacard = rootView.findViewById(id);
      if (visacard == null) {
        break missingId;
      }

      id = R.id.wallet_bal;
      MyTextView walletBal = rootView.findViewById(id);
      if (walletBal == null) {
        break missingId;
      }

      id = R.id.wallet_number_text;
      MyTextView walletNumberText = rootView.findViewById(id);
      if (walletNumberText == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed; a root of another class
      // throws ClassCastException instead of the missing-view exception.
      return new RowCompanionCardBinding((LinearLayout) rootView, accountTypeStatusIcon, cardBal,
          cardName, etLoadAmount, headerName, headingIcon, iconDelete, lvCompanioncard,
          showAccountTypeLayout, showPendingLayout, statusIcon, tvCompanioncard, viewAmount,
          visacard, walletBal, walletNumberText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
