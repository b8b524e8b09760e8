package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.Signup.CardType;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Dropdown rows of the sign-up debit card types. A click hands the chosen CardType to the listener.
 */
public class SignupCardAdapter extends RecyclerView.Adapter<SignupCardAdapter.ViewHolder> {
    Activity activity;
    ArrayList<CardType> list;
    OnItemSelection listener;

    public SignupCardAdapter(Activity activity, ArrayList<CardType> list, OnItemSelection listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dropdown_text.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.getItem(list.get(getAdapterPosition()));
        }
    }
}
