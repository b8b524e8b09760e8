/*
 * Binds the activity_menu layout, whose root is a RelativeLayout, to one typed, final field per
 * required child view, so callers need no lookups of their own. inflate builds the tree and hands
 * it to bind, which resolves forty-five children by ID in a fixed order. The first child that is
 * absent ends the search, and a NullPointerException names its ID. Only when every lookup succeeds
 * is the private constructor called, so a built instance holds no null fields. getRoot returns the
 * RelativeLayout, and the DrawerLayout is one of the children found under it, not the root itself.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The tree that every other field was found in; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final MyTextView cryptoText;

  @NonNull
  public final MyTextView dashboardText;

  @NonNull
  public final MyTextView debitCardText;

  /**
   * Found by ID under the root, so the drawer sits inside the RelativeLayout root rather than
   * being the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final MyTextView headingText;

  @NonNull
  public final HorizontalScrollView hzview;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgCrypto;

  @NonNull
  public final ImageView imgDashboard;

  @NonNull
  public final ImageView imgDebitCard;

  @NonNull
  public final ImageView imgLiveChat;

  @NonNull
  public final ImageView imgMarketPlace;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMobileWallet;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgWireless;

  /**
   * A separate view from imgWireless, found by its own ID, and just as required.
   */
  @NonNull
  public final ImageView imgWireless1;

  @NonNull
  public final LinearLayout layout2ndph;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutCrypto;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final LinearLayout layoutDebitCard;

  @NonNull
  public final LinearLayout layoutLeftarrow;

  @NonNull
  public final LinearLayout layoutMarketplace;

  @NonNull
  public final LinearLayout layoutMobileWallet;

  @NonNull
  public final LinearLayout layoutMusic;

  @NonNull
  public final LinearLayout layoutRightarrow;

  /**
   * The only field typed as ConstraintLayout, so the view at this ID must be that class or a
   * subclass, or bind fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final LinearLayout layoutVideoSearch;

  @NonNull
  public final LinearLayout layoutWireless;

  @NonNull
  public final ListView listSlidermenu;

  @NonNull
  public final MyTextView mobileWalletText;

  @NonNull
  public final MyTextView musicText;

  /**
   * Uses the app's CircularImageView type, so the layout must declare that class at this ID.
   */
  @NonNull
  public final CircularImageView showProfile;

  @NonNull
  public final MyTextView text2ndph;

  @NonNull
  public final MyTextView textAccount;

  @NonNull
  public final MyTextView txtMarketPlace;

  /**
   * Typed as plain View, so any widget class at this ID is accepted; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MyTextView wirelessText;

  private ActivityMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout bottomlayout,
      @NonNull MyTextView cryptoText, @NonNull MyTextView dashboardText,
      @NonNull MyTextView debitCardText, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout frameContainer, @NonNull MyTextView headingText,
      @NonNull HorizontalScrollView hzview, @NonNull ImageView imgAccount,
      @NonNull ImageView imgChat, @NonNull ImageView imgCrypto, @NonNull ImageView imgDashboard,
      @NonNull ImageView imgDebitCard, @NonNull ImageView imgLiveChat,
      @NonNull ImageView imgMarketPlace, @NonNull ImageView imgMenu,
      @NonNull ImageView imgMobileWallet, @NonNull ImageView imgMusic,
      @NonNull ImageView imgSettings, @NonNull ImageView imgWireless,
      @NonNull ImageView imgWireless1, @NonNull LinearLayout layout2ndph,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayout layoutBottomBar,
      @NonNull LinearLayout layoutCrypto, @NonNull LinearLayout layoutDashboard,
      @NonNull LinearLayout layoutDebitCard, @NonNull LinearLayout layoutLeftarrow,
      @NonNull LinearLayout layoutMarketplace, @NonNull LinearLayout layoutMobileWallet,
      @NonNull LinearLayout layoutMusic, @NonNull LinearLayout layoutRightarrow,
      @NonNull ConstraintLayout layoutTopBar, @NonNull LinearLayout layoutVideoSearch,
      @NonNull LinearLayout layoutWireless, @NonNull ListView listSlidermenu,
      @NonNull MyTextView mobileWalletText, @NonNull MyTextView musicText,
      @NonNull CircularImageView showProfile, @NonNull MyTextView text2ndph,
      @NonNull MyTextView textAccount, @NonNull MyTextView txtMarketPlace, @NonNull View view,
      @NonNull MyTextView wirelessText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomlayout = bottomlayout;
    this.cryptoText = cryptoText;
    this.dashboardText = dashboardText;
    this.debitCardText = debitCardText;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.headingText = headingText;
    this.hzview = hzview;
    this.imgAccount = imgAccount;
    this.imgChat = imgChat;
    this.imgCrypto = imgCrypto;
    this.imgDashboard = imgDashboard;
    this.imgDebitCard = imgDebitCard;
    this.imgLiveChat = imgLiveChat;
    this.imgMarketPlace = imgMarketPlace;
    this.imgMenu = imgMenu;
    this.imgMobileWallet = imgMobileWallet;
    this.imgMusic = imgMusic;
    this.imgSettings = imgSettings;
    this.imgWireless = imgWireless;
    this.imgWireless1 = imgWireless1;
    this.layout2ndph = layout2ndph;
    this.layoutAccount = layoutAccount;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCrypto = layoutCrypto;
    this.layoutDashboard = layoutDashboard;
    this.layoutDebitCard = layoutDebitCard;
    this.layoutLeftarrow = layoutLeftarrow;
    this.layoutMarketplace = layoutMarketplace;
    this.layoutMobileWallet = layoutMobileWallet;
    this.layoutMusic = layoutMusic;
    this.layoutRightarrow = layoutRightarrow;
    this.layoutTopBar = layoutTopBar;
    this.layoutVideoSearch = layoutVideoSearch;
    this.layoutWireless = layoutWireless;
    this.listSlidermenu = listSlidermenu;
    this.mobileWalletText = mobileWalletText;
    this.musicText = musicText;
    this.showProfile = showProfile;
    this.text2ndph = text2ndph;
    this.textAccount = textAccount;
    this.txtMarketPlace = txtMarketPlace;
    this.view = view;
    this.wirelessText = wirelessText;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added with
    // addView instead, which needs a non-null parent; with false, the parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads views from a tree the caller supplies; it neither inflates nor attaches anything.
   * This lets it serve both inflate and code that already holds the inflated root.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing.
      // The search stops at the first null, so IDs after it go unchecked.
      id = R.id.animation_view;
      // findViewById is generic, so its result is cast to the local's declared type on assignment.
      // A view of the wrong class at an ID throws ClassCastException at that step instead of
      // reaching the missing-view path.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      RelativeLayout bottomlayout = rootView.findViewById(id);
      if (bottomlayout == null) {
        break missingId;
      }

      // MyTextView locals accept only that class or its subclasses at these IDs; a plain TextView
      // in the layout fails the cast.
      id = R.id.crypto_text;
      MyTextView cryptoText = rootView.findViewById(id);
      if (cryptoText == null) {
        break missingId;
      }

      id = R.id.dashboardText;
      MyTextView dashboardText = rootView.findViewById(id);
      if (dashboardText == null) {
        break missingId;
      }

      id = R.id.debit_card_text;
      MyTextView debitCardText = rootView.findViewById(id);
      if (debitCardText == null) {
        break missingId;
      }

      // Required like every other view here; if it is missing, bind stops before any of the later
      // lookups run.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      RelativeLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.heading_text;
      MyTextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      // The horizontal scroller must be a HorizontalScrollView or a subclass of it for this
      // assignment to succeed.
      id = R.id.hzview;
      HorizontalScrollView hzview = rootView.findViewById(id);
      if (hzview == null) {
        break missingId;
      }

      // The run of ImageView lookups that starts here accepts any ImageView subclass, so swapping
      // widget classes within that family in the layout needs no change here.
      id = R.id.img_account;
      ImageView imgAccount = rootView.findViewById(id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_crypto;
      ImageView imgCrypto = rootView.findViewById(id);
      if (imgCrypto == null) {
        break missingId;
      }

      id = R.id.img_dashboard;
      ImageView imgDashboard = rootView.findViewById(id);
      if (imgDashboard == null) {
        break missingId;
      }

      id = R.id.img_debit_card;
      ImageView imgDebitCard = rootView.findViewById(id);
      if (imgDebitCard == null) {
        break missingId;
      }

      id = R.id.imgLiveChat;
      ImageView imgLiveChat = rootView.findViewById(id);
      if (imgLiveChat == null) {
        break missingId;
      }

      id = R.id.img_marketPlace;
      ImageView imgMarketPlace = rootView.findViewById(id);
      if (imgMarketPlace == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_mobile_wallet;
      ImageView imgMobileWallet = rootView.findViewById(id);
      if (imgMobileWallet == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = rootView.findViewById(id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = rootView.findViewById(id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_wireless;
      ImageView imgWireless = rootView.findViewById(id);
      if (imgWireless == null) {
        break missingId;
      }

      // Looked up by img_wireless1, a different ID from img_wireless above, so both must exist in
      // the layout.
      id = R.id.img_wireless1;
      ImageView imgWireless1 = rootView.findViewById(id);
      if (imgWireless1 == null) {
        break missingId;
      }

      id = R.id.layout_2ndph;
      LinearLayout layout2ndph = rootView.findViewById(id);
      if (layout2ndph == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_crypto;
      LinearLayout layoutCrypto = rootView.findViewById(id);
      if (layoutCrypto == null) {
        break missingId;
      }

      id = R.id.layout_dashboard;
      LinearLayout layoutDashboard = rootView.findViewById(id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.layout_debit_card;
      LinearLayout layoutDebitCard = rootView.findViewById(id);
      if (layoutDebitCard == null) {
        break missingId;
      }

      id = R.id.layout_leftarrow;
      LinearLayout layoutLeftarrow = rootView.findViewById(id);
      if (layoutLeftarrow == null) {
        break missingId;
      }

      id = R.id.layout_marketplace;
      LinearLayout layoutMarketplace = rootView.findViewById(id);
      if (layoutMarketplace == null) {
        break missingId;
      }

      id = R.id.layout_mobile_wallet;
      LinearLayout layoutMobileWallet = rootView.findViewById(id);
      if (layoutMobileWallet == null) {
        break missingId;
      }

      id = R.id.layout_music;
      LinearLayout layoutMusic = rootView.findViewById(id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_rightarrow;
      LinearLayout layoutRightarrow = rootView.findViewById(id);
      if (layoutRightarrow == null) {
        break missingId;
      }

      // Unlike the LinearLayout lookups around it, this one needs a ConstraintLayout.
      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_videoSearch;
      LinearLayout layoutVideoSearch = rootView.findViewById(id);
      if (layoutVideoSearch == null) {
        break missingId;
      }

      id = R.id.layout_wireless;
      LinearLayout layoutWireless = rootView.findViewById(id);
      if (layoutWireless == null) {
        break missingId;
      }

      // Must be a ListView or subclass.
      id = R.id.list_slidermenu;
      ListView listSlidermenu = rootView.findViewById(id);
      if (listSlidermenu == null) {
        break missingId;
      }

      id = R.id.mobile_wallet_text;
      MyTextView mobileWalletText = rootView.findViewById(id);
      if (mobileWalletText == null) {
        break missingId;
      }

      id = R.id.music_text;
      MyTextView musicText = rootView.findViewById(id);
      if (musicText == null) {
        break missingId;
      }

      // CircularImageView is the app's own view class. A standard ImageView at this ID fails the
      // cast even though the imgXxx lookups accept one.
      id = R.id.showProfile;
      CircularImageView showProfile = rootView.findViewById(id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.text_2ndph;
      MyTextView text2ndph = rootView.findViewById(id);
      if (text2ndph == null) {
        break missingId;
      }

      id = R.id.text_account;
      MyTextView textAccount = rootView.findViewById(id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.txt_marketPlace;
      MyTextView txtMarketPlace = rootView.findViewById(id);
      if (txtMarketPlace == null) {
        break missingId;
      }

      // With a plain View local no cast can fail, so presence is the only check for this ID.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wireless_text;
      MyTextView wirelessText = rootView.findViewById(id);
      if (wirelessText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two of the same
      // type, such as two MyTextView labels, still compiles but binds the wrong views. The cast
      // throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityMenuBinding((RelativeLayout) rootView, animationView, bottomlayout,
          cryptoText, dashboardText, debitCardText, drawerLayout, frameContainer, headingText,
          hzview, imgAccount, imgChat, imgCrypto, imgDashboard, imgDebitCard, imgLiveChat,
          imgMarketPlace, imgMenu, imgMobileWallet, imgMusic, imgSettings, imgWireless, imgWireless1,
          layout2ndph, layoutAccount, layoutBottomBar, layoutCrypto, layoutDashboard,
          layoutDebitCard, layoutLeftarrow, layoutMarketplace, layoutMobileWallet, layoutMusic,
          layoutRightarrow, layoutTopBar, layoutVideoSearch, layoutWireless, listSlidermenu,
          mobileWalletText, musicText, showProfile, text2ndph, textAccount, txtMarketPlace, view,
          wirelessText);
    }
    // getResourceName returns "package:type/entry", giving a message such as "Missing required
    // view with ID: com.brimevik:id/imgChat". The id here is always one assigned from R just before
    // the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Each break targets this one label, so this line runs only for a missing view. The exception
    // message carries the resolved resource name instead of the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
