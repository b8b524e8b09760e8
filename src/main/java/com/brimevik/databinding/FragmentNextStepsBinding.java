/*
 * Inflates a fixed layout and looks up six child views by id, holding them with the root in final
 * fields so callers need no lookups of their own. Both inflate overloads end in bind, which can
 * also wrap a view that is already inflated. bind returns a binding only when every id resolves
 * and otherwise throws, so each field of a returned instance holds a found view.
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

public final class FragmentNextStepsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView linkTxtintro;

  @NonNull
  public final ListView lv;

  @NonNull
  public final View view1;

  private FragmentNextStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull RelativeLayout header,
      @NonNull LinearLayout headerLayout, @NonNull MyTextView linkTxtintro, @NonNull ListView lv,
      @NonNull View view1) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.header = header;
    this.headerLayout = headerLayout;
    this.linkTxtintro = linkTxtintro;
    this.lv = lv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, while the
    // parent still supplies layout params. Attaching is done by hand below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextStepsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.LinearLayout1;
      // findViewById infers its type from this variable, so a view with this id of another class
      // throws ClassCastException instead of taking the null break.
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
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

      id = R.id.view_1;
      View view_1 = rootView.findViewById(id);
      if (view_1 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException only once all ids were found.
      return new FragmentNextStepsBinding((RelativeLayout) rootView, LinearLayout1, header,
          headerLayout, linkTxtintro, lv, view_1);
    }
    // id still holds the value set just before the failed lookup: if both link_txtintro and lv
    // were absent, the message names link_txtintro, the first in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
