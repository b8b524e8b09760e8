/*
 * Binds the camera layout, which has a RelativeLayout root. inflate builds the tree from
 * R.layout.fragment_camera and then calls bind. bind first wraps the included header in a
 * HeaderLayoutFragmentBinding, then looks up the image, progress, button, texture and timer views.
 * It passes everything to the private constructor. A missing view stops binding with a
 * NullPointerException naming its id, and a view of the wrong type stops it with a
 * ClassCastException.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested header binding; the header's own views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBackserach;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button startStreaming;

  /**
   * Comes from R.id.texture. bind only locates this TextureView and attaches no surface listener.
   */
  @NonNull
  public final TextureView texture;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txtTimer;

  /**
   * Private, so instances exist only after bind has null-checked every argument.
   */
  private FragmentCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView imageView,
      @NonNull ImageView imgBackserach, @NonNull ProgressBar progressBar,
      @NonNull Button startStreaming, @NonNull TextureView texture, @NonNull TextView tvCancel,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
    this.imgBackserach = imgBackserach;
    this.progressBar = progressBar;
    this.startStreaming = startStreaming;
    this.texture = texture;
    this.tvCancel = tvCancel;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be supplied, since it receives the root through
   * addView.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent is passed only so the root gets
    // layout params built for it.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    missingId: {
      // The header is the first lookup here, so a missing header is reported before any other view
      // is checked.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the null check happens here; the nested binding's own lookups are left to its bind.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_backserach;
      ImageView imgBackserach = rootView.findViewById(id);
      if (imgBackserach == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Typed as a plain Button, so any Button subclass under this id passes the assignment.
      id = R.id.start_streaming;
      Button startStreaming = rootView.findViewById(id);
      if (startStreaming == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is the last lookup. Once it is non-null, all eight views have been found and the
      // constructor call follows.
      id = R.id.txtTimer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type.
      return new FragmentCameraBinding((RelativeLayout) rootView, binding_header, imageView,
          imgBackserach, progressBar, startStreaming, texture, tvCancel, txtTimer);
    }
    // Reached only through a break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
