/*
 * Gives typed access to the fragment_third_party_supplies layout, a LinearLayout root holding a
 * header, an image, two titled text views and two clickable-looking layouts. inflate builds the
 * tree and hands it to bind, which finds each view by id, wraps the header in an
 * InflateHeaderForDebitCardBinding, and then calls the private constructor that stores everything
 * in final fields.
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

public final class FragmentThirdPartySuppliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made by InflateHeaderForDebitCardBinding.bind from the header view, not the
   * view itself.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout moneyGramLayout;

  @NonNull
  public final MyTextView txtDesc1;

  @NonNull
  public final MyTextView txtTitle1;

  @NonNull
  public final LinearLayout westernLayout;

  private FragmentThirdPartySuppliesBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull ImageView imageView,
      @NonNull LinearLayout moneyGramLayout, @NonNull MyTextView txtDesc1,
      @NonNull MyTextView txtTitle1, @NonNull LinearLayout westernLayout) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
    this.moneyGramLayout = moneyGramLayout;
    this.txtDesc1 = txtDesc1;
    this.txtTitle1 = txtTitle1;
    this.westernLayout = westernLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartySuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartySuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent give layout params while the returned view stays the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_third_party_supplies, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartySuppliesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Header is checked first here, so if it is absent id is R.id.header at the break and no other
    // lookup runs.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound before the other lookups, so its nested binding exists even if a
      // later view is then found missing.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moneyGramLayout;
      LinearLayout moneyGramLayout = rootView.findViewById(id);
      if (moneyGramLayout == null) {
        break missingId;
      }

      id = R.id.txtDesc_1;
      MyTextView txtDesc1 = rootView.findViewById(id);
      if (txtDesc1 == null) {
        break missingId;
      }

      id = R.id.txtTitle_1;
      MyTextView txtTitle1 = rootView.findViewById(id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.westernLayout;
      LinearLayout westernLayout = rootView.findViewById(id);
      if (westernLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root type throws
      // ClassCastException.
      return new FragmentThirdPartySuppliesBinding((LinearLayout) rootView, binding_header,
          imageView, moneyGramLayout, txtDesc1, txtTitle1, westernLayout);
    }
    // Converts the failing id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
