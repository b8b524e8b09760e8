/*
 * Gives typed access to the fragment_streaming layout: a RelativeLayout root holding a progress
 * bar, a start button, a TextureView and a timer text. inflate builds the tree and passes it to
 * bind, and bind finds each of the four views by id before the private constructor stores them in
 * final fields.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentStreamingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button startStreaming;

  /**
   * A TextureView provides its SurfaceTexture only after it is attached to a window, so code
   * drawing into it must wait for that even though the field is set at bind time.
   */
  @NonNull
  public final TextureView texture;

  @NonNull
  public final TextView txtTimer;

  private FragmentStreamingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button startStreaming,
      @NonNull TextureView texture, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.startStreaming = startStreaming;
    this.texture = texture;
    this.txtTimer = txtTimer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned view is the layout root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.fragment_streaming, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // If progressBar and start_streaming are found but texture is not, id is R.id.texture at the
    // break and the error names that resource.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.txtTimer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another type throws
      // ClassCastException.
      return new FragmentStreamingBinding((RelativeLayout) rootView, progressBar, startStreaming,
          texture, txtTimer);
    }
    // Turns the id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
