/*
 * Holds typed references to the views of the fragment_send_receive layout, so callers can reach
 * them without doing their own lookups. A caller gets an instance through inflate, which builds
 * the layout and passes its root to bind, or calls bind directly on a root it already has. bind
 * looks up each of the 24 child views by id in a fixed order and hands them all to the private
 * constructor, so an instance exists only when every view was found. All fields are final and set
 * once, so each keeps pointing at the same view for the life of the binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implementing ViewBinding lets code that handles any binding call getRoot without knowing which
 * layout is behind it.
 */
public final class FragmentSendReceiveBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts whatever view it receives to FrameLayout, so the layout
     * root must be a FrameLayout or binding ends in a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyTextView availableQuantity;

    @NonNull
    public final MyTextView btnReceive;

    @NonNull
    public final MyTextView btnSend;

    /**
     * Typed MyButton, while btnSend and btnReceive are MyTextView; if the element with this id is
     * of another class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyButton btnSendCrypto;

    /**
     * One of three MyEditText fields, with etAmount and sendTo; every other text field here is a
     * MyTextView.
     */
    @NonNull
    public final MyEditText cryptoQty;

    @NonNull
    public final MyTextView cryptoSymbol;

    @NonNull
    public final MyTextView cryptoTotalValue;

    @NonNull
    public final MyTextView custCurrency;

    @NonNull
    public final MyEditText etAmount;

    @NonNull
    public final MyTextView hintMessageTwo;

    @NonNull
    public final ImageView imgClosed;

    @NonNull
    public final LinearLayout receiveCryptoLayout;

    @NonNull
    public final MyTextView receivedTo;

    @NonNull
    public final LinearLayout receivedToLayout;

    @NonNull
    public final MyTextView requestedCryptoCurrency;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MyTextView selectCryptoCurrency;

    @NonNull
    public final LinearLayout selectCryptoCurrencyLayout;

    @NonNull
    public final ImageView selectedOrderTypeImage;

    @NonNull
    public final LinearLayout sendCryptoLayout;

    @NonNull
    public final MyTextView sendFrom;

    @NonNull
    public final LinearLayout sendFromLayout;

    @NonNull
    public final MyEditText sendTo;

    @NonNull
    public final LinearLayout sendToLayout;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor just stores the references and checks nothing itself.
     */
    private FragmentSendReceiveBinding(@NonNull FrameLayout rootView,
            @NonNull MyTextView availableQuantity, @NonNull MyTextView btnReceive,
            @NonNull MyTextView btnSend, @NonNull MyButton btnSendCrypto,
            @NonNull MyEditText cryptoQty, @NonNull MyTextView cryptoSymbol,
            @NonNull MyTextView cryptoTotalValue, @NonNull MyTextView custCurrency,
            @NonNull MyEditText etAmount, @NonNull MyTextView hintMessageTwo,
            @NonNull ImageView imgClosed, @NonNull LinearLayout receiveCryptoLayout,
            @NonNull MyTextView receivedTo, @NonNull LinearLayout receivedToLayout,
            @NonNull MyTextView requestedCryptoCurrency, @NonNull ScrollView scrollView,
            @NonNull MyTextView selectCryptoCurrency,
            @NonNull LinearLayout selectCryptoCurrencyLayout,
            @NonNull ImageView selectedOrderTypeImage, @NonNull LinearLayout sendCryptoLayout,
            @NonNull MyTextView sendFrom, @NonNull LinearLayout sendFromLayout,
            @NonNull MyEditText sendTo, @NonNull LinearLayout sendToLayout) {
        this.rootView = rootView;
        this.availableQuantity = availableQuantity;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.btnSendCrypto = btnSendCrypto;
        this.cryptoQty = cryptoQty;
        this.cryptoSymbol = cryptoSymbol;
        this.cryptoTotalValue = cryptoTotalValue;
        this.custCurrency = custCurrency;
        this.etAmount = etAmount;
        this.hintMessageTwo = hintMessageTwo;
        this.imgClosed = imgClosed;
        this.receiveCryptoLayout = receiveCryptoLayout;
        this.receivedTo = receivedTo;
        this.receivedToLayout = receivedToLayout;
        this.requestedCryptoCurrency = requestedCryptoCurrency;
        this.scrollView = scrollView;
        this.selectCryptoCurrency = selectCryptoCurrency;
        this.selectCryptoCurrencyLayout = selectCryptoCurrencyLayout;
        this.selectedOrderTypeImage = selectedOrderTypeImage;
        this.sendCryptoLayout = sendCryptoLayout;
        this.sendFrom = sendFrom;
        this.sendFromLayout = sendFromLayout;
        this.sendTo = sendTo;
        this.sendToLayout = sendToLayout;
    }

    /**
     * Returns the same FrameLayout that was passed to bind, which is the view inflate created.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-based layout params and is not attached
     * to anything.
     */
    @NonNull
    public static FragmentSendReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The returned binding's root is always the inflated layout itself, never the parent, because
     * attachment is done by hand rather than by the inflater.
     */
    @NonNull
    public static FragmentSendReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from attaching; parent, when given, only supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.fragment_send_receive, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views under the given root in the order below and builds the binding only when all
     * of them are found. The first missing view ends the search and is reported by name. Example:
     * if btn_send is absent, availableQuantity and btnReceive are found, the break then leaves the
     * block with id still equal to R.id.btn_send, and the exception names that id.
     */
    @NonNull
    public static FragmentSendReceiveBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so the value set just before a failed lookup is
        // still readable at the throw below.
        int id;
        // Labeled block: each break jumps past the return straight to the exception code, avoiding
        // deep nesting.
        missingId: {
            id = R.id.availableQuantity;
            // findViewById searches rootView and its descendants; the result is cast to the
            // declared type, so a view with this id but another class throws ClassCastException
            // here instead of reaching the null check.
            MyTextView availableQuantity = rootView.findViewById(id);
            if (availableQuantity == null) {
                break missingId;
            }

            id = R.id.btn_receive;
            MyTextView btnReceive = rootView.findViewById(id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.btn_send;
            MyTextView btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btn_send_crypto;
            MyButton btnSendCrypto = rootView.findViewById(id);
            if (btnSendCrypto == null) {
                break missingId;
            }

            id = R.id.crypto_qty;
            MyEditText cryptoQty = rootView.findViewById(id);
            if (cryptoQty == null) {
                break missingId;
            }

            id = R.id.crypto_symbol;
            MyTextView cryptoSymbol = rootView.findViewById(id);
            if (cryptoSymbol == null) {
                break missingId;
            }

            id = R.id.crypto_total_value;
            MyTextView cryptoTotalValue = rootView.findViewById(id);
            if (cryptoTotalValue == null) {
                break missingId;
            }

            id = R.id.cust_currency;
            MyTextView custCurrency = rootView.findViewById(id);
            if (custCurrency == null) {
                break missingId;
            }

            id = R.id.et_amount;
            MyEditText etAmount = rootView.findViewById(id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.hintMessageTwo;
            MyTextView hintMessageTwo = rootView.findViewById(id);
            if (hintMessageTwo == null) {
                break missingId;
            }

            id = R.id.img_closed;
            ImageView imgClosed = rootView.findViewById(id);
            if (imgClosed == null) {
                break missingId;
            }

            id = R.id.receiveCryptoLayout;
            LinearLayout receiveCryptoLayout = rootView.findViewById(id);
            if (receiveCryptoLayout == null) {
                break missingId;
            }

            id = R.id.receivedTo;
            MyTextView receivedTo = rootView.findViewById(id);
            if (receivedTo == null) {
                break missingId;
            }

            id = R.id.receivedToLayout;
            LinearLayout receivedToLayout = rootView.findViewById(id);
            if (receivedToLayout == null) {
                break missingId;
            }

            id = R.id.requestedCryptoCurrency;
            MyTextView requestedCryptoCurrency = rootView.findViewById(id);
            if (requestedCryptoCurrency == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selectCryptoCurrency;
            MyTextView selectCryptoCurrency = rootView.findViewById(id);
            if (selectCryptoCurrency == null) {
                break missingId;
            }

            id = R.id.selectCryptoCurrencyLayout;
            LinearLayout selectCryptoCurrencyLayout = rootView.findViewById(id);
            if (selectCryptoCurrencyLayout == null) {
                break missingId;
            }

            id = R.id.selectedOrderTypeImage;
            ImageView selectedOrderTypeImage = rootView.findViewById(id);
            if (selectedOrderTypeImage == null) {
                break missingId;
            }

            id = R.id.sendCryptoLayout;
            LinearLayout sendCryptoLayout = rootView.findViewById(id);
            if (sendCryptoLayout == null) {
                break missingId;
            }

            id = R.id.sendFrom;
            MyTextView sendFrom = rootView.findViewById(id);
            if (sendFrom == null) {
                break missingId;
            }

            id = R.id.sendFromLayout;
            LinearLayout sendFromLayout = rootView.findViewById(id);
            if (sendFromLayout == null) {
                break missingId;
            }

            id = R.id.sendTo;
            MyEditText sendTo = rootView.findViewById(id);
            if (sendTo == null) {
                break missingId;
            }

            id = R.id.sendToLayout;
            LinearLayout sendToLayout = rootView.findViewById(id);
            if (sendToLayout == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded; the cast requires the layout root to be
            // a FrameLayout.
            return new FragmentSendReceiveBinding((FrameLayout) rootView, availableQuantity,
                    btnReceive, btnSend, btnSendCrypto, cryptoQty, cryptoSymbol, cryptoTotalValue,
                    custCurrency, etAmount, hintMessageTwo, imgClosed, receiveCryptoLayout,
                    receivedTo, receivedToLayout, requestedCryptoCurrency, scrollView,
                    selectCryptoCurrency, selectCryptoCurrencyLayout, selectedOrderTypeImage,
                    sendCryptoLayout, sendFrom, sendFromLayout, sendTo, sendToLayout);
        }
        // id holds the last id tried, which is the one that was not found; getResourceName turns
        // it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is partly returned: a layout lacking any required view always fails here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
