/*
 * Holds final, typed references to the views of the fragment_my_addresses layout, so callers reach
 * each view without searching the tree again. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required id in a fixed order and throws a
 * NullPointerException that names the first id it cannot find. The view found under R.id.header is
 * not stored directly; it is wrapped in its own InflateHeaderWithTitleBinding, and that nested
 * binding is what the header field holds.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentMyAddressesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAccount;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView city;

  /**
   * Holds the nested binding built from the view under R.id.header, not that view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView iconPrimaryMailDelete;

  @NonNull
  public final ImageView iconPrimaryMailEdit;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout llPrimaryMailingView;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final RecyclerView otherAddressList;

  @NonNull
  public final MyTextView primaryMailAddress;

  @NonNull
  public final MyTextView primaryMailCity;

  @NonNull
  public final MyTextView primaryMailNicknameText;

  @NonNull
  public final MyTextView primaryMailZip;

  @NonNull
  public final MyTextView zip;

  /**
   * Private, so instances come only from bind, which has already found every argument and passes
   * none that is null.
   */
  private FragmentMyAddressesBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAccount,
      @NonNull MyTextView address, @NonNull MyTextView city,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView icEdit,
      @NonNull ImageView iconPrimaryMailDelete, @NonNull ImageView iconPrimaryMailEdit,
      @NonNull LinearLayout llParentView, @NonNull LinearLayout llPrimaryMailingView,
      @NonNull MyTextView nicknameText, @NonNull RecyclerView otherAddressList,
      @NonNull MyTextView primaryMailAddress, @NonNull MyTextView primaryMailCity,
      @NonNull MyTextView primaryMailNicknameText, @NonNull MyTextView primaryMailZip,
      @NonNull MyTextView zip) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.address = address;
    this.city = city;
    this.header = header;
    this.icEdit = icEdit;
    this.iconPrimaryMailDelete = iconPrimaryMailDelete;
    this.iconPrimaryMailEdit = iconPrimaryMailEdit;
    this.llParentView = llParentView;
    this.llPrimaryMailingView = llPrimaryMailingView;
    this.nicknameText = nicknameText;
    this.otherAddressList = otherAddressList;
    this.primaryMailAddress = primaryMailAddress;
    this.primaryMailCity = primaryMailCity;
    this.primaryMailNicknameText = primaryMailNicknameText;
    this.primaryMailZip = primaryMailZip;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-specific layout params and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root gets layout
    // params suited to that container, and the attach happens by hand below.
    View root = inflater.inflate(R.layout.fragment_my_addresses, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // A normal run ends at the return inside this block; only a break reaches the code after it,
    // so leaving the block means a lookup failed.
    missingId: {
      // id is set before each lookup, so when the check below breaks, it still holds the id that
      // was not found.
      id = R.id.add_account;
      ImageView addAccount = rootView.findViewById(R.id.add_account);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.address;
      MyTextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      MyTextView city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is only handed to the nested binding's bind; the
      // resulting binding, not this view, is passed on.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.ic_edit;
      ImageView icEdit = rootView.findViewById(R.id.ic_edit);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.icon_primary_mail_delete;
      ImageView iconPrimaryMailDelete = rootView.findViewById(R.id.icon_primary_mail_delete);
      if (iconPrimaryMailDelete == null) {
        break missingId;
      }

      id = R.id.icon_primary_mail_edit;
      ImageView iconPrimaryMailEdit = rootView.findViewById(R.id.icon_primary_mail_edit);
      if (iconPrimaryMailEdit == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout llParentView = rootView.findViewById(R.id.ll_parent_view);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.ll_primary_mailing_view;
      LinearLayout llPrimaryMailingView = rootView.findViewById(R.id.ll_primary_mailing_view);
      if (llPrimaryMailingView == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      MyTextView nicknameText = rootView.findViewById(R.id.nickname_text);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.other_address_list;
      RecyclerView otherAddressList = rootView.findViewById(R.id.other_address_list);
      if (otherAddressList == null) {
        break missingId;
      }

      id = R.id.primary_mail_address;
      MyTextView primaryMailAddress = rootView.findViewById(R.id.primary_mail_address);
      if (primaryMailAddress == null) {
        break missingId;
      }

      id = R.id.primary_mail_city;
      MyTextView primaryMailCity = rootView.findViewById(R.id.primary_mail_city);
      if (primaryMailCity == null) {
        break missingId;
      }

      id = R.id.primary_mail_nickname_text;
      MyTextView primaryMailNicknameText = rootView.findViewById(R.id.primary_mail_nickname_text);
      if (primaryMailNicknameText == null) {
        break missingId;
      }

      id = R.id.primary_mail_zip;
      MyTextView primaryMailZip = rootView.findViewById(R.id.primary_mail_zip);
      if (primaryMailZip == null) {
        break missingId;
      }

      id = R.id.zip;
      MyTextView zip = rootView.findViewById(R.id.zip);
      if (zip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; if it is not, this throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentMyAddressesBinding((LinearLayout) rootView, addAccount, address, city,
          binding_header, icEdit, iconPrimaryMailDelete, iconPrimaryMailEdit, llParentView,
          llPrimaryMailingView, nicknameText, otherAddressList, primaryMailAddress, primaryMailCity,
          primaryMailNicknameText, primaryMailZip, zip);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, if both city
    // and zip are missing, lookups stop at city, so only city's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
