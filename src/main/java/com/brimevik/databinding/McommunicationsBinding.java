/*
 * Binds the mcommunications layout: a header included from another layout, a ListView of
 * communications and a placeholder text. bind finds the header container and hands it to
 * InflateHeaderWithTitleBinding.bind, so that its own children are resolved into a nested binding.
 * It then finds the list and the placeholder. A missing ID among the three looked up here throws a
 * NullPointerException naming that ID.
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
import com.brimevik.customui.MyTextView;

public final class McommunicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the header view, not the header view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ListView mcommunictnsListview;

  @NonNull
  public final MyTextView placeHolder;

  private McommunicationsBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ListView mcommunictnsListview,
      @NonNull MyTextView placeHolder) {
    this.rootView = rootView;
    this.header = header;
    this.mcommunictnsListview = mcommunictnsListview;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McommunicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McommunicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the layout's top LinearLayout for bind's cast; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.mcommunications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McommunicationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.header;
      // Typed as plain View because it is only passed on to the nested bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the list and placeholder lookups, so anything the nested bind raises surfaces
      // first, even when later IDs here are missing too.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.mcommunictns_listview;
      ListView mcommunictnsListview = rootView.findViewById(id);
      if (mcommunictnsListview == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      return new McommunicationsBinding((LinearLayout) rootView, binding_header,
          mcommunictnsListview, placeHolder);
    }
    // id still holds whichever of the three lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
