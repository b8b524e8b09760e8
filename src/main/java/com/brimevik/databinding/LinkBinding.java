/*
 * Binds the link layout, whose RelativeLayout root holds a nested LinearLayout, a header, an intro
 * text and a ListView. bind resolves these four in declaration order and stops at the first ID it
 * cannot find, throwing a NullPointerException that names it. Otherwise it stores them all in
 * final fields of one binding. Callers get the root from getRoot and the children from the public
 * fields.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class LinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MyTextView linkTxtintro;

  @NonNull
  public final ListView lv;

  private LinkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull RelativeLayout header, @NonNull MyTextView linkTxtintro, @NonNull ListView lv) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.header = header;
    this.linkTxtintro = linkTxtintro;
    this.lv = lv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built against it; attach stays
    // false so inflate hands back the root itself for bind.
    View root = inflater.inflate(R.layout.link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.link_txtintro;
      MyTextView linkTxtintro = rootView.findViewById(id);
      if (linkTxtintro == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      return new LinkBinding((RelativeLayout) rootView, LinearLayout1, header, linkTxtintro, lv);
    }
    // Only reached through a break, with id holding the lookup that returned null. getResourceName
    // turns it into a package:type/entry name, so a missing list gives a message ending in id/lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
