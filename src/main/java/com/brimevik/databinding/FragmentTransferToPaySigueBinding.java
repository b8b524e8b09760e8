/*
 * Holds typed references to the views of one layout so calling code can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required view by id in a fixed order, stops at the first one absent from the tree and throws
 * with that id's resource name. Only when all are present does it call the private constructor.
 * The resulting object keeps final references and exposes the top of the tree through getRoot.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements the androidx ViewBinding contract, whose required method is getRoot; instances come
 * only from bind, since the constructor is private. Every public field is final and marked
 * non-null, which holds because bind passes a value for a field only after its lookup returned
 * non-null.
 */
public final class FragmentTransferToPaySigueBinding implements ViewBinding {
  /**
   * The outermost view; bind casts the view it receives to LinearLayout in its final step, so the
   * layout's root element must be a LinearLayout or bind fails with a ClassCastException after all
   * child lookups have already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the very view object in the inflated tree, so text, visibility or
   * listeners set through a field act directly on what is displayed. The declared type of a field
   * must match the class used for that id in the layout, because bind assigns the lookup result to
   * a variable of that type.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final MyButton btnCancel;

  @NonNull
  public final MyButton btnVerify;

  @NonNull
  public final MyButton buttonFundTransfer;

  @NonNull
  public final MyTextView cryptoBalance;

  /**
   * The MyEditText fields are found by ids whose spelling and case vary, for example et_City
   * beside et_receivercity and et_senderaddress_1 beside et_Senderaddress_2. Renaming an id in the
   * layout therefore needs the matching change in bind, where the R.id constant is named, not only
   * in the field.
   */
  @NonNull
  public final MyEditText etAccountNumber;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etRecSecLastName;

  @NonNull
  public final MyEditText etReceiverAddress;

  @NonNull
  public final MyEditText etReceiverAddress2;

  @NonNull
  public final MyEditText etReceiverCellPhone;

  @NonNull
  public final MyEditText etReceiverDob;

  @NonNull
  public final MyEditText etReceiverEmail;

  @NonNull
  public final MyEditText etReceiverFirstName;

  @NonNull
  public final MyEditText etReceiverLastName;

  @NonNull
  public final MyEditText etReceiverNickName;

  @NonNull
  public final MyEditText etReceiverPhone;

  @NonNull
  public final MyEditText etReceiverState;

  @NonNull
  public final MyEditText etReceiverZipcode;

  @NonNull
  public final MyEditText etReceivercity;

  @NonNull
  public final MyEditText etReceivermiddleName;

  @NonNull
  public final MyEditText etSecurityPin;

  @NonNull
  public final MyEditText etSenderaddress1;

  @NonNull
  public final MyEditText etSenderaddress2;

  @NonNull
  public final MyEditText etSendercell;

  @NonNull
  public final MyEditText etSendercity;

  @NonNull
  public final MyEditText etSenderdob;

  @NonNull
  public final MyEditText etSenderemail;

  @NonNull
  public final MyEditText etSenderfirstName;

  @NonNull
  public final MyEditText etSenderlastName;

  @NonNull
  public final MyEditText etSendermiddleName;

  @NonNull
  public final MyEditText etSenderphone;

  @NonNull
  public final MyEditText etSendersecondlastName;

  @NonNull
  public final MyEditText etSenderstates;

  @NonNull
  public final MyEditText etSenderzipcode;

  @NonNull
  public final MyEditText etState;

  /**
   * Unlike the other fields this is not a View but a nested binding: bind finds the view with id
   * header, hands it to InflateHeaderWithTitleBinding.bind and stores what that call returns, so
   * the header's own children are reached through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvAccount;

  @NonNull
  public final LinearLayout lvAgents;

  @NonNull
  public final LinearLayout lvLocCurrency;

  @NonNull
  public final LinearLayout lvSenderReceiver;

  /**
   * Typed as the framework ProgressBar rather than a custom class, so bind requires the view with
   * id pb_bar to be a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView tvAccountType;

  @NonNull
  public final MyTextView tvAgentLocation;

  @NonNull
  public final MyTextView tvAgents;

  @NonNull
  public final MyTextView tvBanks;

  @NonNull
  public final MyTextView tvCounrty;

  @NonNull
  public final MyTextView tvCurrency;

  @NonNull
  public final MyTextView tvPaymentmethod;

  @NonNull
  public final MyTextView tvReceiverCountry;

  @NonNull
  public final MyTextView tvReceiverGender;

  @NonNull
  public final MyTextView tvReceiverReason;

  @NonNull
  public final MyTextView tvReceiverRelationship;

  @NonNull
  public final MyTextView tvReceiveroccupation;

  @NonNull
  public final MyTextView tvReciverName;

  @NonNull
  public final MyTextView tvSendercountry;

  @NonNull
  public final MyTextView tvSendergender;

  @NonNull
  public final MyTextView tvSenderoccupation;

  @NonNull
  public final MyTextView tvSenderreason;

  @NonNull
  public final MyTextView tvSenderrelationship;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtWirelesstitle;

  /**
   * Declared as plain View, the widest type, so any widget class may carry the id
   * viewOtherDescription; bind checks only that it is present.
   */
  @NonNull
  public final View viewOtherDescription;

  /**
   * Private so that instances come only from bind, which guarantees no argument is null. The
   * parameter order must match the argument order in bind's final call exactly, because many
   * neighbouring parameters share a type, and a swap would still compile yet wire a field to the
   * wrong view.
   */
  private FragmentTransferToPaySigueBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout availableBalanceLayout,
      @NonNull MyButton btnCancel, @NonNull MyButton btnVerify, @NonNull MyButton buttonFundTransfer,
      @NonNull MyTextView cryptoBalance, @NonNull MyEditText etAccountNumber,
      @NonNull MyEditText etCity, @NonNull MyEditText etRecSecLastName,
      @NonNull MyEditText etReceiverAddress, @NonNull MyEditText etReceiverAddress2,
      @NonNull MyEditText etReceiverCellPhone, @NonNull MyEditText etReceiverDob,
      @NonNull MyEditText etReceiverEmail, @NonNull MyEditText etReceiverFirstName,
      @NonNull MyEditText etReceiverLastName, @NonNull MyEditText etReceiverNickName,
      @NonNull MyEditText etReceiverPhone, @NonNull MyEditText etReceiverState,
      @NonNull MyEditText etReceiverZipcode, @NonNull MyEditText etReceivercity,
      @NonNull MyEditText etReceivermiddleName, @NonNull MyEditText etSecurityPin,
      @NonNull MyEditText etSenderaddress1, @NonNull MyEditText etSenderaddress2,
      @NonNull MyEditText etSendercell, @NonNull MyEditText etSendercity,
      @NonNull MyEditText etSenderdob, @NonNull MyEditText etSenderemail,
      @NonNull MyEditText etSenderfirstName, @NonNull MyEditText etSenderlastName,
      @NonNull MyEditText etSendermiddleName, @NonNull MyEditText etSenderphone,
      @NonNull MyEditText etSendersecondlastName, @NonNull MyEditText etSenderstates,
      @NonNull MyEditText etSenderzipcode, @NonNull MyEditText etState,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvAccount, @NonNull LinearLayout lvAgents,
      @NonNull LinearLayout lvLocCurrency, @NonNull LinearLayout lvSenderReceiver,
      @NonNull ProgressBar pbBar, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyTextView tvAccountType,
      @NonNull MyTextView tvAgentLocation, @NonNull MyTextView tvAgents,
      @NonNull MyTextView tvBanks, @NonNull MyTextView tvCounrty, @NonNull MyTextView tvCurrency,
      @NonNull MyTextView tvPaymentmethod, @NonNull MyTextView tvReceiverCountry,
      @NonNull MyTextView tvReceiverGender, @NonNull MyTextView tvReceiverReason,
      @NonNull MyTextView tvReceiverRelationship, @NonNull MyTextView tvReceiveroccupation,
      @NonNull MyTextView tvReciverName, @NonNull MyTextView tvSendercountry,
      @NonNull MyTextView tvSendergender, @NonNull MyTextView tvSenderoccupation,
      @NonNull MyTextView tvSenderreason, @NonNull MyTextView tvSenderrelationship,
      @NonNull MyTextView txtAvailableBalance, @NonNull MyTextView txtHeadingDsc,
      @NonNull MyTextView txtWirelesstitle, @NonNull View viewOtherDescription) {
    // Plain reference assignments with no checks or side effects; the non-null promise of the
    // fields rests entirely on bind.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.buttonFundTransfer = buttonFundTransfer;
    this.cryptoBalance = cryptoBalance;
    this.etAccountNumber = etAccountNumber;
    this.etCity = etCity;
    this.etRecSecLastName = etRecSecLastName;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverAddress2 = etReceiverAddress2;
    this.etReceiverCellPhone = etReceiverCellPhone;
    this.etReceiverDob = etReceiverDob;
    this.etReceiverEmail = etReceiverEmail;
    this.etReceiverFirstName = etReceiverFirstName;
    this.etReceiverLastName = etReceiverLastName;
    this.etReceiverNickName = etReceiverNickName;
    this.etReceiverPhone = etReceiverPhone;
    this.etReceiverState = etReceiverState;
    this.etReceiverZipcode = etReceiverZipcode;
    this.etReceivercity = etReceivercity;
    this.etReceivermiddleName = etReceivermiddleName;
    this.etSecurityPin = etSecurityPin;
    this.etSenderaddress1 = etSenderaddress1;
    this.etSenderaddress2 = etSenderaddress2;
    this.etSendercell = etSendercell;
    this.etSendercity = etSendercity;
    this.etSenderdob = etSenderdob;
    this.etSenderemail = etSenderemail;
    this.etSenderfirstName = etSenderfirstName;
    this.etSenderlastName = etSenderlastName;
    this.etSendermiddleName = etSendermiddleName;
    this.etSenderphone = etSenderphone;
    this.etSendersecondlastName = etSendersecondlastName;
    this.etSenderstates = etSenderstates;
    this.etSenderzipcode = etSenderzipcode;
    this.etState = etState;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvAccount = lvAccount;
    this.lvAgents = lvAgents;
    this.lvLocCurrency = lvLocCurrency;
    this.lvSenderReceiver = lvSenderReceiver;
    this.pbBar = pbBar;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.tvAccountType = tvAccountType;
    this.tvAgentLocation = tvAgentLocation;
    this.tvAgents = tvAgents;
    this.tvBanks = tvBanks;
    this.tvCounrty = tvCounrty;
    this.tvCurrency = tvCurrency;
    this.tvPaymentmethod = tvPaymentmethod;
    this.tvReceiverCountry = tvReceiverCountry;
    this.tvReceiverGender = tvReceiverGender;
    this.tvReceiverReason = tvReceiverReason;
    this.tvReceiverRelationship = tvReceiverRelationship;
    this.tvReceiveroccupation = tvReceiveroccupation;
    this.tvReciverName = tvReciverName;
    this.tvSendercountry = tvSendercountry;
    this.tvSendergender = tvSendergender;
    this.tvSenderoccupation = tvSenderoccupation;
    this.tvSenderreason = tvSenderreason;
    this.tvSenderrelationship = tvSenderrelationship;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtWirelesstitle = txtWirelesstitle;
    this.viewOtherDescription = viewOtherDescription;
  }

  /**
   * Returns the same LinearLayout on every call; every other field refers to this view or one of
   * its descendants, since bind found them all by searching from it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; with a null parent the inflater has no
   * container to build layout parameters from, so the root element's layout attributes are not
   * applied at inflation time.
   */
  @NonNull
  public static FragmentTransferToPaySigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, since
   * the code calls parent.addView directly and a null parent would throw NullPointerException
   * there after inflation has already run.
   */
  @NonNull
  public static FragmentTransferToPaySigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false as the attach flag: the parent lets the inflater build layout
    // parameters for the root, and not attaching keeps the returned value the layout's own root,
    // because LayoutInflater returns the parent instead when told to attach, and bind needs the
    // root LinearLayout.
    View root = inflater.inflate(R.layout.fragment_transfer_to_pay_sigue, parent, false);
    // Attaching is done here by hand so the binding still wraps the inflated root; for example
    // with a FrameLayout parent and true, the root is added as the FrameLayout's last child and
    // bind still receives the LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already a child
    // of the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Validates and collects the views in one pass. rootView may be any LinearLayout containing
   * these ids, because findViewById searches the view itself and all its descendants. Calling bind
   * twice on the same tree yields two objects holding the same view references.
   */
  @NonNull
  public static FragmentTransferToPaySigueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup breaks out with id
    // already holding the id just tried. The block ends in a return, so leaving it without
    // returning only ever means a lookup failed.
    missingId: {
      // id is assigned before each lookup rather than after, so at the moment of any break it
      // names the view that was not found.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        // Stops at the first missing view and checks no later ids; if both available_balance and
        // btn_cancel are absent, only available_balance is reported, and btn_cancel shows up only
        // once the first is restored.
        break missingId;
      }

      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // The result is assigned to a MyButton variable, so if the view with this id is some other
      // class, the implicit cast throws ClassCastException here rather than the missing-view
      // exception below.
      MyButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MyButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.buttonFundTransfer;
      MyButton buttonFundTransfer = rootView.findViewById(id);
      if (buttonFundTransfer == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.et_accountNumber;
      MyEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_City;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_rec_SecLastName;
      MyEditText etRecSecLastName = rootView.findViewById(id);
      if (etRecSecLastName == null) {
        break missingId;
      }

      id = R.id.et_receiverAddress;
      MyEditText etReceiverAddress = rootView.findViewById(id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.et_receiverAddress2;
      MyEditText etReceiverAddress2 = rootView.findViewById(id);
      if (etReceiverAddress2 == null) {
        break missingId;
      }

      id = R.id.et_receiverCellPhone;
      MyEditText etReceiverCellPhone = rootView.findViewById(id);
      if (etReceiverCellPhone == null) {
        break missingId;
      }

      id = R.id.et_receiverDob;
      MyEditText etReceiverDob = rootView.findViewById(id);
      if (etReceiverDob == null) {
        break missingId;
      }

      id = R.id.et_receiverEmail;
      MyEditText etReceiverEmail = rootView.findViewById(id);
      if (etReceiverEmail == null) {
        break missingId;
      }

      id = R.id.et_receiverFirstName;
      MyEditText etReceiverFirstName = rootView.findViewById(id);
      if (etReceiverFirstName == null) {
        break missingId;
      }

      id = R.id.et_receiverLastName;
      MyEditText etReceiverLastName = rootView.findViewById(id);
      if (etReceiverLastName == null) {
        break missingId;
      }

      id = R.id.et_receiverNickName;
      MyEditText etReceiverNickName = rootView.findViewById(id);
      if (etReceiverNickName == null) {
        break missingId;
      }

      id = R.id.et_receiverPhone;
      MyEditText etReceiverPhone = rootView.findViewById(id);
      if (etReceiverPhone == null) {
        break missingId;
      }

      id = R.id.et_receiverState;
      MyEditText etReceiverState = rootView.findViewById(id);
      if (etReceiverState == null) {
        break missingId;
      }

      id = R.id.et_receiverZipcode;
      MyEditText etReceiverZipcode = rootView.findViewById(id);
      if (etReceiverZipcode == null) {
        break missingId;
      }

      id = R.id.et_receivercity;
      MyEditText etReceivercity = rootView.findViewById(id);
      if (etReceivercity == null) {
        break missingId;
      }

      id = R.id.et_receivermiddleName;
      MyEditText etReceivermiddleName = rootView.findViewById(id);
      if (etReceivermiddleName == null) {
        break missingId;
      }

      id = R.id.et_securityPin;
      MyEditText etSecurityPin = rootView.findViewById(id);
      if (etSecurityPin == null) {
        break missingId;
      }

      id = R.id.et_senderaddress_1;
      MyEditText etSenderaddress1 = rootView.findViewById(id);
      if (etSenderaddress1 == null) {
        break missingId;
      }

      id = R.id.et_Senderaddress_2;
      MyEditText etSenderaddress2 = rootView.findViewById(id);
      if (etSenderaddress2 == null) {
        break missingId;
      }

      id = R.id.et_Sendercell;
      MyEditText etSendercell = rootView.findViewById(id);
      if (etSendercell == null) {
        break missingId;
      }

      id = R.id.et_Sendercity;
      MyEditText etSendercity = rootView.findViewById(id);
      if (etSendercity == null) {
        break missingId;
      }

      id = R.id.et_Senderdob;
      MyEditText etSenderdob = rootView.findViewById(id);
      if (etSenderdob == null) {
        break missingId;
      }

      id = R.id.et_Senderemail;
      MyEditText etSenderemail = rootView.findViewById(id);
      if (etSenderemail == null) {
        break missingId;
      }

      id = R.id.et_SenderfirstName;
      MyEditText etSenderfirstName = rootView.findViewById(id);
      if (etSenderfirstName == null) {
        break missingId;
      }

      id = R.id.et_senderlastName;
      MyEditText etSenderlastName = rootView.findViewById(id);
      if (etSenderlastName == null) {
        break missingId;
      }

      id = R.id.et_sendermiddleName;
      MyEditText etSendermiddleName = rootView.findViewById(id);
      if (etSendermiddleName == null) {
        break missingId;
      }

      id = R.id.et_Senderphone;
      MyEditText etSenderphone = rootView.findViewById(id);
      if (etSenderphone == null) {
        break missingId;
      }

      id = R.id.et_sendersecondlastName;
      MyEditText etSendersecondlastName = rootView.findViewById(id);
      if (etSendersecondlastName == null) {
        break missingId;
      }

      id = R.id.et_Senderstates;
      MyEditText etSenderstates = rootView.findViewById(id);
      if (etSenderstates == null) {
        break missingId;
      }

      id = R.id.et_Senderzipcode;
      MyEditText etSenderzipcode = rootView.findViewById(id);
      if (etSenderzipcode == null) {
        break missingId;
      }

      id = R.id.et_state;
      MyEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      // Found as a plain View because it is handed to another binding's bind rather than stored
      // directly.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged, without the missing-view
      // message built below, and the lookups after this point do not run.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      // Containers are required exactly like leaf views; removing one of these LinearLayouts from
      // the layout makes bind throw even if the views inside it are kept elsewhere.
      id = R.id.lv_account;
      LinearLayout lvAccount = rootView.findViewById(id);
      if (lvAccount == null) {
        break missingId;
      }

      id = R.id.lv_agents;
      LinearLayout lvAgents = rootView.findViewById(id);
      if (lvAgents == null) {
        break missingId;
      }

      id = R.id.lv_loc_currency;
      LinearLayout lvLocCurrency = rootView.findViewById(id);
      if (lvLocCurrency == null) {
        break missingId;
      }

      id = R.id.lv_sender_receiver;
      LinearLayout lvSenderReceiver = rootView.findViewById(id);
      if (lvSenderReceiver == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.tv_accountType;
      MyTextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_agentLocation;
      MyTextView tvAgentLocation = rootView.findViewById(id);
      if (tvAgentLocation == null) {
        break missingId;
      }

      id = R.id.tv_agents;
      MyTextView tvAgents = rootView.findViewById(id);
      if (tvAgents == null) {
        break missingId;
      }

      id = R.id.tv_banks;
      MyTextView tvBanks = rootView.findViewById(id);
      if (tvBanks == null) {
        break missingId;
      }

      id = R.id.tv_counrty;
      MyTextView tvCounrty = rootView.findViewById(id);
      if (tvCounrty == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      MyTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_paymentmethod;
      MyTextView tvPaymentmethod = rootView.findViewById(id);
      if (tvPaymentmethod == null) {
        break missingId;
      }

      id = R.id.tv_receiverCountry;
      MyTextView tvReceiverCountry = rootView.findViewById(id);
      if (tvReceiverCountry == null) {
        break missingId;
      }

      id = R.id.tv_receiverGender;
      MyTextView tvReceiverGender = rootView.findViewById(id);
      if (tvReceiverGender == null) {
        break missingId;
      }

      id = R.id.tv_receiverReason;
      MyTextView tvReceiverReason = rootView.findViewById(id);
      if (tvReceiverReason == null) {
        break missingId;
      }

      id = R.id.tv_receiver_relationship;
      MyTextView tvReceiverRelationship = rootView.findViewById(id);
      if (tvReceiverRelationship == null) {
        break missingId;
      }

      id = R.id.tv_receiveroccupation;
      MyTextView tvReceiveroccupation = rootView.findViewById(id);
      if (tvReceiveroccupation == null) {
        break missingId;
      }

      id = R.id.tv_reciverName;
      MyTextView tvReciverName = rootView.findViewById(id);
      if (tvReciverName == null) {
        break missingId;
      }

      id = R.id.tv_Sendercountry;
      MyTextView tvSendercountry = rootView.findViewById(id);
      if (tvSendercountry == null) {
        break missingId;
      }

      id = R.id.tv_Sendergender;
      MyTextView tvSendergender = rootView.findViewById(id);
      if (tvSendergender == null) {
        break missingId;
      }

      id = R.id.tv_Senderoccupation;
      MyTextView tvSenderoccupation = rootView.findViewById(id);
      if (tvSenderoccupation == null) {
        break missingId;
      }

      id = R.id.tv_senderreason;
      MyTextView tvSenderreason = rootView.findViewById(id);
      if (tvSenderreason == null) {
        break missingId;
      }

      id = R.id.tv_Senderrelationship;
      MyTextView tvSenderrelationship = rootView.findViewById(id);
      if (tvSenderrelationship == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txt_wirelesstitle;
      MyTextView txtWirelesstitle = rootView.findViewById(id);
      if (txtWirelesstitle == null) {
        break missingId;
      }

      id = R.id.viewOtherDescription;
      View viewOtherDescription = rootView.findViewById(id);
      if (viewOtherDescription == null) {
        break missingId;
      }

      // Reached only when all seventy lookups succeeded; the cast of rootView happens here, so a
      // root that is not a LinearLayout is found out only after every child view was located. The
      // arguments follow the constructor's parameter order one for one.
      return new FragmentTransferToPaySigueBinding((LinearLayout) rootView, availableBalance,
          availableBalanceLayout, btnCancel, btnVerify, buttonFundTransfer, cryptoBalance,
          etAccountNumber, etCity, etRecSecLastName, etReceiverAddress, etReceiverAddress2,
          etReceiverCellPhone, etReceiverDob, etReceiverEmail, etReceiverFirstName,
          etReceiverLastName, etReceiverNickName, etReceiverPhone, etReceiverState,
          etReceiverZipcode, etReceivercity, etReceivermiddleName, etSecurityPin, etSenderaddress1,
          etSenderaddress2, etSendercell, etSendercity, etSenderdob, etSenderemail,
          etSenderfirstName, etSenderlastName, etSendermiddleName, etSenderphone,
          etSendersecondlastName, etSenderstates, etSenderzipcode, etState, binding_header,
          layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance, lvAccount, lvAgents,
          lvLocCurrency, lvSenderReceiver, pbBar, pendingBalance, pendingText, tvAccountType,
          tvAgentLocation, tvAgents, tvBanks, tvCounrty, tvCurrency, tvPaymentmethod,
          tvReceiverCountry, tvReceiverGender, tvReceiverReason, tvReceiverRelationship,
          tvReceiveroccupation, tvReciverName, tvSendercountry, tvSendergender, tvSenderoccupation,
          tvSenderreason, tvSenderrelationship, txtAvailableBalance, txtHeadingDsc,
          txtWirelesstitle, viewOtherDescription);
    }
    // Turns the numeric id into its resource name for the message; in the btn_cancel case above
    // this gives a name of the form package:id/btn_cancel, which points straight at the absent
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
