/*
 * Binds the fragment_bank_teller_load layout to an object holding its root, a nested header
 * binding and one ImageView. The two inflate overloads inflate the layout and pass the root to
 * bind, which performs both lookups once and throws, naming the ID, if either is absent.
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

public final class FragmentBankTellerLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; only bind calls it, after both lookups have been checked for null.
   */
  private FragmentBankTellerLoadBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankTellerLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTellerLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_teller_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The header is looked up first, so a root missing both views reports header.
   */
  @NonNull
  public static FragmentBankTellerLoadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built from the header view before imageView is searched for.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentBankTellerLoadBinding((LinearLayout) rootView, binding_header, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
