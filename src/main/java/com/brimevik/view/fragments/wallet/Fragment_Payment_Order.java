/*
 * Shows an order confirmation built entirely from string arguments: order number, date, what it
 * was for, amount and payee. The amount is shown in dollars through Utils.formatDoubleTrade. A
 * link opens TransactionHistoryFragment on the back stack. The home area and the back image unwind
 * several back-stack entries at once, and the system back press is consumed while this fragment is
 * attached, so these are the ways out of the screen.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

public class Fragment_Payment_Order extends Fragment {

    ImageView img_backserach;

    String orderDate;
    String orderNumber;
    String orderFor;
    double amount;
    String paidTo,value;
    TextView tv_order_no,tv_viewpayment;
    MyTextView tv_orderDate,tv_orderFor,tv_amount,tv_paidto;
    RelativeLayout rl_homecapture;
    private Activity activity;
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_form,

                container, false);
        activity = super.getActivity();
       // Parsing stops at the first failure, such as missing arguments or an amount that is not a
       // number. The fields not yet read stay null, amount stays 0.0, and the screen is still
       // built.
       try{
           orderNumber = getArguments().getString("orderNumber");
           orderDate = getArguments().getString("orderDate");
           orderFor = getArguments().getString("orderFor");
           // The amount arrives as text and is parsed, so "12.5" becomes 12.5 and is later shown
           // with a "$" prefix.
           amount = Double.parseDouble(getArguments().getString("amount"));
           paidTo = getArguments().getString("paidTo");
           value = getArguments().getString("value");
       }catch(Exception e){
           e.printStackTrace();
       }
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), view, 0);
        tv_orderDate = (MyTextView) view.findViewById(R.id.tv_orderDate);
        tv_orderFor = (MyTextView)view.findViewById(R.id.tv_orderFor);
        tv_order_no = (TextView)view.findViewById(R.id.tv_order_no);
        tv_amount = (MyTextView)view.findViewById(R.id.tv_amount);
        tv_paidto = (MyTextView)view.findViewById(R.id.tv_paidto);

        tv_orderDate.setText(orderDate);
        tv_order_no.setText("Order #"+orderNumber);
        tv_orderFor.setText(orderFor);
        tv_amount.setText("$"+Utils.formatDoubleTrade(amount));
        tv_paidto.setText(paidTo);

        tv_viewpayment = (TextView)view.findViewById(R.id.tv_viewpayment);
        tv_viewpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Replaces the content of frame_container and adds the change to the back stack
                // under the class's simple name, so back from the history screen returns here.
                TransactionHistoryFragment transactionHistoryFragment = new TransactionHistoryFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, transactionHistoryFragment, transactionHistoryFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(transactionHistoryFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });

        rl_homecapture = (RelativeLayout)view.findViewById(R.id.rl_homecapture);
        rl_homecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // index is count - 2, so the entry popped to is always position 2. With 6 entries,
                // entries 2 to 5 are removed and entries 0 and 1 stay. At least three entries are
                // needed; with fewer, only this screen is popped.
                int index = fm.getBackStackEntryCount() - 2;
                if (fm.getBackStackEntryCount() > 2)
                    fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - index).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                else
                    fm.popBackStack();
            }
        });
        img_backserach = (ImageView)view.findViewById(R.id.img_backserach);
        // Unwinds the back stack by the same rule as rl_homecapture.
        img_backserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                // With 3 entries index is 1 and count minus index is 2, so the inclusive pop
                // removes only entry 2, the same as a plain popBackStack.
                int index = fm.getBackStackEntryCount() - 2;
                if (fm.getBackStackEntryCount() > 2)
                    fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - index).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                else
                    fm.popBackStack();
            }
        });
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Swallows the system back press while this fragment is attached
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        // Passing this fragment as the lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * Shows a toast with the back-stack count. Only when there are more than five entries does it
     * pop exactly five of them, one at a time, each at once; with 8 entries, 3 remain.
     */
    private void goBack() {
        int m = ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount();
        Toast.makeText(activity, "Jordan " + m, Toast.LENGTH_SHORT).show();
        if(m > 5){
            for (int i = 0; i<5 ; i++) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();

            }
        }
    }
}
