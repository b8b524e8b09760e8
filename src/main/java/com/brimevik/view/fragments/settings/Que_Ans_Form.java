/*
 * Collects answers to the identity questions parsed from a JSON argument and posts them to be
 * verified. onCreateView reads the "data" and "kycIdNumber" arguments, takes
 * data.Questions.Question into jsonArray and hands it to Que_Ans_Adapter together with a callback.
 * The callback stores each chosen answer next to its prompt, by position. Submit copies the first
 * four pairs into que1–que4 and ans1–ans4 and sends a POST tagged "LIST_OF_VERIFY_IDENTITYQUE".
 * The result comes back through EventBus while the fragment is started, and is shown as a toast or
 * an alert.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VerifyList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.Que_Ans_Adapter;
import com.brimevik.view.fragments.wallet.sendmoney.queans_interface;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Que_Ans_Form extends Fragment {

    RecyclerView rv_que_ans;
    Button btn_submit;
    Que_Ans_Adapter que_ans_adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * temp holds the raw JSON string from the "data" argument; kycIdNumber is sent with each
     * submit.
     */
    String temp,kycIdNumber;
    queans_interface que_ans_adapter_interFace = null;
    private Activity activity;
    private SharedPreferences preferences;
    private RequestQueue requestQueue;
    String prompt,answer;
    JSONArray jsonArray;
    String responce;
    /**
     * These fields keep their values between submits, so a position left unanswered sends whatever
     * an earlier submit left there, or null.
     */
    String que1,que2,que3,que4,ans1,ans2,ans3,ans4;

    /**
     * Both lists are indexed by question position and are kept the same length by the adapter
     * callback.
     */
    ArrayList<String> question=new ArrayList<String>();
    ArrayList<String> answers=new ArrayList<String>();
public Que_Ans_Form()
{

}
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_que_ans_form, container, false);
        activity = getActivity();
        preferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), view, 0);
        // If the arguments are missing, the exception is printed and both strings stay null.
        try {
            temp=getArguments().getString("data");
            kycIdNumber=getArguments().getString("kycIdNumber");
            Log.e("temp","temp"+temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_submit=(Button)view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setVerifyIdentityQUE();
            }
        });
        // The expected shape is {"data":{"Questions":{"Question":[...]}}}, and each element needs
        // a "Prompt" for the callback. If parsing fails, the RecyclerView gets no adapter.
        try {
            JSONObject jsonObject = new JSONObject(temp);
            JSONObject dataJson = jsonObject.getJSONObject("data");
            JSONObject Obj_question = dataJson.getJSONObject("Questions");
            jsonArray = Obj_question.getJSONArray("Question");
            rv_que_ans = (RecyclerView) view.findViewById(R.id.rv_que_ans);
            linearLayoutManager = new LinearLayoutManager(activity);
            rv_que_ans.setLayoutManager(linearLayoutManager);
            // The callback passed here is the queans_interface field; it is set when the fragment
            // is constructed, so it is non-null by the time the view is created.
            que_ans_adapter = new Que_Ans_Adapter(activity,jsonArray, queans_interface);
            rv_que_ans.setAdapter(que_ans_adapter);
            Log.e("Question array","---------> "+jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setVerifyIdentityQUE() {
        Utils.showLoading(getActivity());
        // Only indices 0 to 3 are copied, so any answer past the fourth is not sent. Example:
        // answers at positions 0 and 2 only give lists of size 3, and que2 and ans2 become null.
        for(int i=0;i<question.size();i++)
        {
            if(i==0) {
                que1 = question.get(i);
                ans1 = answers.get(i);
            }
            if(i==1) {
                que2 = question.get(i);
                ans2 = answers.get(i);
            }
            if(i==2) {
                que3 = question.get(i);
                ans3 = answers.get(i);
            }
            if(i==3) {
                que4 = question.get(i);
                ans4 = answers.get(i);
            }
        }
        // The body and the URL get the same values in different orders: pairs of answer then
        // question for the body, and all questions then all answers for the URL.
        JSONObject jsonObject= JsonBuilder.VerifyIdentityQUE(kycIdNumber,ans1,que1,ans2,que2,ans3,que3,ans4,que4);

            String url = UrlBuilder.VerifyIdentityQUE(kycIdNumber,que1,que2,que3,que4,ans1,ans2,ans3,ans4);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "LIST_OF_VERIFY_IDENTITYQUE");

    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_VERIFY_IDENTITYQUE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing "success" leaves false and falls into the error path.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                VerifyList verifyList=null;
                verifyList = VerifyList.fromJson(event.getJsonObject());
                // Only a "PASS" result gives feedback; any other result on a successful reply
                // shows nothing.
                if ("PASS".equalsIgnoreCase(verifyList.getKYC_Result())) {
                    Toast.makeText(activity,"Your Identity Successfully Verified",Toast.LENGTH_SHORT).show();
                }

            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty error falls back to a generic message.
                if(!error.equalsIgnoreCase(""))
                    Info.response = error;
                else
                    Info.response = "Sorry we can't verify your identity at this moment.Please try after some time.";
                VerifyList verifyList=null;
                // A null KYC result shows the alert and returns, skipping the toast. Any exception
                // while parsing is printed, and the toast with the error or fallback message is
                // shown instead.
                try {     verifyList = VerifyList.fromJson(event.getJsonObject());
                    if(verifyList.getKYC_Result()==null){
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setMessage("Sorry we can't verify your identity at this moment.Please try after some time.")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_VERIFY_IDENTITYQUE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * Adapter callback: i is the question's position in jsonArray. The prompt and the answer are
     * kept at that index in both lists, so choosing another answer replaces the earlier one.
     */
    queans_interface queans_interface = new queans_interface() {
        @Override
        public void que(int i, String ans) {
            try {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                prompt=jsonObject.getString("Prompt");
                answer=ans;
                // Pads both lists with nulls so set(i) works when answers arrive out of order.
                // Example: with empty lists, i=2 adds three nulls and then fills index 2.
                while (question.size() <= i) {
                    question.add(null);
                    answers.add(null);
                }
                question.set(i,prompt);
                answers.set(i,answer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Only this call pairs with the register in onStart; the calls in onDetach and onDestroy
        // run later in the lifecycle.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses any loading indicator left over from a submit whose reply never arrived, so it
        // does not outlive the fragment.
        Utils.dismissLoading(activity);
    }


    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
}
