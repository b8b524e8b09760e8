/*
 * Looks up the four required children of the fragment_loadmoneytopaymerchant layout and exposes
 * them as typed final fields, with the header child wrapped in an InflateHeaderWithTitleBinding.
 * The inflate overloads build the tree and delegate to bind. bind is the only path to the private
 * constructor, so a binding exists only after all four lookups have succeeded.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentLoadmoneytopaymerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnGenerate;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imageViewResult;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentLoadmoneytopaymerchantBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnGenerate, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imageViewResult, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.header = header;
    this.imageViewResult = imageViewResult;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; parent only supplies layout params. The addView below does
    // the attaching and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_loadmoneytopaymerchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadmoneytopaymerchantBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw with id still set to that view's id. The error
    // therefore names the first absent view in the order btn_generate, header, imageViewResult,
    // scrollview.
    missingId: {
      id = R.id.btn_generate;
      MyButton btnGenerate = rootView.findViewById(id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.imageViewResult;
      ImageView imageViewResult = rootView.findViewById(id);
      if (imageViewResult == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup, so a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new FragmentLoadmoneytopaymerchantBinding((LinearLayout) rootView, btnGenerate,
          binding_header, imageViewResult, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
