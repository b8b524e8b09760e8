package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.BankInfo;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import com.brimevik.view.dashboard.PhysicalViewInfo;
import com.brimevik.view.dashboard.ViewDetails;

import java.util.ArrayList;

/**
 * The dashboard shows the available cards in a ViewPager2 with dot indicators. It switches the
 * bank-info, details and activate buttons according to the status of the selected card.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {

    private Activity activity;

    private ViewPager2 availableCardsViewPager;
    private int cardSelectedPosition;


    Dialog dialogpopup;
    private ImageView[] dots;
    private Integer dotscount;
    Bundle bundle;


    private void setOnClickListener() {



        // The URL marker picks the screen. isFrontImage is tested first, so a URL containing both
        // markers opens BankInfo. A URL with neither marker does nothing.
        bank_info.setOnClickListener(view -> {

            Bundle bundle;
            Fragment fragment = null;

            String filePath = webURLs.get(cardSelectedPosition);
            if (filePath.contains("isFrontImage")) {
                // A missing CUSTOMERID preference is passed on as an empty string.
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new BankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            } else if (filePath.contains("isPhysical")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new PhysicalBankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            }
            else {
                bundle = null;
            }

            if (fragment != null) {
                fragment.setArguments(bundle);
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                // The class's simple name serves as both the fragment tag and the back-stack
                // entry, so Back returns to this dashboard.
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
            }
        });


        // This uses the same marker rules as bank_info but opens the details screens instead.
        card_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle;
                Fragment fragment = null;

                String filePath = webURLs.get(cardSelectedPosition);
                if (filePath.contains("isFrontImage")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new ViewDetails();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                } else if (filePath.contains("isPhysical")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new PhysicalViewInfo();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                } else {
                    bundle = null;
                }

                if (fragment != null) {
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();
                }
            }
        });

        activate_physical_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activateCard();
            }
        });
    }
    /**
     * A fresh dialog is built on each call. It is not cancelable, so only its two buttons close
     * it.
     */
    public void activateCard() {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_activate_card);

        EditText card_Number = dialog.findViewById(R.id.card_Number);
        MyButton btn_activate_physicalcard = dialog.findViewById(R.id.btn_activate_physicalcard);
        MyButton btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btn_activate_physicalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed card number is passed on, and the dialog closes as soon as
                // ActivatePhysicalCard returns, whatever it did.
                ActivatePhysicalCard(card_Number.getText().toString().trim());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The target fragment replaces the contents of frame_container and is pushed onto the back
     * stack under its simple class name.
     */
    public void goToNextFragment(Fragment fragment) {
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    public boolean validationCompanion() {
        // A cardID of 0 means no companion card has been chosen.
        if (cardID == 0) {
            Toast.makeText(activity, "Select Companion Card", Toast.LENGTH_SHORT).show();
            return false;
        } else if (companion_Card_amount.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }




    /**
     * Only the callback for the first URL changes the buttons. Paging stays off until this
     * callback runs, and then the page callback is registered.
     */
    @Override
    public void onPageLoadingFinished(String filePath) {
        try {
            if (filePath.equals(webURLs.get(0))) {
                // Physical statuses are checked in this order. ACTIVATED, PENDING_ACTIVATION and
                // QUEUED are case-sensitive, but STAGED ignores case. If no branch matches, the
                // buttons keep their current visibility.
                if (webURLs.get(0).contains("isPhysical") && Info.physicalCardStatus.equals("ACTIVATED")) {
                    bank_info.setVisibility(View.VISIBLE);
                    card_details.setVisibility(View.VISIBLE);
                    activate_physical_card.setVisibility(View.GONE);
                } else if (webURLs.get(0).contains("isPhysical") && Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                    activate_physical_card.setVisibility(View.VISIBLE);
                    dialogActivate();
                } else if (webURLs.get(0).contains("isPhysical") && (Info.physicalCardStatus.equals("QUEUED") || Info.physicalCardStatus.equalsIgnoreCase("STAGED"))) {
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                    activate_physical_card.setVisibility(View.GONE);
                } else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                    activate_physical_card.setVisibility(View.GONE);
                } else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    bank_info.setVisibility(View.VISIBLE);
                    card_details.setVisibility(View.VISIBLE);
                }
            }
            availableCardsViewPager.setUserInputEnabled(true);
            registerScrollChangeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void registerScrollChangeListener() {
        availableCardsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The bank_info and card_details listeners read webURLs at this index, so it must
                // stay in step with the visible page.
                cardSelectedPosition = position;

                // Every dot is cleared before the selected one is lit, so exactly one dot is
                // active. The dots array needs dotscount entries, and position must be less than
                // dotscount.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(getLifecycleActivity().getDrawable(R.drawable.deactive_dot));
                }

                dots[position].setImageDrawable(getLifecycleActivity().getDrawable(R.drawable.active_dot));
                try {
                    if(webURLs.get(position).contains("isPhysical") && Info.physicalCardStatus.equals("ACTIVATED")){
                        bank_info.setVisibility(View.VISIBLE);
                        card_details.setVisibility(View.VISIBLE);
                        activate_physical_card.setVisibility(View.GONE);
                    }else if(webURLs.get(position).contains("isPhysical") && Info.physicalCardStatus.equals("PENDING_ACTIVATION")){
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.VISIBLE);
                        // PENDING_ACTIVATION calls dialogActivate on every selection of such a
                        // page, but its TIMER check limits how often the popup actually appears.
                        dialogActivate();
                    }else if(webURLs.get(position).contains("isPhysical") && (Info.physicalCardStatus.equals("QUEUED")
                            ||Info.physicalCardStatus.equalsIgnoreCase("STAGED"))){
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.GONE);
                    }
                    else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) &&Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                        card_details.setVisibility(View.GONE);
                        bank_info.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.GONE);
                    }
                    else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) &&Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        bank_info.setVisibility(View.VISIBLE);
                        card_details.setVisibility(View.VISIBLE);
                        activate_physical_card.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }
    });
}




    private void setCardButtonsDynamicColor() {
        // The BGColor preference is compared ignoring case. A missing or unknown value falls
        // through to the blue styling.
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            bank_info.setTextColor(Color.parseColor("#000000"));
            card_details.setTextColor(Color.parseColor("#000000"));

            card_details.setBackgroundResource(R.drawable.bg_balck_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_balck_transparent);

            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            bank_info.setTextColor(Color.parseColor("#FF0000"));
            card_details.setTextColor(Color.parseColor("#FF0000"));

            card_details.setBackgroundResource(R.drawable.bg_red_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_red_transparent);

            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            bank_info.setTextColor(Color.parseColor("#008000"));
            card_details.setTextColor(Color.parseColor("#008000"));

            card_details.setBackgroundResource(R.drawable.bg_green_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_green_transparent);

            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            bank_info.setTextColor(Color.parseColor("#1ad800"));
            card_details.setTextColor(Color.parseColor("#1ad800"));

            card_details.setBackgroundResource(R.drawable.bg_lime_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_lime_transparent);

            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            bank_info.setTextColor(Color.parseColor("#374185"));
            card_details.setTextColor(Color.parseColor("#374185"));

            card_details.setBackgroundResource(R.drawable.bg_purple_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_purple_transparent);

            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            bank_info.setTextColor(Color.parseColor("#283655"));
            card_details.setTextColor(Color.parseColor("#283655"));

            card_details.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);

        } else {
            bank_info.setTextColor(Color.parseColor("#0000FF"));
            card_details.setTextColor(Color.parseColor("#0000FF"));

            card_details.setBackgroundResource(R.drawable.bg_blues_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_blues_transparent);

            LogFile.e("Color : ", "Blue");
        }
    }
    private enum MenuScreen {
        DEFAULT,
        GOLDEN_SCREEN,
    }

    private enum GoldenMenuItems {
        DEFAULT,
        IDS_LOAD_FUNDS_TITLE,
        IDS_CRYPTO_ASSETS,
        IDS_LOAD_MONEY_VIRTUAL_CARD,
        IDS_SEND_MONEY_VIRTUAL_CARD,
        IDS_SEND_MONEY_OTIONS,
        IDS_MOVE_MONEY_GLOBALLY,
        IDS_MANAGE_ACCOUNT_CONTACTS,
        IDS_INVITE_FRIEND,
        IDS_REQUEST_FUNDS,
        IDS_LONG_DISTANCE,
        IDS_ACCOUNT_ADDRESS,
        IDS_TRANSACTION_HISTORY,
    }

    public boolean validationMoveMoney() {
        // Both the from and the to fields are trimmed, so blank text counts as empty. The amount
        // is checked without trimming.
        if (txt_move_from.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move Form", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_move_to.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move To", Toast.LENGTH_SHORT).show();
            return false;
        } else if (moveMoneyamount.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void getTotalPortFolioValuesMetal() {
        // The string passed as the last argument labels this request so that its response can be
        // matched to it.
        String url = UrlBuilder.getMetalPortfolioValue("");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity, 0, url, null, "PORTFOLIO_TOTAL_VALUE_DASHBOARD");
    }

    TextView activate_physical_card;
    TextView bank_info;
    TextView card_details;
    MyEditText companion_Card_amount;
    MyEditText moveMoneyamount;
    MyTextView txt_move_from;
    MyTextView txt_move_to;
    Integer cardID;
    ArrayList<String> webURLs;

    public void dialogActivate() {

        // The popup is built once and then reused, so its close and activate listeners are
        // attached only on the first call.
        if (dialogpopup == null) {
            dialogpopup = new Dialog(activity);
            dialogpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogpopup.setCancelable(false);
            dialogpopup.setContentView(R.layout.dialog_activate_popup);

            ImageView img_close = dialogpopup.findViewById(R.id.img_close);
            MyTextView activate_popup = dialogpopup.findViewById(R.id.activate_popup);
            activate_popup.setPaintFlags(activate_popup.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogpopup.cancel();
                }
            });
            activate_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogpopup.cancel();
                    activateCard();
                }
            });
        }
        // Show the popup again only once 1440000 ms have passed since it was last shown
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "TIMER", ""))) {
            long timerString = Long.parseLong(Info.getPreferenceItem(activity, "TIMER", ""));
            // TIMER holds the epoch milliseconds of the last showing. If it holds 1,000,000, the
            // popup returns only after 2,440,000, which is 24 minutes later. A non-numeric value
            // throws NumberFormatException here; both callers wrap this call in a try block, so
            // the exception is caught and printed.
            if (System.currentTimeMillis() > (timerString + 1440000L)) {
                dialogpopup.show();
                Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            }
        } else {
            Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            dialogpopup.show();
        }
    }
}
