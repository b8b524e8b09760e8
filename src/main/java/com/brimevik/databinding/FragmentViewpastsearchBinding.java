/*
 * Binds the views of the fragment_viewpastsearch layout: a header, two images, a RelativeLayout, a
 * RecyclerView and a text view. Both inflate methods create the tree and call bind. bind looks up
 * each ID in a fixed order and returns an instance only if every view is found. The first ID that
 * is missing stops the lookup and is reported in a NullPointerException.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentViewpastsearchBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a RelativeLayout, so
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBackserach;

  @NonNull
  public final RelativeLayout rlNewcapture;

  /**
   * The RecyclerView comes from AndroidX and is looked up like the platform widgets. Its adapter
   * and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvViewSearch;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private FragmentViewpastsearchBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView image,
      @NonNull ImageView imgBackserach, @NonNull RelativeLayout rlNewcapture,
      @NonNull RecyclerView rvViewSearch, @NonNull TextView text) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.imgBackserach = imgBackserach;
    this.rlNewcapture = rlNewcapture;
    this.rvViewSearch = rvViewSearch;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpastsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, and then added with addView when attachToParent is
   * true. A null parent with true throws NullPointerException there.
   */
  @NonNull
  public static FragmentViewpastsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_viewpastsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpastsearchBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. Because it is assigned before every findViewById, it names the
    // failing view once the block is left early.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_backserach;
      // findViewById infers ImageView here, so a view of another class under img_backserach throws
      // ClassCastException instead of being reported as missing.
      ImageView imgBackserach = rootView.findViewById(id);
      if (imgBackserach == null) {
        break missingId;
      }

      id = R.id.rl_newcapture;
      RelativeLayout rlNewcapture = rootView.findViewById(id);
      if (rlNewcapture == null) {
        break missingId;
      }

      id = R.id.rv_view_search;
      RecyclerView rvViewSearch = rootView.findViewById(id);
      if (rvViewSearch == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentViewpastsearchBinding((RelativeLayout) rootView, binding_header, image,
          imgBackserach, rlNewcapture, rvViewSearch, text);
    }
    // Resolves the failing id to its package:type/name string. If rv_view_search is missing,
    // header through rl_newcapture pass, and the message ends in ":id/rv_view_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
