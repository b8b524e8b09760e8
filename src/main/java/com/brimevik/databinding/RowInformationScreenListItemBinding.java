/*
 * Binds the views of R.layout.row_information_screen_list_item into public fields. inflate builds
 * the hierarchy and passes its root to bind, which looks up four views by id and takes the root
 * itself as layoutRow, then builds the binding or throws naming the first missing id. layoutRow
 * and getRoot return the same object.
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

public final class RowInformationScreenListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutRow;

  /**
   * Held as a plain View, so any view class under the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lvBackgroud;

  @NonNull
  public final MyTextView textView;

  private RowInformationScreenListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutRow, @NonNull View line,
      @NonNull LinearLayout lvBackgroud, @NonNull MyTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutRow = layoutRow;
    this.line = line;
    this.lvBackgroud = lvBackgroud;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInformationScreenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInformationScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_information_screen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInformationScreenListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here, after the imageView check: a missing imageView gives the
      // missing-view exception, but once imageView is found, a root that is not a LinearLayout
      // throws ClassCastException before line, lv_backgroud or textView are looked up.
      LinearLayout layoutRow = (LinearLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_backgroud;
      LinearLayout lvBackgroud = rootView.findViewById(id);
      if (lvBackgroud == null) {
        break missingId;
      }

      id = R.id.textView;
      MyTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutRow.
      return new RowInformationScreenListItemBinding((LinearLayout) rootView, imageView, layoutRow,
          line, lvBackgroud, textView);
    }
    // id holds the last id assigned before the break; the root cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
