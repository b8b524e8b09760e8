/*
 * Binds the call routing layout. inflate builds the tree from R.layout.fragment_call_routing and
 * hands it to bind. bind fetches a MyButton and a ListView, and wraps the included header view in
 * its own HeaderLayoutFragmentBinding before calling the private constructor. The first missing
 * view ends binding with a NullPointerException that names its id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentCallRoutingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  /**
   * This field stores a nested binding rather than a view. The header's children are reached
   * through it.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ListView listRotuing;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentCallRoutingBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ListView listRotuing) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.header = header;
    this.listRotuing = listRotuing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here; any attach happens through addView, and the parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_call_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRoutingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is handed to the header binding's bind
      // rather than stored directly. The null check runs before that call.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before list_rotuing is checked. If that list is missing, this
      // binding is dropped and the exception is still thrown.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.list_rotuing;
      ListView listRotuing = rootView.findViewById(id);
      if (listRotuing == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentCallRoutingBinding((LinearLayout) rootView, btnSubmit, binding_header,
          listRotuing);
    }
    // id still holds the last id tried, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
