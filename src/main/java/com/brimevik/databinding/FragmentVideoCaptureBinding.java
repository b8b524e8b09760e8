/*
 * Gives typed access to the views of the fragment_video_capture layout, so callers skip their own
 * lookups. Both inflate methods build the view tree and pass it to bind; a caller that already has
 * the tree can call bind directly. bind looks up each required view by ID in a fixed order and
 * wraps the included header in its own binding. It builds the object only if every lookup
 * succeeds, and otherwise throws with the first missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentVideoCaptureBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout, so a layout with
   * another top-level class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding object for the included header, not the raw view. The header's own children are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlLivecapture;

  @NonNull
  public final RelativeLayout rlUploadImageSearch;

  @NonNull
  public final RelativeLayout rlUploadVideoSearch;

  @NonNull
  public final RelativeLayout rlViewSearch;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only way to create an instance and every field is set from a lookup
   * that passed its null check.
   */
  private FragmentVideoCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView image,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlLivecapture, @NonNull RelativeLayout rlUploadImageSearch,
      @NonNull RelativeLayout rlUploadVideoSearch, @NonNull RelativeLayout rlViewSearch,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.llText = llText;
    this.rlCancel = rlCancel;
    this.rlLivecapture = rlLivecapture;
    this.rlUploadImageSearch = rlUploadImageSearch;
    this.rlUploadVideoSearch = rlUploadVideoSearch;
    this.rlViewSearch = rlViewSearch;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * params and addView does the attaching. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCaptureBinding bind(@NonNull View rootView) {
    // Each step sets id before it searches, so after a break id still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so any failure inside that nested bind comes
      // up before the remaining IDs here are checked.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_livecapture;
      RelativeLayout rlLivecapture = rootView.findViewById(id);
      if (rlLivecapture == null) {
        break missingId;
      }

      id = R.id.rl_upload_imageSearch;
      RelativeLayout rlUploadImageSearch = rootView.findViewById(id);
      if (rlUploadImageSearch == null) {
        break missingId;
      }

      id = R.id.rl_upload_videoSearch;
      RelativeLayout rlUploadVideoSearch = rootView.findViewById(id);
      if (rlUploadVideoSearch == null) {
        break missingId;
      }

      id = R.id.rl_viewSearch;
      RelativeLayout rlViewSearch = rootView.findViewById(id);
      if (rlViewSearch == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentVideoCaptureBinding((LinearLayout) rootView, binding_header, image, llText,
          rlCancel, rlLivecapture, rlUploadImageSearch, rlUploadVideoSearch, rlViewSearch, text);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, if
    // rl_cancel is absent, the block breaks with id equal to R.id.rl_cancel and the message ends
    // in ":id/rl_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
