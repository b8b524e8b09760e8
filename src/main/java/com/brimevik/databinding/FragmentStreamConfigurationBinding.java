/*
 * Gives typed access to the fragment_stream_configuration layout, whose LinearLayout root holds
 * camera, codec and resolution spinners, a stream name field, a start button and a header. inflate
 * creates the tree and passes it to bind, and bind finds each view by id, failing on the first
 * absent one, before the private constructor stores them. The header is wrapped in a nested
 * HeaderLayoutFragmentBinding, unlike FragmentStreamConfigBinding, where it stays a raw
 * RelativeLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentStreamConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner camerasSpinner;

  @NonNull
  public final Spinner codecsSpinner;

  /**
   * Holds the binding built by HeaderLayoutFragmentBinding.bind from the header view, not the view
   * itself.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final Spinner resolutionsSpinner;

  @NonNull
  public final Button startStreaming;

  @NonNull
  public final EditText streamName;

  private FragmentStreamConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner camerasSpinner, @NonNull Spinner codecsSpinner,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull Spinner resolutionsSpinner,
      @NonNull Button startStreaming, @NonNull EditText streamName) {
    this.rootView = rootView;
    this.camerasSpinner = camerasSpinner;
    this.codecsSpinner = codecsSpinner;
    this.header = header;
    this.resolutionsSpinner = resolutionsSpinner;
    this.startStreaming = startStreaming;
    this.streamName = streamName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the returned view stays the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_stream_configuration, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // For example, if both spinner lookups succeed but header is absent, the break leaves id as
    // R.id.header and the message below names that resource.
    missingId: {
      id = R.id.cameras_spinner;
      Spinner camerasSpinner = rootView.findViewById(id);
      if (camerasSpinner == null) {
        break missingId;
      }

      id = R.id.codecs_spinner;
      Spinner codecsSpinner = rootView.findViewById(id);
      if (codecsSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the header's own binding is built
      // even if a later view turns out to be missing.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.resolutions_spinner;
      Spinner resolutionsSpinner = rootView.findViewById(id);
      if (resolutionsSpinner == null) {
        break missingId;
      }

      id = R.id.start_streaming;
      Button startStreaming = rootView.findViewById(id);
      if (startStreaming == null) {
        break missingId;
      }

      id = R.id.stream_name;
      EditText streamName = rootView.findViewById(id);
      if (streamName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root type throws
      // ClassCastException.
      return new FragmentStreamConfigurationBinding((LinearLayout) rootView, camerasSpinner,
          codecsSpinner, binding_header, resolutionsSpinner, startStreaming, streamName);
    }
    // Resolves the failing id to its resource name so the exception reports which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
