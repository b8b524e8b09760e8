/*
 * Wraps the next_steps_item_view layout in an object holding its root LinearLayout and five child
 * views, each looked up once by ID. Both inflate methods end in bind, which does every lookup and
 * either builds the object or throws. After that, callers reach the children through the public
 * final fields and the root through getRoot, with no further findViewById calls.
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

public final class NextStepsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemImage;

  @NonNull
  public final LinearLayout lvNextStep;

  @NonNull
  public final MyTextView txtItemName;

  @NonNull
  public final MyTextView txtStatus;

  @NonNull
  public final View view1;

  private NextStepsItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemImage,
      @NonNull LinearLayout lvNextStep, @NonNull MyTextView txtItemName,
      @NonNull MyTextView txtStatus, @NonNull View view1) {
    this.rootView = rootView;
    this.imgItemImage = imgItemImage;
    this.lvNextStep = lvNextStep;
    this.txtItemName = txtItemName;
    this.txtStatus = txtStatus;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextStepsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextStepsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.next_steps_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextStepsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first view not found. For example, if imgItemImage is found but
    // lv_nextStep is not, the message names lv_nextStep.
    missingId: {
      id = R.id.imgItemImage;
      ImageView imgItemImage = rootView.findViewById(id);
      if (imgItemImage == null) {
        break missingId;
      }

      id = R.id.lv_nextStep;
      LinearLayout lvNextStep = rootView.findViewById(id);
      if (lvNextStep == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      MyTextView txtItemName = rootView.findViewById(id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      MyTextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this a
      // ClassCastException.
      return new NextStepsItemViewBinding((LinearLayout) rootView, imgItemImage, lvNextStep,
          txtItemName, txtStatus, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
