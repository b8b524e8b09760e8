/*
 * Gives typed access to the fragment_stream_config layout: a RelativeLayout root holding three
 * spinners, a stream name field, a start button, a header and a LinearLayout. inflate builds the
 * tree and passes it to bind, and bind resolves each view by id before the private constructor
 * stores them in final fields. Unlike FragmentStreamConfigurationBinding, header here is a plain
 * RelativeLayout, not a nested binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentStreamConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalized name of its id, LinearLayout1, so it reads like a type name.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final Spinner camerasSpinner;

  @NonNull
  public final Spinner codecsSpinner;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Spinner resolutionsSpinner;

  @NonNull
  public final Button startStreaming;

  @NonNull
  public final EditText streamName;

  private FragmentStreamConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull Spinner camerasSpinner,
      @NonNull Spinner codecsSpinner, @NonNull RelativeLayout header,
      @NonNull Spinner resolutionsSpinner, @NonNull Button startStreaming,
      @NonNull EditText streamName) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.camerasSpinner = camerasSpinner;
    this.codecsSpinner = codecsSpinner;
    this.header = header;
    this.resolutionsSpinner = resolutionsSpinner;
    this.startStreaming = startStreaming;
    this.streamName = streamName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately so the returned view
    // is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_stream_config, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamConfigBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // If LinearLayout1 and cameras_spinner are found but codecs_spinner is not, the break leaves
    // id as R.id.codecs_spinner and the error below reports that name.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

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

      // Looked up directly as a RelativeLayout, so no nested binding is made and the header's
      // children are reached only through this view.
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentStreamConfigBinding((RelativeLayout) rootView, LinearLayout1,
          camerasSpinner, codecsSpinner, header, resolutionsSpinner, startStreaming, streamName);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
