/*
 * Binds the fragment_security_items layout, whose root is a RelativeLayout, to a header binding, a
 * placeholder label and a RecyclerView. The inflate overloads inflate the layout detached, attach
 * it by hand when asked, and delegate to bind. bind resolves the three ids in order and throws on
 * the first missing one, naming it. The private constructor is called only once all three ids have
 * been found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentSecurityItemsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the included header view, so header children are reached through this binding.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView placeHolder;

  @NonNull
  public final RecyclerView rvSecurityItems;

  private FragmentSecurityItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull MyTextView placeHolder,
      @NonNull RecyclerView rvSecurityItems) {
    this.rootView = rootView;
    this.header = header;
    this.placeHolder = placeHolder;
    this.rvSecurityItems = rvSecurityItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives matching layout params while still
    // returning the layout root. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_security_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The header is checked first, so its binding runs before the other two lookups.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.placeHolder;
      MyTextView placeHolder = (MyTextView) rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if this id holds a view that is not a RecyclerView.
      id = R.id.rv_security_items;
      RecyclerView rvSecurityItems = (RecyclerView) rootView.findViewById(id);
      if (rvSecurityItems == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class fails here after
      // all lookups succeed.
      return new FragmentSecurityItemsBinding((RelativeLayout) rootView, binding_header, placeHolder,
          rvSecurityItems);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
