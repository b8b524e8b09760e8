/*
 * Renders a questionnaire from a JSONArray, one row per question. Each row shows the prompt as
 * text and the question's possible answers as radio buttons built at bind time. Each element is
 * read as an object with a Prompt string and an Answer array of strings. Choosing an answer
 * reports the question's position and the answer text to a queans_interface callback. The adapter
 * itself keeps no record of what was chosen.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.view.fragments.wallet.sendmoney.queans_interface;

import org.json.JSONArray;
import org.json.JSONException;

public class Que_Ans_Adapter extends RecyclerView.Adapter<Que_Ans_Adapter.ViewHolder> {

    public queans_interface queans_interface;
    Context context;
    JSONArray jsonArray;

    public Que_Ans_Adapter(Context context, JSONArray jsonArray, queans_interface queans_interface) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.queans_interface = queans_interface;
    }

    @NonNull
    @Override
    public Que_Ans_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.que_ans_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Que_Ans_Adapter.ViewHolder holder, int position) {

        try {
            // The prompt is shown with a Que: prefix.
            holder.tv_que.setText("Que: " + jsonArray.getJSONObject(position).getString("Prompt"));
            String ans = jsonArray.getJSONObject(position).getJSONArray("Answer").toString();
            JSONArray jsonArray2 = jsonArray.getJSONObject(position).getJSONArray("Answer");
            // a recycled holder still holds the previous question's answers
            holder.rg_ans.removeAllViews();
            // A question whose Answer array is empty gets an empty radio group and so cannot be
            // answered.
            for (int i = 0; i < jsonArray2.length(); i++) {
                // An answer that is not a string throws ClassCastException, which the
                // JSONException handler below does not catch.
                String s = (String) jsonArray2.get(i);

                holder.rg_ans.setOrientation(RadioGroup.VERTICAL);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RadioButton rb = new RadioButton(context);

                rb.setLayoutParams(params);
                // A unique id for each button lets the RadioGroup track which one is checked and
                // clear the others.
                rb.setId(View.generateViewId());
                rb.setText(s);
                holder.rg_ans.addView(rb);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Position and text are captured when the button is built; tapping the
                            // second answer of the third question reports 2 and that answer's
                            // text.
                            queans_interface.que(position, s);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }

        } catch (JSONException e) {
            // A missing Prompt or Answer key stops building the row at that point, and any buttons
            // already added remain.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length, so items appended to the JSONArray appear only
        // after a notify call.
        return jsonArray.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_que;
        RadioGroup rg_ans;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_que = itemView.findViewById(R.id.tv_que);
            rg_ans = itemView.findViewById(R.id.rg_ans);
        }
    }
}
