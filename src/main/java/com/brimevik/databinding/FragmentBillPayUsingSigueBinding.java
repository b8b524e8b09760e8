/*
 * Gives typed, non-null access to every view of the bill-payment layout that carries an id, so
 * callers never look views up by hand. Callers use inflate (one or three arguments) or bind. Both
 * end in bind, which searches a root LinearLayout for each id in a fixed order and then passes all
 * the results to the private constructor. That constructor stores them in final fields. If any id
 * is absent, bind throws a NullPointerException naming the first missing resource instead of
 * returning a partly filled object. The header entry is the one exception to plain view fields: it
 * is wrapped in its own nested binding. Nothing here changes view state, so listeners, adapters
 * and content are all the caller's job after binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * the layout. The constructor is private, so instances come only from the static inflate and bind
 * methods. Fields, constructor parameters, assignments and lookups are all kept in ascending order
 * of field name. Keeping new entries in that order makes the four lists easy to match, but only
 * the constructor's parameter order affects correctness.
 */
public final class FragmentBillPayUsingSigueBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts its argument to LinearLayout before
   * storing it, so a layout whose top element is some other view type fails in bind with
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText accountNumber;

  /**
   * Many fields come in sets that share a prefix: a value or input view, a LinearLayout ending in
   * Layout, and a MyTextView ending in Text. Each member of a set is found by its own id, so
   * removing one id from the layout breaks bind for that id alone, not for the whole set.
   */
  @NonNull
  public final LinearLayout accountNumberLayout;

  @NonNull
  public final MyTextView accountNumberText;

  @NonNull
  public final MyEditText address1;

  @NonNull
  public final LinearLayout address1Layout;

  @NonNull
  public final MyEditText address2;

  @NonNull
  public final LinearLayout address2Layout;

  /**
   * Most MyTextView and MyEditText fields hold references only; the binding never reads or writes
   * their text. Any value shown in them, or taken from them, passes through the caller.
   */
  @NonNull
  public final MyTextView amountToPayText;

  /**
   * Filled from the id available_balance, not availableBalance. The field name is the camel-case
   * form of the underscore id, so a search of the layout for the field name will not find the
   * view.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView billPaymentText;

  @NonNull
  public final MyTextView billerChoice;

  @NonNull
  public final LinearLayout billerChoiceLayout;

  @NonNull
  public final MyTextView billerChoiceText;

  @NonNull
  public final MyTextView billerFee;

  @NonNull
  public final LinearLayout billerFeeLayout;

  @NonNull
  public final MyTextView billerFeeText;

  @NonNull
  public final LinearLayout billerInformationLayout;

  @NonNull
  public final MyTextView billerInstruction;

  @NonNull
  public final LinearLayout billerInstructionLayout;

  @NonNull
  public final MyTextView billerInstructionText;

  @NonNull
  public final MyTextView billerName;

  @NonNull
  public final MyEditText billerZip;

  @NonNull
  public final LinearLayout billerZipLayout;

  @NonNull
  public final MyTextView billerZipText;

  /**
   * These references point into the view tree that the root owns; the binding neither creates nor
   * releases them. As long as a binding object stays reachable, every view it names stays
   * reachable too, even after the root has been detached.
   */
  @NonNull
  public final MyEditText bothSides;

  @NonNull
  public final LinearLayout bothSidesLayout;

  @NonNull
  public final MyTextView bothSidesText;

  /**
   * The MyButton fields are btnPrevious, btnPrintReceipt, btnProcessPayment, btnSendMoney and
   * btnViewTransactionHistory. No click handling is set here, so each button does nothing on this
   * object's account until the caller attaches a listener.
   */
  @NonNull
  public final MyButton btnPrevious;

  @NonNull
  public final MyButton btnPrintReceipt;

  /**
   * Filled from the id btn_process_payment; its field name is that id in camel case, unlike the
   * neighbouring buttons, whose ids are spelled exactly like their fields.
   */
  @NonNull
  public final MyButton btnProcessPayment;

  @NonNull
  public final MyButton btnSendMoney;

  @NonNull
  public final MyButton btnViewTransactionHistory;

  /**
   * ImageView fields use the platform type directly, so bind accepts any view with this id that is
   * an ImageView or one of its subclasses.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final MyTextView cityText;

  @NonNull
  public final MyEditText confirmAccountNumber;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final LinearLayout conformAccountNumberLayout;

  @NonNull
  public final MyTextView dateOfBirth;

  @NonNull
  public final LinearLayout dateOfBirthLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final MyTextView deliveryOption;

  @NonNull
  public final MyTextView destinationAmount;

  @NonNull
  public final MyEditText firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final MyTextView firstNameText;

  @NonNull
  public final MyEditText foreignCountryIdentification;

  @NonNull
  public final LinearLayout foreignCountryIdentificationLayout;

  @NonNull
  public final MyTextView foreignCountryIdentificationText;

  /**
   * Unlike every other field, this one holds a nested InflateHeaderWithTitleBinding, not a View.
   * bind builds it from the view with id header, so the header's inner views are reached through
   * this object's own fields rather than through fields of this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout identification;

  @NonNull
  public final MyTextView identificationDeliveryDate;

  @NonNull
  public final LinearLayout identificationDeliveryDateLayout;

  @NonNull
  public final MyTextView identificationDeliveryDateText;

  @NonNull
  public final MyEditText identificationNumber;

  @NonNull
  public final LinearLayout identificationNumberLayout;

  @NonNull
  public final MyTextView identificationNumberText;

  @NonNull
  public final MyTextView identificationText;

  @NonNull
  public final MyTextView identificationVoidDate;

  @NonNull
  public final LinearLayout identificationVoidDateLayout;

  @NonNull
  public final MyTextView identificationVoidDateText;

  @NonNull
  public final MyTextView issueCountry;

  @NonNull
  public final LinearLayout issueCountryLayout;

  @NonNull
  public final MyTextView issueCountryText;

  @NonNull
  public final MyTextView issueDate;

  @NonNull
  public final LinearLayout issueDateLayout;

  @NonNull
  public final MyTextView issueDateText;

  @NonNull
  public final MyEditText issuePlace;

  @NonNull
  public final LinearLayout issuePlaceLayout;

  @NonNull
  public final MyTextView issuePlaceText;

  @NonNull
  public final MyEditText lastName;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final MyTextView lastNameText;

  /**
   * Filled from the id layout_available_balance; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final MyEditText mainCountryIdentification;

  @NonNull
  public final LinearLayout mainCountryIdentificationLayout;

  @NonNull
  public final MyTextView mainCountryIdentificationText;

  @NonNull
  public final MyTextView messageTitle;

  @NonNull
  public final MyEditText mobileNumber;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final LinearLayout moreInformationLayout;

  @NonNull
  public final MyEditText nameInAccount;

  @NonNull
  public final LinearLayout nameInAccountLayout;

  @NonNull
  public final MyTextView nameInAccountText;

  @NonNull
  public final MyEditText orderNumber;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final MyTextView orderNumberText;

  @NonNull
  public final MyTextView originAmount;

  @NonNull
  public final MyTextView payFrom;

  @NonNull
  public final LinearLayout payFromLayout;

  @NonNull
  public final MyTextView payFromText;

  /**
   * Declared as the platform CheckBox, so bind accepts a CheckBox or any subclass found under this
   * id. Its checked state is neither read nor set here.
   */
  @NonNull
  public final CheckBox payOnBehalfCheckbox;

  @NonNull
  public final MyTextView paymentFee;

  @NonNull
  public final LinearLayout paymentSuccessLayout;

  @NonNull
  public final MyEditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final MyEditText pin;

  @NonNull
  public final LinearLayout printReceipt;

  @NonNull
  public final MyTextView productTypeText;

  @NonNull
  public final MyTextView qpcText;

  /**
   * Only the RecyclerView reference is held. No adapter or layout manager is set here, so the list
   * shows nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView ruleList;

  /**
   * Bound as a NestedScrollView, which is the AndroidX scrolling container, not the platform
   * ScrollView. A plain ScrollView placed under this id would fail bind's typed assignment with
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * A platform AutoCompleteTextView, not one of the custom My types. No adapter is attached here,
   * so no suggestions appear until the caller sets one.
   */
  @NonNull
  public final AutoCompleteTextView searchBillerName;

  @NonNull
  public final LinearLayout searchBillerNameLayout;

  @NonNull
  public final MyEditText securityNumber;

  @NonNull
  public final LinearLayout securityNumberLayout;

  @NonNull
  public final MyTextView selectCategory;

  @NonNull
  public final ImageView selectCategoryImage;

  @NonNull
  public final LinearLayout selectCategoryLayout;

  @NonNull
  public final MyEditText selectCity;

  @NonNull
  public final LinearLayout selectCityLayout;

  @NonNull
  public final ImageView selectIdentificationImage;

  @NonNull
  public final LinearLayout selectIdentificationLayout;

  @NonNull
  public final MyTextView selectIdentificationType;

  @NonNull
  public final MyTextView selectOccupation;

  @NonNull
  public final ImageView selectOccupationImage;

  @NonNull
  public final LinearLayout selectOccupationLayout;

  @NonNull
  public final MyTextView selectProductType;

  @NonNull
  public final ImageView selectProductTypeImage;

  @NonNull
  public final LinearLayout selectProductTypeLayout;

  @NonNull
  public final MyTextView selectQpcCode;

  @NonNull
  public final ImageView selectQpcCodeImage;

  @NonNull
  public final LinearLayout selectQpcCodeLayout;

  @NonNull
  public final MyTextView selectState;

  @NonNull
  public final LinearLayout selectStateLayout;

  @NonNull
  public final MyTextView selectSubCategory;

  @NonNull
  public final ImageView selectSubCategoryImage;

  @NonNull
  public final LinearLayout selectSubCategoryLayout;

  @NonNull
  public final ImageView slectStateImage;

  @NonNull
  public final MyTextView spaceView;

  @NonNull
  public final MyTextView stateText;

  @NonNull
  public final MyTextView total;

  @NonNull
  public final MyEditText usd;

  @NonNull
  public final LinearLayout usdLayout;

  /**
   * The WebView already exists once the layout is inflated; bind only finds it. Settings, clients
   * and any loading of content are left entirely to the caller.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout yourPinLayout;

  @NonNull
  public final MyTextView yourPinText;

  @NonNull
  public final MyEditText zip;

  @NonNull
  public final LinearLayout zipLayout;

  /**
   * Does nothing but store its arguments, and is private, so every instance comes from bind, which
   * has already checked that each argument is non-null. Arguments are positional and many share a
   * type. Swapping two MyTextView or LinearLayout arguments would still compile but would wire the
   * fields to the wrong views. Adding a view therefore means changing the field list, this
   * parameter list, the assignments and the call in bind, all in the same order.
   */
  private FragmentBillPayUsingSigueBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText accountNumber, @NonNull LinearLayout accountNumberLayout,
      @NonNull MyTextView accountNumberText, @NonNull MyEditText address1,
      @NonNull LinearLayout address1Layout, @NonNull MyEditText address2,
      @NonNull LinearLayout address2Layout, @NonNull MyTextView amountToPayText,
      @NonNull MyTextView availableBalance, @NonNull MyTextView billPaymentText,
      @NonNull MyTextView billerChoice, @NonNull LinearLayout billerChoiceLayout,
      @NonNull MyTextView billerChoiceText, @NonNull MyTextView billerFee,
      @NonNull LinearLayout billerFeeLayout, @NonNull MyTextView billerFeeText,
      @NonNull LinearLayout billerInformationLayout, @NonNull MyTextView billerInstruction,
      @NonNull LinearLayout billerInstructionLayout, @NonNull MyTextView billerInstructionText,
      @NonNull MyTextView billerName, @NonNull MyEditText billerZip,
      @NonNull LinearLayout billerZipLayout, @NonNull MyTextView billerZipText,
      @NonNull MyEditText bothSides, @NonNull LinearLayout bothSidesLayout,
      @NonNull MyTextView bothSidesText, @NonNull MyButton btnPrevious,
      @NonNull MyButton btnPrintReceipt, @NonNull MyButton btnProcessPayment,
      @NonNull MyButton btnSendMoney, @NonNull MyButton btnViewTransactionHistory,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull MyTextView cityText, @NonNull MyEditText confirmAccountNumber,
      @NonNull LinearLayout confirmationLayout,
      @NonNull LinearLayout conformAccountNumberLayout, @NonNull MyTextView dateOfBirth,
      @NonNull LinearLayout dateOfBirthLayout, @NonNull LinearLayout defaultLayout,
      @NonNull MyTextView deliveryOption, @NonNull MyTextView destinationAmount,
      @NonNull MyEditText firstName, @NonNull LinearLayout firstNameLayout,
      @NonNull MyTextView firstNameText, @NonNull MyEditText foreignCountryIdentification,
      @NonNull LinearLayout foreignCountryIdentificationLayout,
      @NonNull MyTextView foreignCountryIdentificationText,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout identification,
      @NonNull MyTextView identificationDeliveryDate,
      @NonNull LinearLayout identificationDeliveryDateLayout,
      @NonNull MyTextView identificationDeliveryDateText,
      @NonNull MyEditText identificationNumber,
      @NonNull LinearLayout identificationNumberLayout,
      @NonNull MyTextView identificationNumberText, @NonNull MyTextView identificationText,
      @NonNull MyTextView identificationVoidDate,
      @NonNull LinearLayout identificationVoidDateLayout,
      @NonNull MyTextView identificationVoidDateText, @NonNull MyTextView issueCountry,
      @NonNull LinearLayout issueCountryLayout, @NonNull MyTextView issueCountryText,
      @NonNull MyTextView issueDate, @NonNull LinearLayout issueDateLayout,
      @NonNull MyTextView issueDateText, @NonNull MyEditText issuePlace,
      @NonNull LinearLayout issuePlaceLayout, @NonNull MyTextView issuePlaceText,
      @NonNull MyEditText lastName, @NonNull LinearLayout lastNameLayout,
      @NonNull MyTextView lastNameText, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull MyEditText mainCountryIdentification,
      @NonNull LinearLayout mainCountryIdentificationLayout,
      @NonNull MyTextView mainCountryIdentificationText, @NonNull MyTextView messageTitle,
      @NonNull MyEditText mobileNumber, @NonNull LinearLayout mobileNumberLayout,
      @NonNull LinearLayout moreInformationLayout, @NonNull MyEditText nameInAccount,
      @NonNull LinearLayout nameInAccountLayout, @NonNull MyTextView nameInAccountText,
      @NonNull MyEditText orderNumber, @NonNull LinearLayout orderNumberLayout,
      @NonNull MyTextView orderNumberText, @NonNull MyTextView originAmount,
      @NonNull MyTextView payFrom, @NonNull LinearLayout payFromLayout,
      @NonNull MyTextView payFromText, @NonNull CheckBox payOnBehalfCheckbox,
      @NonNull MyTextView paymentFee, @NonNull LinearLayout paymentSuccessLayout,
      @NonNull MyEditText phone, @NonNull LinearLayout phoneLayout, @NonNull MyEditText pin,
      @NonNull LinearLayout printReceipt, @NonNull MyTextView productTypeText,
      @NonNull MyTextView qpcText, @NonNull RecyclerView ruleList,
      @NonNull NestedScrollView scrollview, @NonNull AutoCompleteTextView searchBillerName,
      @NonNull LinearLayout searchBillerNameLayout, @NonNull MyEditText securityNumber,
      @NonNull LinearLayout securityNumberLayout, @NonNull MyTextView selectCategory,
      @NonNull ImageView selectCategoryImage, @NonNull LinearLayout selectCategoryLayout,
      @NonNull MyEditText selectCity, @NonNull LinearLayout selectCityLayout,
      @NonNull ImageView selectIdentificationImage,
      @NonNull LinearLayout selectIdentificationLayout,
      @NonNull MyTextView selectIdentificationType, @NonNull MyTextView selectOccupation,
      @NonNull ImageView selectOccupationImage, @NonNull LinearLayout selectOccupationLayout,
      @NonNull MyTextView selectProductType, @NonNull ImageView selectProductTypeImage,
      @NonNull LinearLayout selectProductTypeLayout, @NonNull MyTextView selectQpcCode,
      @NonNull ImageView selectQpcCodeImage, @NonNull LinearLayout selectQpcCodeLayout,
      @NonNull MyTextView selectState, @NonNull LinearLayout selectStateLayout,
      @NonNull MyTextView selectSubCategory, @NonNull ImageView selectSubCategoryImage,
      @NonNull LinearLayout selectSubCategoryLayout, @NonNull ImageView slectStateImage,
      @NonNull MyTextView spaceView, @NonNull MyTextView stateText, @NonNull MyTextView total,
      @NonNull MyEditText usd, @NonNull LinearLayout usdLayout, @NonNull WebView webView,
      @NonNull LinearLayout yourPinLayout, @NonNull MyTextView yourPinText,
      @NonNull MyEditText zip, @NonNull LinearLayout zipLayout) {
    // Stored exactly as bind passed it. getRoot returns this same object, and each field below
    // refers either to this root or to a view somewhere beneath it, as found by findViewById.
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberText = accountNumberText;
    this.address1 = address1;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2Layout = address2Layout;
    this.amountToPayText = amountToPayText;
    this.availableBalance = availableBalance;
    this.billPaymentText = billPaymentText;
    this.billerChoice = billerChoice;
    this.billerChoiceLayout = billerChoiceLayout;
    this.billerChoiceText = billerChoiceText;
    this.billerFee = billerFee;
    this.billerFeeLayout = billerFeeLayout;
    this.billerFeeText = billerFeeText;
    this.billerInformationLayout = billerInformationLayout;
    this.billerInstruction = billerInstruction;
    this.billerInstructionLayout = billerInstructionLayout;
    this.billerInstructionText = billerInstructionText;
    this.billerName = billerName;
    this.billerZip = billerZip;
    this.billerZipLayout = billerZipLayout;
    this.billerZipText = billerZipText;
    this.bothSides = bothSides;
    this.bothSidesLayout = bothSidesLayout;
    this.bothSidesText = bothSidesText;
    this.btnPrevious = btnPrevious;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnProcessPayment = btnProcessPayment;
    this.btnSendMoney = btnSendMoney;
    this.btnViewTransactionHistory = btnViewTransactionHistory;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.cityText = cityText;
    this.confirmAccountNumber = confirmAccountNumber;
    this.confirmationLayout = confirmationLayout;
    this.conformAccountNumberLayout = conformAccountNumberLayout;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.defaultLayout = defaultLayout;
    this.deliveryOption = deliveryOption;
    this.destinationAmount = destinationAmount;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.foreignCountryIdentification = foreignCountryIdentification;
    this.foreignCountryIdentificationLayout = foreignCountryIdentificationLayout;
    this.foreignCountryIdentificationText = foreignCountryIdentificationText;
    // Receives the nested binding that bind built from the header view. The raw header View itself
    // is not kept on this object; it is reachable only through that nested binding.
    this.header = header;
    this.identification = identification;
    this.identificationDeliveryDate = identificationDeliveryDate;
    this.identificationDeliveryDateLayout = identificationDeliveryDateLayout;
    this.identificationDeliveryDateText = identificationDeliveryDateText;
    this.identificationNumber = identificationNumber;
    this.identificationNumberLayout = identificationNumberLayout;
    this.identificationNumberText = identificationNumberText;
    this.identificationText = identificationText;
    this.identificationVoidDate = identificationVoidDate;
    this.identificationVoidDateLayout = identificationVoidDateLayout;
    this.identificationVoidDateText = identificationVoidDateText;
    this.issueCountry = issueCountry;
    this.issueCountryLayout = issueCountryLayout;
    this.issueCountryText = issueCountryText;
    this.issueDate = issueDate;
    this.issueDateLayout = issueDateLayout;
    this.issueDateText = issueDateText;
    this.issuePlace = issuePlace;
    this.issuePlaceLayout = issuePlaceLayout;
    this.issuePlaceText = issuePlaceText;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.mainCountryIdentification = mainCountryIdentification;
    this.mainCountryIdentificationLayout = mainCountryIdentificationLayout;
    this.mainCountryIdentificationText = mainCountryIdentificationText;
    this.messageTitle = messageTitle;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.moreInformationLayout = moreInformationLayout;
    this.nameInAccount = nameInAccount;
    this.nameInAccountLayout = nameInAccountLayout;
    this.nameInAccountText = nameInAccountText;
    this.orderNumber = orderNumber;
    this.orderNumberLayout = orderNumberLayout;
    this.orderNumberText = orderNumberText;
    this.originAmount = originAmount;
    this.payFrom = payFrom;
    this.payFromLayout = payFromLayout;
    this.payFromText = payFromText;
    this.payOnBehalfCheckbox = payOnBehalfCheckbox;
    this.paymentFee = paymentFee;
    this.paymentSuccessLayout = paymentSuccessLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.pin = pin;
    this.printReceipt = printReceipt;
    this.productTypeText = productTypeText;
    this.qpcText = qpcText;
    this.ruleList = ruleList;
    this.scrollview = scrollview;
    this.searchBillerName = searchBillerName;
    this.searchBillerNameLayout = searchBillerNameLayout;
    this.securityNumber = securityNumber;
    this.securityNumberLayout = securityNumberLayout;
    this.selectCategory = selectCategory;
    this.selectCategoryImage = selectCategoryImage;
    this.selectCategoryLayout = selectCategoryLayout;
    this.selectCity = selectCity;
    this.selectCityLayout = selectCityLayout;
    this.selectIdentificationImage = selectIdentificationImage;
    this.selectIdentificationLayout = selectIdentificationLayout;
    this.selectIdentificationType = selectIdentificationType;
    this.selectOccupation = selectOccupation;
    this.selectOccupationImage = selectOccupationImage;
    this.selectOccupationLayout = selectOccupationLayout;
    this.selectProductType = selectProductType;
    this.selectProductTypeImage = selectProductTypeImage;
    this.selectProductTypeLayout = selectProductTypeLayout;
    this.selectQpcCode = selectQpcCode;
    this.selectQpcCodeImage = selectQpcCodeImage;
    this.selectQpcCodeLayout = selectQpcCodeLayout;
    this.selectState = selectState;
    this.selectStateLayout = selectStateLayout;
    this.selectSubCategory = selectSubCategory;
    this.selectSubCategoryImage = selectSubCategoryImage;
    this.selectSubCategoryLayout = selectSubCategoryLayout;
    this.slectStateImage = slectStateImage;
    this.spaceView = spaceView;
    this.stateText = stateText;
    this.total = total;
    this.usd = usd;
    this.usdLayout = usdLayout;
    this.webView = webView;
    this.yourPinLayout = yourPinLayout;
    this.yourPinText = yourPinText;
    this.zip = zip;
    this.zipLayout = zipLayout;
  }

  /**
   * Returns the root passed to bind. When inflate ran with attachToParent true, this view is
   * already a child of that parent; in every other case the caller must place it in a hierarchy,
   * or hand it to whatever code expects the content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared to return LinearLayout instead of View, which narrows the ViewBinding return type
    // and spares callers a cast when they need LinearLayout methods.
    return rootView;
  }

  /**
   * Convenience overload with no parent. The inflater receives a null root, so the layout_
   * attributes on the layout's top element are not turned into LayoutParams. The returned root is
   * detached, and its parameters are set only when the caller adds it to a parent.
   */
  @NonNull
  public static FragmentBillPayUsingSigueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here keeps the null parent out of the attach step, which would otherwise be
    // dereferenced in the three-argument method.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If parent is non-null, it lets the
   * inflater build LayoutParams of the right type for that parent even though the inflater never
   * attaches the view.
   */
  @NonNull
  public static FragmentBillPayUsingSigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top element rather than
    // parent. bind needs that element, because it casts it to LinearLayout and searches beneath
    // it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_bill_pay_using_sigue, parent, false);
    // With attachToParent true and parent null, addView is called on null and throws
    // NullPointerException before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. If a required view is missing, bind throws, but by then
    // the inflated root has already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any View, including one inflated elsewhere, provided it is a LinearLayout and has
   * every required id somewhere in its subtree. Each lookup walks the tree again, so the cost
   * grows with the number of views. Every call builds a new object, so two calls on one root give
   * two bindings that point at the same views.
   */
  @NonNull
  public static FragmentBillPayUsingSigueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // The labelled block lets each failed check jump with break straight to the error report after
    // the block; reaching the return inside means every lookup succeeded. The label missingId and
    // the String variable of the same name below live in separate Java namespaces and do not
    // clash.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds the id of the view
      // that came back null. If a view with this id exists but is not a MyEditText, the assignment
      // to the typed local throws ClassCastException, which escapes bind without going through the
      // missing-id report.
      id = R.id.accountNumber;
      MyEditText accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      // findViewById checks the root itself and then its descendants depth-first, returning the
      // first match. If the layout reused an id, only the first view found is bound, and it is
      // bound without any warning.
      id = R.id.accountNumberLayout;
      LinearLayout accountNumberLayout = rootView.findViewById(id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.accountNumberText;
      MyTextView accountNumberText = rootView.findViewById(id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.address1;
      MyEditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1Layout;
      LinearLayout address1Layout = rootView.findViewById(id);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address2;
      MyEditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2Layout;
      LinearLayout address2Layout = rootView.findViewById(id);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.amountToPayText;
      MyTextView amountToPayText = rootView.findViewById(id);
      if (amountToPayText == null) {
        break missingId;
      }

      // The id is available_balance, while the local and the field are named availableBalance.
      // Renaming the id in the layout means changing this R reference too, otherwise compilation
      // fails.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      // Example of the fixed order: if both billPaymentText and zip were absent, the break here
      // ends the search, and only billPaymentText is named in the exception. A maintainer fixing
      // that must rerun bind to discover the next missing id.
      id = R.id.billPaymentText;
      MyTextView billPaymentText = rootView.findViewById(id);
      if (billPaymentText == null) {
        break missingId;
      }

      id = R.id.billerChoice;
      MyTextView billerChoice = rootView.findViewById(id);
      if (billerChoice == null) {
        break missingId;
      }

      id = R.id.billerChoiceLayout;
      LinearLayout billerChoiceLayout = rootView.findViewById(id);
      if (billerChoiceLayout == null) {
        break missingId;
      }

      id = R.id.billerChoiceText;
      MyTextView billerChoiceText = rootView.findViewById(id);
      if (billerChoiceText == null) {
        break missingId;
      }

      id = R.id.billerFee;
      MyTextView billerFee = rootView.findViewById(id);
      if (billerFee == null) {
        break missingId;
      }

      id = R.id.billerFeeLayout;
      LinearLayout billerFeeLayout = rootView.findViewById(id);
      if (billerFeeLayout == null) {
        break missingId;
      }

      id = R.id.billerFeeText;
      MyTextView billerFeeText = rootView.findViewById(id);
      if (billerFeeText == null) {
        break missingId;
      }

      id = R.id.billerInformationLayout;
      LinearLayout billerInformationLayout = rootView.findViewById(id);
      if (billerInformationLayout == null) {
        break missingId;
      }

      id = R.id.billerInstruction;
      MyTextView billerInstruction = rootView.findViewById(id);
      if (billerInstruction == null) {
        break missingId;
      }

      id = R.id.billerInstructionLayout;
      LinearLayout billerInstructionLayout = rootView.findViewById(id);
      if (billerInstructionLayout == null) {
        break missingId;
      }

      id = R.id.billerInstructionText;
      MyTextView billerInstructionText = rootView.findViewById(id);
      if (billerInstructionText == null) {
        break missingId;
      }

      id = R.id.billerName;
      MyTextView billerName = rootView.findViewById(id);
      if (billerName == null) {
        break missingId;
      }

      id = R.id.billerZip;
      MyEditText billerZip = rootView.findViewById(id);
      if (billerZip == null) {
        break missingId;
      }

      id = R.id.billerZipLayout;
      LinearLayout billerZipLayout = rootView.findViewById(id);
      if (billerZipLayout == null) {
        break missingId;
      }

      id = R.id.billerZipText;
      MyTextView billerZipText = rootView.findViewById(id);
      if (billerZipText == null) {
        break missingId;
      }

      id = R.id.bothSides;
      MyEditText bothSides = rootView.findViewById(id);
      if (bothSides == null) {
        break missingId;
      }

      id = R.id.bothSidesLayout;
      LinearLayout bothSidesLayout = rootView.findViewById(id);
      if (bothSidesLayout == null) {
        break missingId;
      }

      id = R.id.bothSidesText;
      MyTextView bothSidesText = rootView.findViewById(id);
      if (bothSidesText == null) {
        break missingId;
      }

      // MyButton lookups follow the same pattern as the others. A view under this id that is not a
      // MyButton fails the typed assignment with ClassCastException instead of taking the
      // missing-id path.
      id = R.id.btnPrevious;
      MyButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnPrintReceipt;
      MyButton btnPrintReceipt = rootView.findViewById(id);
      if (btnPrintReceipt == null) {
        break missingId;
      }

      // The lookup uses the underscore id btn_process_payment, and the field takes its camel-case
      // form.
      id = R.id.btn_process_payment;
      MyButton btnProcessPayment = rootView.findViewById(id);
      if (btnProcessPayment == null) {
        break missingId;
      }

      id = R.id.btnSendMoney;
      MyButton btnSendMoney = rootView.findViewById(id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btnViewTransactionHistory;
      MyButton btnViewTransactionHistory = rootView.findViewById(id);
      if (btnViewTransactionHistory == null) {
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

      id = R.id.cityText;
      MyTextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.confirmAccountNumber;
      MyEditText confirmAccountNumber = rootView.findViewById(id);
      if (confirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = rootView.findViewById(id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.conformAccountNumberLayout;
      LinearLayout conformAccountNumberLayout = rootView.findViewById(id);
      if (conformAccountNumberLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      MyTextView dateOfBirth = rootView.findViewById(id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLayout;
      LinearLayout dateOfBirthLayout = rootView.findViewById(id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.deliveryOption;
      MyTextView deliveryOption = rootView.findViewById(id);
      if (deliveryOption == null) {
        break missingId;
      }

      id = R.id.destinationAmount;
      MyTextView destinationAmount = rootView.findViewById(id);
      if (destinationAmount == null) {
        break missingId;
      }

      id = R.id.firstName;
      MyEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      LinearLayout firstNameLayout = rootView.findViewById(id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      MyTextView firstNameText = rootView.findViewById(id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.foreignCountryIdentification;
      MyEditText foreignCountryIdentification = rootView.findViewById(id);
      if (foreignCountryIdentification == null) {
        break missingId;
      }

      id = R.id.foreignCountryIdentificationLayout;
      LinearLayout foreignCountryIdentificationLayout = rootView.findViewById(id);
      if (foreignCountryIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.foreignCountryIdentificationText;
      MyTextView foreignCountryIdentificationText = rootView.findViewById(id);
      if (foreignCountryIdentificationText == null) {
        break missingId;
      }

      // Declared as plain View because here only its presence matters; the types of its children
      // are checked by the nested bind below.
      id = R.id.header;
      View header = rootView.findViewById(id);
      // A null header ends binding here with header as the reported id, so the nested bind is
      // never called on null.
      if (header == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. If the nested bind throws, the views after header are
      // never searched, and the exception passes out of this method unchanged instead of as this
      // method's missing-id message.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.identification;
      LinearLayout identification = rootView.findViewById(id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDate;
      MyTextView identificationDeliveryDate = rootView.findViewById(id);
      if (identificationDeliveryDate == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateLayout;
      LinearLayout identificationDeliveryDateLayout = rootView.findViewById(id);
      if (identificationDeliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateText;
      MyTextView identificationDeliveryDateText = rootView.findViewById(id);
      if (identificationDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.identificationNumber;
      MyEditText identificationNumber = rootView.findViewById(id);
      if (identificationNumber == null) {
        break missingId;
      }

      id = R.id.identificationNumberLayout;
      LinearLayout identificationNumberLayout = rootView.findViewById(id);
      if (identificationNumberLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberText;
      MyTextView identificationNumberText = rootView.findViewById(id);
      if (identificationNumberText == null) {
        break missingId;
      }

      id = R.id.identificationText;
      MyTextView identificationText = rootView.findViewById(id);
      if (identificationText == null) {
        break missingId;
      }

      id = R.id.identificationVoidDate;
      MyTextView identificationVoidDate = rootView.findViewById(id);
      if (identificationVoidDate == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateLayout;
      LinearLayout identificationVoidDateLayout = rootView.findViewById(id);
      if (identificationVoidDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateText;
      MyTextView identificationVoidDateText = rootView.findViewById(id);
      if (identificationVoidDateText == null) {
        break missingId;
      }

      id = R.id.issueCountry;
      MyTextView issueCountry = rootView.findViewById(id);
      if (issueCountry == null) {
        break missingId;
      }

      id = R.id.issueCountryLayout;
      LinearLayout issueCountryLayout = rootView.findViewById(id);
      if (issueCountryLayout == null) {
        break missingId;
      }

      id = R.id.issueCountryText;
      MyTextView issueCountryText = rootView.findViewById(id);
      if (issueCountryText == null) {
        break missingId;
      }

      id = R.id.issueDate;
      MyTextView issueDate = rootView.findViewById(id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issueDateLayout;
      LinearLayout issueDateLayout = rootView.findViewById(id);
      if (issueDateLayout == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      MyTextView issueDateText = rootView.findViewById(id);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.issuePlace;
      MyEditText issuePlace = rootView.findViewById(id);
      if (issuePlace == null) {
        break missingId;
      }

      id = R.id.issuePlaceLayout;
      LinearLayout issuePlaceLayout = rootView.findViewById(id);
      if (issuePlaceLayout == null) {
        break missingId;
      }

      id = R.id.issuePlaceText;
      MyTextView issuePlaceText = rootView.findViewById(id);
      if (issuePlaceText == null) {
        break missingId;
      }

      id = R.id.lastName;
      MyEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      LinearLayout lastNameLayout = rootView.findViewById(id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      MyTextView lastNameText = rootView.findViewById(id);
      if (lastNameText == null) {
        break missingId;
      }

      // The id is layout_available_balance, not the field name; this is one of three lookups here
      // whose R id uses underscores.
      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.mainCountryIdentification;
      MyEditText mainCountryIdentification = rootView.findViewById(id);
      if (mainCountryIdentification == null) {
        break missingId;
      }

      id = R.id.mainCountryIdentificationLayout;
      LinearLayout mainCountryIdentificationLayout = rootView.findViewById(id);
      if (mainCountryIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.mainCountryIdentificationText;
      MyTextView mainCountryIdentificationText = rootView.findViewById(id);
      if (mainCountryIdentificationText == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      MyTextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      MyEditText mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberLayout;
      LinearLayout mobileNumberLayout = rootView.findViewById(id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.moreInformationLayout;
      LinearLayout moreInformationLayout = rootView.findViewById(id);
      if (moreInformationLayout == null) {
        break missingId;
      }

      id = R.id.nameInAccount;
      MyEditText nameInAccount = rootView.findViewById(id);
      if (nameInAccount == null) {
        break missingId;
      }

      id = R.id.nameInAccountLayout;
      LinearLayout nameInAccountLayout = rootView.findViewById(id);
      if (nameInAccountLayout == null) {
        break missingId;
      }

      id = R.id.nameInAccountText;
      MyTextView nameInAccountText = rootView.findViewById(id);
      if (nameInAccountText == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      MyEditText orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberLayout;
      LinearLayout orderNumberLayout = rootView.findViewById(id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      MyTextView orderNumberText = rootView.findViewById(id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.originAmount;
      MyTextView originAmount = rootView.findViewById(id);
      if (originAmount == null) {
        break missingId;
      }

      id = R.id.payFrom;
      MyTextView payFrom = rootView.findViewById(id);
      if (payFrom == null) {
        break missingId;
      }

      id = R.id.payFromLayout;
      LinearLayout payFromLayout = rootView.findViewById(id);
      if (payFromLayout == null) {
        break missingId;
      }

      id = R.id.payFromText;
      MyTextView payFromText = rootView.findViewById(id);
      if (payFromText == null) {
        break missingId;
      }

      // The one CheckBox in the layout; a non-CheckBox view under this id fails the typed
      // assignment with ClassCastException.
      id = R.id.payOnBehalfCheckbox;
      CheckBox payOnBehalfCheckbox = rootView.findViewById(id);
      if (payOnBehalfCheckbox == null) {
        break missingId;
      }

      id = R.id.paymentFee;
      MyTextView paymentFee = rootView.findViewById(id);
      if (paymentFee == null) {
        break missingId;
      }

      id = R.id.paymentSuccessLayout;
      LinearLayout paymentSuccessLayout = rootView.findViewById(id);
      if (paymentSuccessLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      MyEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      MyEditText pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.printReceipt;
      LinearLayout printReceipt = rootView.findViewById(id);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.productTypeText;
      MyTextView productTypeText = rootView.findViewById(id);
      if (productTypeText == null) {
        break missingId;
      }

      id = R.id.qpcText;
      MyTextView qpcText = rootView.findViewById(id);
      if (qpcText == null) {
        break missingId;
      }

      // Any RecyclerView subclass passes here, since the local is typed as RecyclerView.
      id = R.id.ruleList;
      RecyclerView ruleList = rootView.findViewById(id);
      if (ruleList == null) {
        break missingId;
      }

      // Requires the AndroidX NestedScrollView or one of its subclasses; a platform ScrollView
      // under this id fails the typed assignment with ClassCastException.
      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // An EditText or a custom text view under this id would fail the typed assignment unless it
      // is an AutoCompleteTextView or a subclass of one.
      id = R.id.searchBillerName;
      AutoCompleteTextView searchBillerName = rootView.findViewById(id);
      if (searchBillerName == null) {
        break missingId;
      }

      id = R.id.searchBillerNameLayout;
      LinearLayout searchBillerNameLayout = rootView.findViewById(id);
      if (searchBillerNameLayout == null) {
        break missingId;
      }

      id = R.id.securityNumber;
      MyEditText securityNumber = rootView.findViewById(id);
      if (securityNumber == null) {
        break missingId;
      }

      id = R.id.securityNumberLayout;
      LinearLayout securityNumberLayout = rootView.findViewById(id);
      if (securityNumberLayout == null) {
        break missingId;
      }

      id = R.id.selectCategory;
      MyTextView selectCategory = rootView.findViewById(id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.selectCategoryImage;
      ImageView selectCategoryImage = rootView.findViewById(id);
      if (selectCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectCategoryLayout;
      LinearLayout selectCategoryLayout = rootView.findViewById(id);
      if (selectCategoryLayout == null) {
        break missingId;
      }

      id = R.id.selectCity;
      MyEditText selectCity = rootView.findViewById(id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.selectCityLayout;
      LinearLayout selectCityLayout = rootView.findViewById(id);
      if (selectCityLayout == null) {
        break missingId;
      }

      id = R.id.selectIdentificationImage;
      ImageView selectIdentificationImage = rootView.findViewById(id);
      if (selectIdentificationImage == null) {
        break missingId;
      }

      id = R.id.selectIdentificationLayout;
      LinearLayout selectIdentificationLayout = rootView.findViewById(id);
      if (selectIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.selectIdentificationType;
      MyTextView selectIdentificationType = rootView.findViewById(id);
      if (selectIdentificationType == null) {
        break missingId;
      }

      id = R.id.selectOccupation;
      MyTextView selectOccupation = rootView.findViewById(id);
      if (selectOccupation == null) {
        break missingId;
      }

      id = R.id.selectOccupationImage;
      ImageView selectOccupationImage = rootView.findViewById(id);
      if (selectOccupationImage == null) {
        break missingId;
      }

      id = R.id.selectOccupationLayout;
      LinearLayout selectOccupationLayout = rootView.findViewById(id);
      if (selectOccupationLayout == null) {
        break missingId;
      }

      id = R.id.selectProductType;
      MyTextView selectProductType = rootView.findViewById(id);
      if (selectProductType == null) {
        break missingId;
      }

      id = R.id.selectProductTypeImage;
      ImageView selectProductTypeImage = rootView.findViewById(id);
      if (selectProductTypeImage == null) {
        break missingId;
      }

      id = R.id.selectProductTypeLayout;
      LinearLayout selectProductTypeLayout = rootView.findViewById(id);
      if (selectProductTypeLayout == null) {
        break missingId;
      }

      id = R.id.selectQpcCode;
      MyTextView selectQpcCode = rootView.findViewById(id);
      if (selectQpcCode == null) {
        break missingId;
      }

      id = R.id.selectQpcCodeImage;
      ImageView selectQpcCodeImage = rootView.findViewById(id);
      if (selectQpcCodeImage == null) {
        break missingId;
      }

      id = R.id.selectQpcCodeLayout;
      LinearLayout selectQpcCodeLayout = rootView.findViewById(id);
      if (selectQpcCodeLayout == null) {
        break missingId;
      }

      id = R.id.selectState;
      MyTextView selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.selectStateLayout;
      LinearLayout selectStateLayout = rootView.findViewById(id);
      if (selectStateLayout == null) {
        break missingId;
      }

      id = R.id.selectSubCategory;
      MyTextView selectSubCategory = rootView.findViewById(id);
      if (selectSubCategory == null) {
        break missingId;
      }

      id = R.id.selectSubCategoryImage;
      ImageView selectSubCategoryImage = rootView.findViewById(id);
      if (selectSubCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectSubCategoryLayout;
      LinearLayout selectSubCategoryLayout = rootView.findViewById(id);
      if (selectSubCategoryLayout == null) {
        break missingId;
      }

      // The field name and the R id are spelled the same way, so a change to either one must be
      // made to both.
      id = R.id.slectStateImage;
      ImageView slectStateImage = rootView.findViewById(id);
      if (slectStateImage == null) {
        break missingId;
      }

      id = R.id.spaceView;
      MyTextView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.stateText;
      MyTextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.total;
      MyTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.usd;
      MyEditText usd = rootView.findViewById(id);
      if (usd == null) {
        break missingId;
      }

      id = R.id.usdLayout;
      LinearLayout usdLayout = rootView.findViewById(id);
      if (usdLayout == null) {
        break missingId;
      }

      // Only finds the WebView that inflation has already created; nothing is loaded or configured
      // at this step.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yourPinLayout;
      LinearLayout yourPinLayout = rootView.findViewById(id);
      if (yourPinLayout == null) {
        break missingId;
      }

      id = R.id.yourPinText;
      MyTextView yourPinText = rootView.findViewById(id);
      if (yourPinText == null) {
        break missingId;
      }

      id = R.id.zip;
      MyEditText zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // Last check before construction. Passing it means all the lookups above returned non-null
      // views of the expected types.
      id = R.id.zipLayout;
      LinearLayout zipLayout = rootView.findViewById(id);
      if (zipLayout == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast assumes the top element is a LinearLayout; a
      // different root type throws ClassCastException here, even though every child view was
      // found. Arguments must keep the constructor's parameter order exactly, and header's slot
      // takes binding_header, not the raw header view.
      return new FragmentBillPayUsingSigueBinding((LinearLayout) rootView, accountNumber,
          accountNumberLayout, accountNumberText, address1, address1Layout, address2,
          address2Layout, amountToPayText, availableBalance, billPaymentText, billerChoice,
          billerChoiceLayout, billerChoiceText, billerFee, billerFeeLayout, billerFeeText,
          billerInformationLayout, billerInstruction, billerInstructionLayout,
          billerInstructionText, billerName, billerZip, billerZipLayout, billerZipText, bothSides,
          bothSidesLayout, bothSidesText, btnPrevious, btnPrintReceipt, btnProcessPayment,
          btnSendMoney, btnViewTransactionHistory, checkImage, checkImageLayout, cityText,
          confirmAccountNumber, confirmationLayout, conformAccountNumberLayout, dateOfBirth,
          dateOfBirthLayout, defaultLayout, deliveryOption, destinationAmount, firstName,
          firstNameLayout, firstNameText, foreignCountryIdentification,
          foreignCountryIdentificationLayout, foreignCountryIdentificationText, binding_header,
          identification, identificationDeliveryDate, identificationDeliveryDateLayout,
          identificationDeliveryDateText, identificationNumber, identificationNumberLayout,
          identificationNumberText, identificationText, identificationVoidDate,
          identificationVoidDateLayout, identificationVoidDateText, issueCountry,
          issueCountryLayout, issueCountryText, issueDate, issueDateLayout, issueDateText,
          issuePlace, issuePlaceLayout, issuePlaceText, lastName, lastNameLayout, lastNameText,
          layoutAvailableBalance, mainCountryIdentification, mainCountryIdentificationLayout,
          mainCountryIdentificationText, messageTitle, mobileNumber, mobileNumberLayout,
          moreInformationLayout, nameInAccount, nameInAccountLayout, nameInAccountText, orderNumber,
          orderNumberLayout, orderNumberText, originAmount, payFrom, payFromLayout, payFromText,
          payOnBehalfCheckbox, paymentFee, paymentSuccessLayout, phone, phoneLayout, pin,
          printReceipt, productTypeText, qpcText, ruleList, scrollview, searchBillerName,
          searchBillerNameLayout, securityNumber, securityNumberLayout, selectCategory,
          selectCategoryImage, selectCategoryLayout, selectCity, selectCityLayout,
          selectIdentificationImage, selectIdentificationLayout, selectIdentificationType,
          selectOccupation, selectOccupationImage, selectOccupationLayout, selectProductType,
          selectProductTypeImage, selectProductTypeLayout, selectQpcCode, selectQpcCodeImage,
          selectQpcCodeLayout, selectState, selectStateLayout, selectSubCategory,
          selectSubCategoryImage, selectSubCategoryLayout, slectStateImage, spaceView, stateText,
          total, usd, usdLayout, webView, yourPinLayout, yourPinText, zip, zipLayout);
    }
    // Reached only through a break, with id set to the view that was null. getResourceName returns
    // the full package:type/entry form, which names the missing view more clearly than its numeric
    // value would. It throws Resources.NotFoundException if the id is unknown to these resources,
    // and that exception would then replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with missing fields.
    // Callers that want to tolerate an incomplete layout would have to catch NullPointerException
    // around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
