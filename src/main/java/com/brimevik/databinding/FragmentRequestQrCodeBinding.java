/*
 * Binds the fragment_request_qr_code layout to typed fields: an email input, the QR image, the
 * account number, username and email labels, a logo row and the titled header. The inflate
 * overloads inflate the layout detached, attach it by hand if asked, and delegate to bind. bind
 * finds each id in order and stops at the first missing one. Unlike the other lookups, lvDebit is
 * not looked up: it is the root view itself, so that field and getRoot return the same object.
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

public final class FragmentRequestQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgQrImage;

  /**
   * Refers to the same object as rootView, so layout changes made through lvDebit also affect what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView tvAccountNumber;

  @NonNull
  public final MyTextView tvEmailQrCode;

  @NonNull
  public final MyTextView tvUsername;

  private FragmentRequestQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText etEmail, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgQrImage, @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo,
      @NonNull MyTextView tvAccountNumber, @NonNull MyTextView tvEmailQrCode,
      @NonNull MyTextView tvUsername) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.header = header;
    this.imgQrImage = imgQrImage;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.tvAccountNumber = tvAccountNumber;
    this.tvEmailQrCode = tvEmailQrCode;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind expects. Attaching,
    // when requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_request_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break here carries the id of the failed lookup to the throw after the block.
    missingId: {
      id = R.id.et_Email;
      MyEditText etEmail = (MyEditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the image and text lookups, so an exception raised while binding the header
      // surfaces first.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_qr_image;
      ImageView imgQrImage = (ImageView) rootView.findViewById(id);
      if (imgQrImage == null) {
        break missingId;
      }

      // The root layout itself is the debit view.
      LinearLayout lvDebit = (LinearLayout) rootView;

      // The root is cast to LinearLayout just before this lookup, so a root of another class fails
      // there, after the header and QR image were found but before any later id is checked.
      id = R.id.lv_logo;
      LinearLayout lvLogo = (LinearLayout) rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      MyTextView tvAccountNumber = (MyTextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_email_qr_code;
      MyTextView tvEmailQrCode = (MyTextView) rootView.findViewById(id);
      if (tvEmailQrCode == null) {
        break missingId;
      }

      id = R.id.tv_username;
      MyTextView tvUsername = (MyTextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // lvDebit is passed twice, as the root and as the field. No id lookup backs it, so it has no
      // missing-view case.
      return new FragmentRequestQrCodeBinding(lvDebit, etEmail, binding_header,
          imgQrImage, lvDebit, lvLogo, tvAccountNumber, tvEmailQrCode, tvUsername);
    }
    // getResourceName expands the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
