/*
 * Binds the next_steps_listview layout: a LinearLayout root holding nine required views, namely a
 * MyButton, three LinearLayouts, a ListView, two MyTextViews and two plain Views. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both routes end in bind, which checks the nine IDs in a fixed order and stops at the first
 * one that is absent, so a returned instance never has a null field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class NextStepsListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonProceedOption;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout listViewLayout;

  @NonNull
  public final ListView listViewNextSteps;

  @NonNull
  public final MyTextView titleName;

  @NonNull
  public final MyTextView txtTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private NextStepsListviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton buttonProceedOption, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout listViewLayout,
      @NonNull ListView listViewNextSteps, @NonNull MyTextView titleName,
      @NonNull MyTextView txtTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonProceedOption = buttonProceedOption;
    this.headerLayout = headerLayout;
    this.layBottom = layBottom;
    this.listViewLayout = listViewLayout;
    this.listViewNextSteps = listViewNextSteps;
    this.titleName = titleName;
    this.txtTitle = txtTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextStepsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextStepsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means the inflater returns the layout's
    // own root rather than the parent. That way bind receives the view it expects to cast.
    View root = inflater.inflate(R.layout.next_steps_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextStepsListviewBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups run inside this labelled block. A null result breaks out with id still
    // holding the failing ID, and control reaches the return statement only when every view was
    // found.
    missingId: {
      id = R.id.buttonProceedOption;
      MyButton buttonProceedOption = rootView.findViewById(id);
      if (buttonProceedOption == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.listViewLayout;
      LinearLayout listViewLayout = rootView.findViewById(id);
      if (listViewLayout == null) {
        break missingId;
      }

      id = R.id.listViewNextSteps;
      ListView listViewNextSteps = rootView.findViewById(id);
      if (listViewNextSteps == null) {
        break missingId;
      }

      id = R.id.title_name;
      MyTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MyTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new NextStepsListviewBinding((LinearLayout) rootView, buttonProceedOption, headerLayout,
          layBottom, listViewLayout, listViewNextSteps, titleName, txtTitle, view1, view2);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string, so the
    // message names the missing view. For example, it ends in id/listViewNextSteps when that
    // ListView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
