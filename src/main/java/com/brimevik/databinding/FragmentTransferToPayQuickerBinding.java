/*
 * Binds the views of one inflated layout, whose root is a LinearLayout, to typed final fields so
 * callers can reach them without their own lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each required ID in a fixed order, casts each result
 * to its declared type, and passes them all to the private constructor. The first absent ID stops
 * the lookups and raises a NullPointerException naming it, so a returned binding has every field
 * set. One entry, header, is itself a binding, built by passing the view found at its ID to that
 * binding's own bind.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the views that were found when bind ran, even if the tree changes
 * later.
 */
public final class FragmentTransferToPayQuickerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, narrowed to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the other MyTextView fields are cast from findViewById results. A layout
     * holding a different view class at one of these IDs therefore fails in bind with
     * ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final MyTextView availableBalance;

    @NonNull
    public final LinearLayout availableBalanceLayout;

    /**
     * Only the reference is held; this class sets no listener on the button.
     */
    @NonNull
    public final MyButton buttonSendMoney;

    @NonNull
    public final MyTextView cryptoBalance;

    /**
     * The et-prefixed fields, down to etTransferCurrency, are all MyEditText. Because they share
     * one type, the compiler cannot catch two of them being swapped in the constructor call; only
     * the argument position ties each view to its field.
     */
    @NonNull
    public final MyEditText etAccount;

    @NonNull
    public final MyEditText etBankAccNo;

    @NonNull
    public final MyEditText etBankAddress;

    @NonNull
    public final MyEditText etBankCity;

    @NonNull
    public final MyEditText etBankCode;

    @NonNull
    public final MyEditText etBankName;

    @NonNull
    public final MyEditText etBankNames;

    @NonNull
    public final MyEditText etBankPostalCode;

    @NonNull
    public final MyEditText etBankregion;

    @NonNull
    public final MyEditText etBeneficiaryAddress1;

    @NonNull
    public final MyEditText etBeneficiaryAddress2;

    @NonNull
    public final MyEditText etBeneficiaryCity;

    @NonNull
    public final MyEditText etBeneficiaryCountryOfBirth;

    @NonNull
    public final MyEditText etBeneficiaryName;

    @NonNull
    public final MyEditText etBeneficiaryNationality;

    @NonNull
    public final MyEditText etBeneficiaryPhone;

    @NonNull
    public final MyEditText etBeneficiaryState;

    @NonNull
    public final MyEditText etBeneficiaryZipcode;

    @NonNull
    public final MyEditText etDescription;

    @NonNull
    public final MyEditText etPin;

    @NonNull
    public final MyEditText etSwiftCode;

    @NonNull
    public final MyEditText etTaxID;

    @NonNull
    public final MyEditText etTransferCurrency;

    /**
     * Holds a nested binding, not a View. It is built in bind from the view at R.id.header, and
     * the header's inner views are reached through it.
     */
    @NonNull
    public final InflateHeaderWithTitleBinding header;

    @NonNull
    public final LinearLayout layoutAvailableBalance;

    @NonNull
    public final LinearLayout layoutCryptoBalance;

    @NonNull
    public final LinearLayout layoutPendingBalance;

    /**
     * A platform ProgressBar rather than a custom widget. The cast in bind also accepts any
     * ProgressBar subclass placed at this ID.
     */
    @NonNull
    public final ProgressBar pbBar;

    @NonNull
    public final MyTextView pendingBalance;

    @NonNull
    public final MyTextView pendingText;

    /**
     * Only the reference is held; attaching an adapter or layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView rvBeneficiaryInfo;

    @NonNull
    public final MyTextView tvAccountOwner;

    @NonNull
    public final MyTextView tvAccountType;

    @NonNull
    public final MyTextView tvCounrty;

    @NonNull
    public final MyTextView txtAvailableBalance;

    @NonNull
    public final MyTextView txtCurrency;

    @NonNull
    public final MyTextView txtHeadingDsc;

    @NonNull
    public final MyTextView txtProductName;

    @NonNull
    public final MyTextView txtProviderName;

    @NonNull
    public final MyTextView txtSendValue;

    @NonNull
    public final MyTextView txtWirelesstitle;

    /**
     * These View-typed fields are stored without any cast, so any view class at their IDs is
     * accepted, and only the base View API is available through them.
     */
    @NonNull
    public final View viewOtherDescription;

    @NonNull
    public final View viewPostalCode;

    @NonNull
    public final View viewProduct;

    @NonNull
    public final View viewProvider;

    @NonNull
    public final View viewSendValue;

    /**
     * Parameters are positional and follow the field order. The single call in bind must list its
     * arguments in exactly this order, since many neighbours share a type and a swap would still
     * compile.
     */
    private FragmentTransferToPayQuickerBinding(@NonNull LinearLayout rootView, @NonNull MyTextView availableBalance,
            @NonNull LinearLayout availableBalanceLayout, @NonNull MyButton buttonSendMoney,
            @NonNull MyTextView cryptoBalance, @NonNull MyEditText etAccount, @NonNull MyEditText etBankAccNo,
            @NonNull MyEditText etBankAddress, @NonNull MyEditText etBankCity, @NonNull MyEditText etBankCode,
            @NonNull MyEditText etBankName, @NonNull MyEditText etBankNames,
            @NonNull MyEditText etBankPostalCode, @NonNull MyEditText etBankregion,
            @NonNull MyEditText etBeneficiaryAddress1, @NonNull MyEditText etBeneficiaryAddress2,
            @NonNull MyEditText etBeneficiaryCity, @NonNull MyEditText etBeneficiaryCountryOfBirth,
            @NonNull MyEditText etBeneficiaryName, @NonNull MyEditText etBeneficiaryNationality,
            @NonNull MyEditText etBeneficiaryPhone, @NonNull MyEditText etBeneficiaryState,
            @NonNull MyEditText etBeneficiaryZipcode, @NonNull MyEditText etDescription,
            @NonNull MyEditText etPin, @NonNull MyEditText etSwiftCode, @NonNull MyEditText etTaxID,
            @NonNull MyEditText etTransferCurrency, @NonNull InflateHeaderWithTitleBinding header,
            @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutCryptoBalance,
            @NonNull LinearLayout layoutPendingBalance, @NonNull ProgressBar pbBar,
            @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
            @NonNull RecyclerView rvBeneficiaryInfo, @NonNull MyTextView tvAccountOwner,
            @NonNull MyTextView tvAccountType, @NonNull MyTextView tvCounrty,
            @NonNull MyTextView txtAvailableBalance, @NonNull MyTextView txtCurrency,
            @NonNull MyTextView txtHeadingDsc, @NonNull MyTextView txtProductName,
            @NonNull MyTextView txtProviderName, @NonNull MyTextView txtSendValue,
            @NonNull MyTextView txtWirelesstitle, @NonNull View viewOtherDescription,
            @NonNull View viewPostalCode, @NonNull View viewProduct, @NonNull View viewProvider,
            @NonNull View viewSendValue) {
        // There are no null checks here. bind reaches the constructor only after every lookup
        // returned non-null, and that is what the @NonNull annotations depend on.
        this.rootView = rootView;
        this.availableBalance = availableBalance;
        this.availableBalanceLayout = availableBalanceLayout;
        this.buttonSendMoney = buttonSendMoney;
        this.cryptoBalance = cryptoBalance;
        this.etAccount = etAccount;
        this.etBankAccNo = etBankAccNo;
        this.etBankAddress = etBankAddress;
        this.etBankCity = etBankCity;
        this.etBankCode = etBankCode;
        this.etBankName = etBankName;
        this.etBankNames = etBankNames;
        this.etBankPostalCode = etBankPostalCode;
        this.etBankregion = etBankregion;
        this.etBeneficiaryAddress1 = etBeneficiaryAddress1;
        this.etBeneficiaryAddress2 = etBeneficiaryAddress2;
        this.etBeneficiaryCity = etBeneficiaryCity;
        this.etBeneficiaryCountryOfBirth = etBeneficiaryCountryOfBirth;
        this.etBeneficiaryName = etBeneficiaryName;
        this.etBeneficiaryNationality = etBeneficiaryNationality;
        this.etBeneficiaryPhone = etBeneficiaryPhone;
        this.etBeneficiaryState = etBeneficiaryState;
        this.etBeneficiaryZipcode = etBeneficiaryZipcode;
        this.etDescription = etDescription;
        this.etPin = etPin;
        this.etSwiftCode = etSwiftCode;
        this.etTaxID = etTaxID;
        this.etTransferCurrency = etTransferCurrency;
        // Stores the nested binding built in bind, not the raw header view.
        this.header = header;
        this.layoutAvailableBalance = layoutAvailableBalance;
        this.layoutCryptoBalance = layoutCryptoBalance;
        this.layoutPendingBalance = layoutPendingBalance;
        this.pbBar = pbBar;
        this.pendingBalance = pendingBalance;
        this.pendingText = pendingText;
        this.rvBeneficiaryInfo = rvBeneficiaryInfo;
        this.tvAccountOwner = tvAccountOwner;
        this.tvAccountType = tvAccountType;
        this.tvCounrty = tvCounrty;
        this.txtAvailableBalance = txtAvailableBalance;
        this.txtCurrency = txtCurrency;
        this.txtHeadingDsc = txtHeadingDsc;
        this.txtProductName = txtProductName;
        this.txtProviderName = txtProviderName;
        this.txtSendValue = txtSendValue;
        this.txtWirelesstitle = txtWirelesstitle;
        this.viewOtherDescription = viewOtherDescription;
        this.viewPostalCode = viewPostalCode;
        this.viewProduct = viewProduct;
        this.viewProvider = viewProvider;
        this.viewSendValue = viewSendValue;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
     * concrete root class without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored field, so repeated calls give the same object and never search the
        // tree again.
        return rootView;
    }

    @NonNull
    public static FragmentTransferToPayQuickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build LayoutParams for the root, so
        // the root's layout_ attributes from the XML are not applied and the tree comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferToPayQuickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater so it can build LayoutParams that match that parent, but
        // attachment is always false here. When attachment is requested, it happens in the next
        // step through addView.
        View root = inflater.inflate(R.layout.fragment_transfer_to_pay_quicker, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            // addView with no index appends the root after the parent's existing children.
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached; in both cases the
        // binding's root is this tree, not the parent.
        return bind(root);
    }

    /**
     * Accepts any view, whether inflated here or elsewhere, as long as its subtree holds every
     * required ID and the view itself is a LinearLayout.
     */
    @NonNull
    public static FragmentTransferToPayQuickerBinding bind(@NonNull View rootView) {
        // Left unassigned here. Each step sets it just before its own lookup, so when a break
        // fires it holds the ID that was not found, which the code after the block then reports.
        int id;
        // Each failed lookup breaks out of this labeled block. The success path returns from
        // inside the block, so the statements after it run only when a view is missing.
        missingId: {
            id = R.id.available_balance;
            // findViewById searches rootView and its descendants; a null result means no view in
            // that subtree carries the ID.
            MyTextView availableBalance = (MyTextView) rootView.findViewById(id);
            if (availableBalance == null) {
                break missingId;
            }

            id = R.id.availableBalanceLayout;
            // LinearLayout casts here and for the three layout_ fields below accept any
            // LinearLayout subclass.
            LinearLayout availableBalanceLayout = (LinearLayout) rootView.findViewById(id);
            if (availableBalanceLayout == null) {
                break missingId;
            }

            id = R.id.buttonSendMoney;
            MyButton buttonSendMoney = (MyButton) rootView.findViewById(id);
            if (buttonSendMoney == null) {
                break missingId;
            }

            id = R.id.crypto_balance;
            MyTextView cryptoBalance = (MyTextView) rootView.findViewById(id);
            if (cryptoBalance == null) {
                break missingId;
            }

            id = R.id.et_account;
            MyEditText etAccount = (MyEditText) rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_bankAccNo;
            MyEditText etBankAccNo = (MyEditText) rootView.findViewById(id);
            if (etBankAccNo == null) {
                break missingId;
            }

            id = R.id.et_bankAddress;
            MyEditText etBankAddress = (MyEditText) rootView.findViewById(id);
            if (etBankAddress == null) {
                break missingId;
            }

            id = R.id.et_bankCity;
            MyEditText etBankCity = (MyEditText) rootView.findViewById(id);
            if (etBankCity == null) {
                break missingId;
            }

            id = R.id.et_bankCode;
            MyEditText etBankCode = (MyEditText) rootView.findViewById(id);
            if (etBankCode == null) {
                break missingId;
            }

            id = R.id.et_BankName;
            MyEditText etBankName = (MyEditText) rootView.findViewById(id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.et_bankNames;
            MyEditText etBankNames = (MyEditText) rootView.findViewById(id);
            if (etBankNames == null) {
                break missingId;
            }

            id = R.id.et_bankPostalCode;
            MyEditText etBankPostalCode = (MyEditText) rootView.findViewById(id);
            if (etBankPostalCode == null) {
                break missingId;
            }

            id = R.id.et_bankregion;
            MyEditText etBankregion = (MyEditText) rootView.findViewById(id);
            if (etBankregion == null) {
                break missingId;
            }

            id = R.id.et_beneficiaryAddress1;
            MyEditText etBeneficiaryAddress1 = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryAddress1 == null) {
                break missingId;
            }

            id = R.id.et_beneficiaryAddress2;
            MyEditText etBeneficiaryAddress2 = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryAddress2 == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_city;
            MyEditText etBeneficiaryCity = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryCity == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_CountryOfBirth;
            MyEditText etBeneficiaryCountryOfBirth = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryCountryOfBirth == null) {
                break missingId;
            }

            id = R.id.et_beneficiaryName;
            MyEditText etBeneficiaryName = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryName == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_Nationality;
            MyEditText etBeneficiaryNationality = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryNationality == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_Phone;
            MyEditText etBeneficiaryPhone = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryPhone == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_state;
            MyEditText etBeneficiaryState = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryState == null) {
                break missingId;
            }

            id = R.id.et_beneficiary_zipcode;
            MyEditText etBeneficiaryZipcode = (MyEditText) rootView.findViewById(id);
            if (etBeneficiaryZipcode == null) {
                break missingId;
            }

            id = R.id.et_description;
            MyEditText etDescription = (MyEditText) rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            // Lookups run in this listed order and stop at the first failure. With both et_pin and
            // pb_bar absent, et_pin is checked first, so it is the one named in the exception and
            // pb_bar is never looked up.
            id = R.id.et_pin;
            MyEditText etPin = (MyEditText) rootView.findViewById(id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.et_swiftCode;
            MyEditText etSwiftCode = (MyEditText) rootView.findViewById(id);
            if (etSwiftCode == null) {
                break missingId;
            }

            id = R.id.et_taxID;
            MyEditText etTaxID = (MyEditText) rootView.findViewById(id);
            if (etTaxID == null) {
                break missingId;
            }

            id = R.id.et_transfer_currency;
            MyEditText etTransferCurrency = (MyEditText) rootView.findViewById(id);
            if (etTransferCurrency == null) {
                break missingId;
            }

            // Fetched as a plain View with no cast, because the view itself is not stored; it only
            // feeds the nested bind below.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Runs only after the header view is found. The header's own inner views are not
            // looked up by this method; that is left to the nested binding's bind.
            InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

            id = R.id.layout_available_balance;
            LinearLayout layoutAvailableBalance = (LinearLayout) rootView.findViewById(id);
            if (layoutAvailableBalance == null) {
                break missingId;
            }

            id = R.id.layout_crypto_balance;
            LinearLayout layoutCryptoBalance = (LinearLayout) rootView.findViewById(id);
            if (layoutCryptoBalance == null) {
                break missingId;
            }

            id = R.id.layout_pending_balance;
            LinearLayout layoutPendingBalance = (LinearLayout) rootView.findViewById(id);
            if (layoutPendingBalance == null) {
                break missingId;
            }

            id = R.id.pb_bar;
            ProgressBar pbBar = (ProgressBar) rootView.findViewById(id);
            if (pbBar == null) {
                break missingId;
            }

            id = R.id.pending_balance;
            MyTextView pendingBalance = (MyTextView) rootView.findViewById(id);
            if (pendingBalance == null) {
                break missingId;
            }

            id = R.id.pending_text;
            MyTextView pendingText = (MyTextView) rootView.findViewById(id);
            if (pendingText == null) {
                break missingId;
            }

            id = R.id.rv_beneficiaryInfo;
            RecyclerView rvBeneficiaryInfo = (RecyclerView) rootView.findViewById(id);
            if (rvBeneficiaryInfo == null) {
                break missingId;
            }

            id = R.id.tv_account_owner;
            MyTextView tvAccountOwner = (MyTextView) rootView.findViewById(id);
            if (tvAccountOwner == null) {
                break missingId;
            }

            id = R.id.tv_account_type;
            MyTextView tvAccountType = (MyTextView) rootView.findViewById(id);
            if (tvAccountType == null) {
                break missingId;
            }

            id = R.id.tv_counrty;
            MyTextView tvCounrty = (MyTextView) rootView.findViewById(id);
            if (tvCounrty == null) {
                break missingId;
            }

            id = R.id.txtAvailableBalance;
            MyTextView txtAvailableBalance = (MyTextView) rootView.findViewById(id);
            if (txtAvailableBalance == null) {
                break missingId;
            }

            id = R.id.txtCurrency;
            MyTextView txtCurrency = (MyTextView) rootView.findViewById(id);
            if (txtCurrency == null) {
                break missingId;
            }

            id = R.id.txtHeadingDsc;
            MyTextView txtHeadingDsc = (MyTextView) rootView.findViewById(id);
            if (txtHeadingDsc == null) {
                break missingId;
            }

            id = R.id.txt_productName;
            MyTextView txtProductName = (MyTextView) rootView.findViewById(id);
            if (txtProductName == null) {
                break missingId;
            }

            id = R.id.txt_providerName;
            MyTextView txtProviderName = (MyTextView) rootView.findViewById(id);
            if (txtProviderName == null) {
                break missingId;
            }

            id = R.id.txt_sendValue;
            MyTextView txtSendValue = (MyTextView) rootView.findViewById(id);
            if (txtSendValue == null) {
                break missingId;
            }

            id = R.id.txt_wirelesstitle;
            MyTextView txtWirelesstitle = (MyTextView) rootView.findViewById(id);
            if (txtWirelesstitle == null) {
                break missingId;
            }

            // From here on, results are assigned without a cast, matching the View-typed fields.
            id = R.id.viewOtherDescription;
            View viewOtherDescription = rootView.findViewById(id);
            if (viewOtherDescription == null) {
                break missingId;
            }

            id = R.id.viewPostalCode;
            View viewPostalCode = rootView.findViewById(id);
            if (viewPostalCode == null) {
                break missingId;
            }

            id = R.id.view_Product;
            View viewProduct = rootView.findViewById(id);
            if (viewProduct == null) {
                break missingId;
            }

            id = R.id.viewProvider;
            View viewProvider = rootView.findViewById(id);
            if (viewProvider == null) {
                break missingId;
            }

            id = R.id.view_sendValue;
            View viewSendValue = rootView.findViewById(id);
            if (viewSendValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after every child lookup has succeeded. A
            // root of another class therefore passes every null check and then fails here with
            // ClassCastException.
            return new FragmentTransferToPayQuickerBinding((LinearLayout) rootView, availableBalance,
                    availableBalanceLayout, buttonSendMoney, cryptoBalance, etAccount, etBankAccNo,
                    etBankAddress, etBankCity, etBankCode, etBankName, etBankNames, etBankPostalCode,
                    etBankregion, etBeneficiaryAddress1, etBeneficiaryAddress2, etBeneficiaryCity,
                    etBeneficiaryCountryOfBirth, etBeneficiaryName, etBeneficiaryNationality,
                    etBeneficiaryPhone, etBeneficiaryState, etBeneficiaryZipcode, etDescription,
                    etPin, etSwiftCode, etTaxID, etTransferCurrency, binding_header,
                    layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance, pbBar, pendingBalance,
                    pendingText, rvBeneficiaryInfo, tvAccountOwner, tvAccountType, tvCounrty,
                    txtAvailableBalance, txtCurrency, txtHeadingDsc, txtProductName, txtProviderName,
                    txtSendValue, txtWirelesstitle, viewOtherDescription, viewPostalCode, viewProduct,
                    viewProvider, viewSendValue);
        }
        // Reached only through a break. getResourceName turns the numeric ID into
        // package:type/name form for the message. For example, a missing et_pin with all earlier
        // views present gives "Missing required view with ID: com.brimevik:id/et_pin".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding object exists, so neither bind nor the inflate overloads that
        // call it ever return a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
