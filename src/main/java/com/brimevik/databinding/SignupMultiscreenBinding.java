/*
 * Gives typed, ready-made references to the views of the signup_multiscreen layout, so callers do
 * not have to look each one up. The two inflate methods build the view tree from the layout
 * resource and pass it to bind. bind finds each child by its R.id constant in a fixed order and
 * wraps the header view in its own nested binding. Only then does it call the private constructor
 * with every reference. If any lookup returns null, bind stops there and throws a
 * NullPointerException that names the missing id, so a returned instance holds a non-null view for
 * every looked-up field. The root must be a RelativeLayout, and it is exposed both through getRoot
 * and through llBackground.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.signaturepad.views.SignaturePad;

public final class SignupMultiscreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout. getRoot returns it, and bind passes this
   * same object again as llBackground, so both names refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.animation_view. Like every public view field below, it is final, set once by
   * the constructor, and non-null, because bind builds no instance when a lookup fails.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Found under R.id.checkBackText. Some ids in this layout are camelCase and others use
   * underscores, so each field's id constant must be read from bind rather than inferred from the
   * field name.
   */
  @NonNull
  public final MyTextView checkBackText;

  @NonNull
  public final MyTextView checkFontText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  /**
   * An AppCompatCheckBox found under R.id.chk_agreement. The view in the layout must be of a
   * compatible type, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox chkAgreement;

  /**
   * Unlike the other et fields, which are MyEditText, this one is an
   * AppCompatAutoCompleteTextView. Callers can use auto-complete methods on it directly, and the
   * layout's view under R.id.et_address_1 must match that type.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etAlternateNumber;

  @NonNull
  public final MyEditText etCardNumber;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etConfirmEmail;

  @NonNull
  public final MyEditText etConfirmPassword;

  @NonNull
  public final MyEditText etConfirmPin;

  @NonNull
  public final MyEditText etCvv;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etGovIdNumber;

  @NonNull
  public final MyEditText etInitialLoad;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etMobileNumber;

  @NonNull
  public final MyEditText etNameOnCard;

  @NonNull
  public final MyEditText etNicknameCard;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etPostalcode;

  @NonNull
  public final MyEditText etReferalId;

  @NonNull
  public final MyEditText etSecurityAnswer;

  @NonNull
  public final MyEditText etSecurityQuestion;

  @NonNull
  public final MyEditText etSocialSecurity;

  @NonNull
  public final MyEditText etStateProvince;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final MyEditText etZipcode;

  /**
   * Holds the nested binding built from the view under R.id.header, not the header view itself.
   * Callers reach the header's children through this object.
   */
  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  @NonNull
  public final ImageView imgApprove;

  @NonNull
  public final ImageView imgBackImage;

  @NonNull
  public final ImageView imgBackTick;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgFrontImage;

  @NonNull
  public final ImageView imgFrontTick;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgOptionalCard;

  /**
   * A Volley NetworkImageView rather than a plain ImageView, so callers can use its network image
   * methods without casting. imgVirtualCard is typed the same way.
   */
  @NonNull
  public final NetworkImageView imgPhysicalCard;

  @NonNull
  public final ImageView imgTickPhysical;

  @NonNull
  public final ImageView imgTickVirtual;

  @NonNull
  public final ImageView imgViewFees;

  @NonNull
  public final NetworkImageView imgVirtualCard;

  @NonNull
  public final ImageView imgWelcome;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * The same object as rootView. bind does not look it up by id but casts the root itself, so this
   * field has no missing-id check of its own.
   */
  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final LinearLayout llBtnView;

  @NonNull
  public final LinearLayout llOptionalCardDetails;

  @NonNull
  public final LinearLayout llPhysicalCard;

  @NonNull
  public final LinearLayout llSignaturePanel;

  @NonNull
  public final LinearLayout llVirtualCard;

  /**
   * The lv fields from here down are LinearLayout containers found by their ids. Their declared
   * type fixes what the layout must hold under each id.
   */
  @NonNull
  public final LinearLayout lvAccountAddress;

  @NonNull
  public final LinearLayout lvAccountInfo;

  @NonNull
  public final LinearLayout lvAccountSecurity;

  @NonNull
  public final LinearLayout lvAddFunds;

  @NonNull
  public final LinearLayout lvAddOptionalDebit;

  @NonNull
  public final LinearLayout lvAlternateCountry;

  @NonNull
  public final LinearLayout lvAlternateNumber;

  @NonNull
  public final LinearLayout lvApproval;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final LinearLayout lvMobileVerification;

  @NonNull
  public final LinearLayout lvNotice;

  @NonNull
  public final LinearLayout lvPostalcode;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final LinearLayout lvSocialSecurity;

  @NonNull
  public final LinearLayout lvState;

  @NonNull
  public final LinearLayout lvStatePos;

  @NonNull
  public final LinearLayout lvWelcome;

  @NonNull
  public final LinearLayout lvZip;

  /**
   * Typed as LinearLayout, found under R.id.rl_back_camera. rlFrontCamera is also a LinearLayout,
   * while rlRefresh below is a RelativeLayout, so the field prefix does not indicate the type.
   */
  @NonNull
  public final LinearLayout rlBackCamera;

  @NonNull
  public final LinearLayout rlFrontCamera;

  @NonNull
  public final RelativeLayout rlRefresh;

  /**
   * A SignaturePad from the app's util package, found under R.id.signature_view.
   */
  @NonNull
  public final SignaturePad signatureView;

  @NonNull
  public final MyTextView tvAgreementText;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvCountryCode;

  @NonNull
  public final MyTextView tvCountryCodeSms;

  @NonNull
  public final MyTextView tvCurrency;

  @NonNull
  public final MyTextView tvDay;

  @NonNull
  public final MyTextView tvDebitCard;

  @NonNull
  public final MyTextView tvEmailMatch;

  /**
   * A plain TextView rather than MyTextView. The lookup accepts any TextView or subclass under
   * R.id.tv_go_back; tvViewFees is typed the same way.
   */
  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final MyTextView tvGovId;

  @NonNull
  public final MyTextView tvMobileNumbermatch;

  @NonNull
  public final MyTextView tvMonth;

  @NonNull
  public final MyTextView tvMonthCard;

  @NonNull
  public final MyTextView tvNext;

  @NonNull
  public final MyTextView tvOptionalCardHeader;

  @NonNull
  public final MyTextView tvPasswordMatch;

  @NonNull
  public final MyTextView tvPinMatch;

  @NonNull
  public final MyTextView tvPrevious;

  @NonNull
  public final MyTextView tvSmsInfo;

  @NonNull
  public final MyTextView tvState;

  @NonNull
  public final MyTextView tvUsernamematch;

  @NonNull
  public final TextView tvViewFees;

  @NonNull
  public final MyTextView tvYear;

  @NonNull
  public final MyTextView tvYearCard;

  /**
   * Typed only as View, so callers get just View methods and any view type in the layout satisfies
   * the lookup. viewOptionalCard is the same.
   */
  @NonNull
  public final View viewLineBal;

  @NonNull
  public final View viewOptionalCard;

  /**
   * A WebView found under R.id.web_agreement_link. It is the last lookup in bind, so if only this
   * view is missing, every earlier lookup has already run before the throw.
   */
  @NonNull
  public final WebView webAgreementLink;

  /**
   * Private, so instances come only from bind. It takes one argument per field, in field order.
   * Because bind passes the arguments by position and many share a type, adding or reordering a
   * view means changing the parameter list, the assignments and the call in bind together. A swap
   * between two same-typed views would compile.
   */
  private SignupMultiscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView checkBackText,
      @NonNull MyTextView checkFontText, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull AppCompatCheckBox chkAgreement,
      @NonNull AppCompatAutoCompleteTextView etAddress1, @NonNull MyEditText etAddress2,
      @NonNull MyEditText etAlternateNumber, @NonNull MyEditText etCardNumber,
      @NonNull MyEditText etCity, @NonNull MyEditText etConfirmEmail,
      @NonNull MyEditText etConfirmPassword, @NonNull MyEditText etConfirmPin,
      @NonNull MyEditText etCvv, @NonNull MyEditText etEmail, @NonNull MyEditText etFirstname,
      @NonNull MyEditText etGovIdNumber, @NonNull MyEditText etInitialLoad,
      @NonNull MyEditText etLastname, @NonNull MyEditText etMobileNumber,
      @NonNull MyEditText etNameOnCard, @NonNull MyEditText etNicknameCard,
      @NonNull MyEditText etPassword, @NonNull MyEditText etPin, @NonNull MyEditText etPostalcode,
      @NonNull MyEditText etReferalId, @NonNull MyEditText etSecurityAnswer,
      @NonNull MyEditText etSecurityQuestion, @NonNull MyEditText etSocialSecurity,
      @NonNull MyEditText etStateProvince, @NonNull MyEditText etUsername,
      @NonNull MyEditText etZipcode, @NonNull SignupMultiScreenHeaderBinding header,
      @NonNull ImageView imgApprove, @NonNull ImageView imgBackImage,
      @NonNull ImageView imgBackTick, @NonNull ImageView imgCard, @NonNull ImageView imgFrontImage,
      @NonNull ImageView imgFrontTick, @NonNull ImageView imgHome, @NonNull ImageView imgLoad,
      @NonNull ImageView imgLock, @NonNull ImageView imgOptionalCard,
      @NonNull NetworkImageView imgPhysicalCard, @NonNull ImageView imgTickPhysical,
      @NonNull ImageView imgTickVirtual, @NonNull ImageView imgViewFees,
      @NonNull NetworkImageView imgVirtualCard, @NonNull ImageView imgWelcome,
      @NonNull LinearLayout llAgreement, @NonNull RelativeLayout llBackground,
      @NonNull LinearLayout llBtnView, @NonNull LinearLayout llOptionalCardDetails,
      @NonNull LinearLayout llPhysicalCard, @NonNull LinearLayout llSignaturePanel,
      @NonNull LinearLayout llVirtualCard, @NonNull LinearLayout lvAccountAddress,
      @NonNull LinearLayout lvAccountInfo, @NonNull LinearLayout lvAccountSecurity,
      @NonNull LinearLayout lvAddFunds, @NonNull LinearLayout lvAddOptionalDebit,
      @NonNull LinearLayout lvAlternateCountry, @NonNull LinearLayout lvAlternateNumber,
      @NonNull LinearLayout lvApproval, @NonNull LinearLayout lvLogo,
      @NonNull LinearLayout lvMobileVerification, @NonNull LinearLayout lvNotice,
      @NonNull LinearLayout lvPostalcode, @NonNull LinearLayout lvSms,
      @NonNull LinearLayout lvSocialSecurity, @NonNull LinearLayout lvState,
      @NonNull LinearLayout lvStatePos, @NonNull LinearLayout lvWelcome,
      @NonNull LinearLayout lvZip, @NonNull LinearLayout rlBackCamera,
      @NonNull LinearLayout rlFrontCamera, @NonNull RelativeLayout rlRefresh,
      @NonNull SignaturePad signatureView, @NonNull MyTextView tvAgreementText,
      @NonNull MyTextView tvCountry, @NonNull MyTextView tvCountryCode,
      @NonNull MyTextView tvCountryCodeSms, @NonNull MyTextView tvCurrency,
      @NonNull MyTextView tvDay, @NonNull MyTextView tvDebitCard, @NonNull MyTextView tvEmailMatch,
      @NonNull TextView tvGoBack, @NonNull MyTextView tvGovId,
      @NonNull MyTextView tvMobileNumbermatch, @NonNull MyTextView tvMonth,
      @NonNull MyTextView tvMonthCard, @NonNull MyTextView tvNext,
      @NonNull MyTextView tvOptionalCardHeader, @NonNull MyTextView tvPasswordMatch,
      @NonNull MyTextView tvPinMatch, @NonNull MyTextView tvPrevious, @NonNull MyTextView tvSmsInfo,
      @NonNull MyTextView tvState, @NonNull MyTextView tvUsernamematch,
      @NonNull TextView tvViewFees, @NonNull MyTextView tvYear, @NonNull MyTextView tvYearCard,
      @NonNull View viewLineBal, @NonNull View viewOptionalCard,
      @NonNull WebView webAgreementLink) {
    // Stores each reference as given, without checking. The non-null guarantee depends entirely on
    // bind having checked every lookup before calling.
    this.rootView = rootView;
    this.animationView = animationView;
    this.checkBackText = checkBackText;
    this.checkFontText = checkFontText;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.chkAgreement = chkAgreement;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etAlternateNumber = etAlternateNumber;
    this.etCardNumber = etCardNumber;
    this.etCity = etCity;
    this.etConfirmEmail = etConfirmEmail;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPin = etConfirmPin;
    this.etCvv = etCvv;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etGovIdNumber = etGovIdNumber;
    this.etInitialLoad = etInitialLoad;
    this.etLastname = etLastname;
    this.etMobileNumber = etMobileNumber;
    this.etNameOnCard = etNameOnCard;
    this.etNicknameCard = etNicknameCard;
    this.etPassword = etPassword;
    this.etPin = etPin;
    this.etPostalcode = etPostalcode;
    this.etReferalId = etReferalId;
    this.etSecurityAnswer = etSecurityAnswer;
    this.etSecurityQuestion = etSecurityQuestion;
    this.etSocialSecurity = etSocialSecurity;
    this.etStateProvince = etStateProvince;
    this.etUsername = etUsername;
    this.etZipcode = etZipcode;
    this.header = header;
    this.imgApprove = imgApprove;
    this.imgBackImage = imgBackImage;
    this.imgBackTick = imgBackTick;
    this.imgCard = imgCard;
    this.imgFrontImage = imgFrontImage;
    this.imgFrontTick = imgFrontTick;
    this.imgHome = imgHome;
    this.imgLoad = imgLoad;
    this.imgLock = imgLock;
    this.imgOptionalCard = imgOptionalCard;
    this.imgPhysicalCard = imgPhysicalCard;
    this.imgTickPhysical = imgTickPhysical;
    this.imgTickVirtual = imgTickVirtual;
    this.imgViewFees = imgViewFees;
    this.imgVirtualCard = imgVirtualCard;
    this.imgWelcome = imgWelcome;
    this.llAgreement = llAgreement;
    this.llBackground = llBackground;
    this.llBtnView = llBtnView;
    this.llOptionalCardDetails = llOptionalCardDetails;
    this.llPhysicalCard = llPhysicalCard;
    this.llSignaturePanel = llSignaturePanel;
    this.llVirtualCard = llVirtualCard;
    this.lvAccountAddress = lvAccountAddress;
    this.lvAccountInfo = lvAccountInfo;
    this.lvAccountSecurity = lvAccountSecurity;
    this.lvAddFunds = lvAddFunds;
    this.lvAddOptionalDebit = lvAddOptionalDebit;
    this.lvAlternateCountry = lvAlternateCountry;
    this.lvAlternateNumber = lvAlternateNumber;
    this.lvApproval = lvApproval;
    this.lvLogo = lvLogo;
    this.lvMobileVerification = lvMobileVerification;
    this.lvNotice = lvNotice;
    this.lvPostalcode = lvPostalcode;
    this.lvSms = lvSms;
    this.lvSocialSecurity = lvSocialSecurity;
    this.lvState = lvState;
    this.lvStatePos = lvStatePos;
    this.lvWelcome = lvWelcome;
    this.lvZip = lvZip;
    this.rlBackCamera = rlBackCamera;
    this.rlFrontCamera = rlFrontCamera;
    this.rlRefresh = rlRefresh;
    this.signatureView = signatureView;
    this.tvAgreementText = tvAgreementText;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCodeSms = tvCountryCodeSms;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDebitCard = tvDebitCard;
    this.tvEmailMatch = tvEmailMatch;
    this.tvGoBack = tvGoBack;
    this.tvGovId = tvGovId;
    this.tvMobileNumbermatch = tvMobileNumbermatch;
    this.tvMonth = tvMonth;
    this.tvMonthCard = tvMonthCard;
    this.tvNext = tvNext;
    this.tvOptionalCardHeader = tvOptionalCardHeader;
    this.tvPasswordMatch = tvPasswordMatch;
    this.tvPinMatch = tvPinMatch;
    this.tvPrevious = tvPrevious;
    this.tvSmsInfo = tvSmsInfo;
    this.tvState = tvState;
    this.tvUsernamematch = tvUsernamematch;
    this.tvViewFees = tvViewFees;
    this.tvYear = tvYear;
    this.tvYearCard = tvYearCard;
    this.viewLineBal = viewLineBal;
    this.viewOptionalCard = viewOptionalCard;
    this.webAgreementLink = webAgreementLink;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. The narrower RelativeLayout
   * return type is a legal covariant override of View getRoot().
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the root
   * element's layout_ attributes, so the caller must add the root to a container or set it as
   * content.
   */
  @NonNull
  public static SignupMultiscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static SignupMultiscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With
    // attachToRoot true, inflate would return the parent instead of the layout's own top view, and
    // bind needs that top view to cast and search. Passing parent here still lets the root get
    // layout parameters suited to that parent type.
    View root = inflater.inflate(R.layout.signup_multiscreen, parent, false);
    // Attaching here, after inflation, gives the same tree as attaching during inflation, but
    // keeps root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw from here. When attachToParent is true, the root has already
    // been added to parent before that exception.
    return bind(root);
  }

  /**
   * Also usable on a tree that a caller inflated separately from signup_multiscreen. rootView must
   * be a RelativeLayout, and every expected child must be present under its id with a compatible
   * type.
   */
  @NonNull
  public static SignupMultiscreenBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break, the failure path below uses it
    // to name exactly the view that was not found.
    int id;
    // The labeled block is a single failure exit. Each null check breaks out of it, which skips
    // the constructor call and falls through to the throw. The only normal exit is the return at
    // the block's end.
    missingId: {
      // Each step sets id first and then looks it up. findViewById searches rootView and its
      // descendants and returns the first match. The result is assigned to the declared type, so a
      // view of another type under this id throws ClassCastException instead of returning null.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.checkBackText;
      MyTextView checkBackText = rootView.findViewById(id);
      if (checkBackText == null) {
        break missingId;
      }

      id = R.id.checkFontText;
      MyTextView checkFontText = rootView.findViewById(id);
      if (checkFontText == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(id);
      if (checkImageLayout == null) {
        break missingId;
      }

      // Returns null, and so triggers the missing-id path, only when no view in the subtree
      // carries R.id.chk_agreement. A view under that id that is not an AppCompatCheckBox fails
      // with a cast error instead.
      id = R.id.chk_agreement;
      AppCompatCheckBox chkAgreement = rootView.findViewById(id);
      if (chkAgreement == null) {
        break missingId;
      }

      // The only address field typed as AppCompatAutoCompleteTextView. It must match the
      // etAddress1 field and constructor parameter, so changing the widget in the layout means
      // changing all three.
      id = R.id.et_address_1;
      AppCompatAutoCompleteTextView etAddress1 = rootView.findViewById(id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address_2;
      MyEditText etAddress2 = rootView.findViewById(id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_alternateNumber;
      MyEditText etAlternateNumber = rootView.findViewById(id);
      if (etAlternateNumber == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MyEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_confirm_email;
      MyEditText etConfirmEmail = rootView.findViewById(id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.et_confirmPassword;
      MyEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_pin;
      MyEditText etConfirmPin = rootView.findViewById(id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      MyEditText etCvv = rootView.findViewById(id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_email;
      MyEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_govIdNumber;
      MyEditText etGovIdNumber = rootView.findViewById(id);
      if (etGovIdNumber == null) {
        break missingId;
      }

      id = R.id.et_initial_load;
      MyEditText etInitialLoad = rootView.findViewById(id);
      if (etInitialLoad == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_Mobile_number;
      MyEditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_name_on_card;
      MyEditText etNameOnCard = rootView.findViewById(id);
      if (etNameOnCard == null) {
        break missingId;
      }

      id = R.id.et_nickname_card;
      MyEditText etNicknameCard = rootView.findViewById(id);
      if (etNicknameCard == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_postalcode;
      MyEditText etPostalcode = rootView.findViewById(id);
      if (etPostalcode == null) {
        break missingId;
      }

      id = R.id.et_referal_id;
      MyEditText etReferalId = rootView.findViewById(id);
      if (etReferalId == null) {
        break missingId;
      }

      id = R.id.et_security_answer;
      MyEditText etSecurityAnswer = rootView.findViewById(id);
      if (etSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.et_security_Question;
      MyEditText etSecurityQuestion = rootView.findViewById(id);
      if (etSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.et_social_security;
      MyEditText etSocialSecurity = rootView.findViewById(id);
      if (etSocialSecurity == null) {
        break missingId;
      }

      id = R.id.et_state_province;
      MyEditText etStateProvince = rootView.findViewById(id);
      if (etStateProvince == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_zipcode;
      MyEditText etZipcode = rootView.findViewById(id);
      if (etZipcode == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested binding on the next line.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups run. Anything the header binding's bind throws
      // propagates from here, ahead of any later missing id in this method.
      SignupMultiScreenHeaderBinding headerBinding = SignupMultiScreenHeaderBinding.bind(header);

      id = R.id.img_approve;
      ImageView imgApprove = rootView.findViewById(id);
      if (imgApprove == null) {
        break missingId;
      }

      id = R.id.img_back_image;
      ImageView imgBackImage = rootView.findViewById(id);
      if (imgBackImage == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(id);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.img_front_image;
      ImageView imgFrontImage = rootView.findViewById(id);
      if (imgFrontImage == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(id);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_load;
      ImageView imgLoad = rootView.findViewById(id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.img_Lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_optional_card;
      ImageView imgOptionalCard = rootView.findViewById(id);
      if (imgOptionalCard == null) {
        break missingId;
      }

      // Assigned to Volley's NetworkImageView. The view under R.id.img_physical_card must be that
      // class or a subclass. R.id.img_virtual_card below has the same requirement.
      id = R.id.img_physical_card;
      NetworkImageView imgPhysicalCard = rootView.findViewById(id);
      if (imgPhysicalCard == null) {
        break missingId;
      }

      id = R.id.img_tick_physical;
      ImageView imgTickPhysical = rootView.findViewById(id);
      if (imgTickPhysical == null) {
        break missingId;
      }

      id = R.id.img_tick_virtual;
      ImageView imgTickVirtual = rootView.findViewById(id);
      if (imgTickVirtual == null) {
        break missingId;
      }

      id = R.id.img_view_fees;
      ImageView imgViewFees = rootView.findViewById(id);
      if (imgViewFees == null) {
        break missingId;
      }

      id = R.id.img_virtual_card;
      NetworkImageView imgVirtualCard = rootView.findViewById(id);
      if (imgVirtualCard == null) {
        break missingId;
      }

      id = R.id.img_welcome;
      ImageView imgWelcome = rootView.findViewById(id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      // No lookup here: the background layout is the root itself, so id is not changed and no null
      // check is needed. The cast throws ClassCastException at this point if the root is not a
      // RelativeLayout, after all the lookups above have already run.
      RelativeLayout llBackground = (RelativeLayout) rootView;

      id = R.id.ll_btn_view;
      LinearLayout llBtnView = rootView.findViewById(id);
      if (llBtnView == null) {
        break missingId;
      }

      id = R.id.ll_optional_card_details;
      LinearLayout llOptionalCardDetails = rootView.findViewById(id);
      if (llOptionalCardDetails == null) {
        break missingId;
      }

      id = R.id.ll_physical_card;
      LinearLayout llPhysicalCard = rootView.findViewById(id);
      if (llPhysicalCard == null) {
        break missingId;
      }

      id = R.id.ll_signature_panel;
      LinearLayout llSignaturePanel = rootView.findViewById(id);
      if (llSignaturePanel == null) {
        break missingId;
      }

      id = R.id.ll_virtual_card;
      LinearLayout llVirtualCard = rootView.findViewById(id);
      if (llVirtualCard == null) {
        break missingId;
      }

      id = R.id.lv_account_address;
      LinearLayout lvAccountAddress = rootView.findViewById(id);
      if (lvAccountAddress == null) {
        break missingId;
      }

      id = R.id.lv_account_info;
      LinearLayout lvAccountInfo = rootView.findViewById(id);
      if (lvAccountInfo == null) {
        break missingId;
      }

      id = R.id.lv_account_security;
      LinearLayout lvAccountSecurity = rootView.findViewById(id);
      if (lvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.lv_add_funds;
      LinearLayout lvAddFunds = rootView.findViewById(id);
      if (lvAddFunds == null) {
        break missingId;
      }

      id = R.id.lv_add_optional_debit;
      LinearLayout lvAddOptionalDebit = rootView.findViewById(id);
      if (lvAddOptionalDebit == null) {
        break missingId;
      }

      id = R.id.lv_alternateCountry;
      LinearLayout lvAlternateCountry = rootView.findViewById(id);
      if (lvAlternateCountry == null) {
        break missingId;
      }

      id = R.id.lv_alternateNumber;
      LinearLayout lvAlternateNumber = rootView.findViewById(id);
      if (lvAlternateNumber == null) {
        break missingId;
      }

      id = R.id.lv_approval;
      LinearLayout lvApproval = rootView.findViewById(id);
      if (lvApproval == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lv_MobileVerification;
      LinearLayout lvMobileVerification = rootView.findViewById(id);
      if (lvMobileVerification == null) {
        break missingId;
      }

      id = R.id.lv_notice;
      LinearLayout lvNotice = rootView.findViewById(id);
      if (lvNotice == null) {
        break missingId;
      }

      // The id constant is R.id.lvPostalcode, with no underscore, unlike most neighbours;
      // R.id.lvStatePos below is spelled the same way. Each constant must match the layout's id
      // exactly.
      id = R.id.lvPostalcode;
      LinearLayout lvPostalcode = rootView.findViewById(id);
      if (lvPostalcode == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.lv_socialSecurity;
      LinearLayout lvSocialSecurity = rootView.findViewById(id);
      if (lvSocialSecurity == null) {
        break missingId;
      }

      id = R.id.lv_state;
      LinearLayout lvState = rootView.findViewById(id);
      if (lvState == null) {
        break missingId;
      }

      id = R.id.lvStatePos;
      LinearLayout lvStatePos = rootView.findViewById(id);
      if (lvStatePos == null) {
        break missingId;
      }

      id = R.id.lv_welcome;
      LinearLayout lvWelcome = rootView.findViewById(id);
      if (lvWelcome == null) {
        break missingId;
      }

      id = R.id.lv_zip;
      LinearLayout lvZip = rootView.findViewById(id);
      if (lvZip == null) {
        break missingId;
      }

      id = R.id.rl_back_camera;
      LinearLayout rlBackCamera = rootView.findViewById(id);
      if (rlBackCamera == null) {
        break missingId;
      }

      id = R.id.rl_front_camera;
      LinearLayout rlFrontCamera = rootView.findViewById(id);
      if (rlFrontCamera == null) {
        break missingId;
      }

      // Unlike the two rl camera fields above, which are LinearLayout, this lookup requires a
      // RelativeLayout under R.id.rl_refresh.
      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = rootView.findViewById(id);
      if (rlRefresh == null) {
        break missingId;
      }

      // Requires the view under R.id.signature_view to be a SignaturePad.
      id = R.id.signature_view;
      SignaturePad signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      MyTextView tvAgreementText = rootView.findViewById(id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      MyTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_countryCode_sms;
      MyTextView tvCountryCodeSms = rootView.findViewById(id);
      if (tvCountryCodeSms == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      MyTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MyTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_debit_card;
      MyTextView tvDebitCard = rootView.findViewById(id);
      if (tvDebitCard == null) {
        break missingId;
      }

      id = R.id.tv_emailMatch;
      MyTextView tvEmailMatch = rootView.findViewById(id);
      if (tvEmailMatch == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass in the layout satisfies it. The surrounding tv
      // lookups require MyTextView.
      id = R.id.tv_go_back;
      TextView tvGoBack = rootView.findViewById(id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_govId;
      MyTextView tvGovId = rootView.findViewById(id);
      if (tvGovId == null) {
        break missingId;
      }

      id = R.id.tv_mobileNumbermatch;
      MyTextView tvMobileNumbermatch = rootView.findViewById(id);
      if (tvMobileNumbermatch == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MyTextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_card;
      MyTextView tvMonthCard = rootView.findViewById(id);
      if (tvMonthCard == null) {
        break missingId;
      }

      id = R.id.tv_next;
      MyTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_optional_card_header;
      MyTextView tvOptionalCardHeader = rootView.findViewById(id);
      if (tvOptionalCardHeader == null) {
        break missingId;
      }

      id = R.id.tv_passwordMatch;
      MyTextView tvPasswordMatch = rootView.findViewById(id);
      if (tvPasswordMatch == null) {
        break missingId;
      }

      id = R.id.tv_pinMatch;
      MyTextView tvPinMatch = rootView.findViewById(id);
      if (tvPinMatch == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      MyTextView tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_smsInfo;
      MyTextView tvSmsInfo = rootView.findViewById(id);
      if (tvSmsInfo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      MyTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_usernamematch;
      MyTextView tvUsernamematch = rootView.findViewById(id);
      if (tvUsernamematch == null) {
        break missingId;
      }

      id = R.id.tv_view_fees;
      TextView tvViewFees = rootView.findViewById(id);
      if (tvViewFees == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MyTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_card;
      MyTextView tvYearCard = rootView.findViewById(id);
      if (tvYearCard == null) {
        break missingId;
      }

      // Typed only as View, so this lookup can fail only through absence, never through a type
      // mismatch. The same holds for R.id.view_optional_card below.
      id = R.id.view_line_bal;
      View viewLineBal = rootView.findViewById(id);
      if (viewLineBal == null) {
        break missingId;
      }

      id = R.id.view_optional_card;
      View viewOptionalCard = rootView.findViewById(id);
      if (viewOptionalCard == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every field the constructor needs has been found.
      id = R.id.web_agreement_link;
      WebView webAgreementLink = rootView.findViewById(id);
      if (webAgreementLink == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The arguments follow the constructor's
      // parameter order exactly. headerBinding takes the header's slot, and llBackground repeats
      // the first argument's object.
      return new SignupMultiscreenBinding((RelativeLayout) rootView, animationView, checkBackText,
          checkFontText, checkImage, checkImageLayout, chkAgreement, etAddress1, etAddress2,
          etAlternateNumber, etCardNumber, etCity, etConfirmEmail, etConfirmPassword, etConfirmPin,
          etCvv, etEmail, etFirstname, etGovIdNumber, etInitialLoad, etLastname, etMobileNumber,
          etNameOnCard, etNicknameCard, etPassword, etPin, etPostalcode, etReferalId,
          etSecurityAnswer, etSecurityQuestion, etSocialSecurity, etStateProvince, etUsername,
          etZipcode, headerBinding, imgApprove, imgBackImage, imgBackTick, imgCard, imgFrontImage,
          imgFrontTick, imgHome, imgLoad, imgLock, imgOptionalCard, imgPhysicalCard,
          imgTickPhysical, imgTickVirtual, imgViewFees, imgVirtualCard, imgWelcome, llAgreement,
          llBackground, llBtnView, llOptionalCardDetails, llPhysicalCard, llSignaturePanel,
          llVirtualCard, lvAccountAddress, lvAccountInfo, lvAccountSecurity, lvAddFunds,
          lvAddOptionalDebit, lvAlternateCountry, lvAlternateNumber, lvApproval, lvLogo,
          lvMobileVerification, lvNotice, lvPostalcode, lvSms, lvSocialSecurity, lvState,
          lvStatePos, lvWelcome, lvZip, rlBackCamera, rlFrontCamera, rlRefresh, signatureView,
          tvAgreementText, tvCountry, tvCountryCode, tvCountryCodeSms, tvCurrency, tvDay,
          tvDebitCard, tvEmailMatch, tvGoBack, tvGovId, tvMobileNumbermatch, tvMonth, tvMonthCard,
          tvNext, tvOptionalCardHeader, tvPasswordMatch, tvPinMatch, tvPrevious, tvSmsInfo, tvState,
          tvUsernamematch, tvViewFees, tvYear, tvYearCard, viewLineBal, viewOptionalCard,
          webAgreementLink);
    }
    // Runs only after a break. getResourceName turns the number left in id into a readable name of
    // the form package:type/entry. For example, a missing R.id.et_cvv yields a name ending in
    // id/et_cvv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id, in lookup order, is reported, even if several are absent. Callers
    // of bind and of both inflate methods get either a fully populated binding or this exception,
    // never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
