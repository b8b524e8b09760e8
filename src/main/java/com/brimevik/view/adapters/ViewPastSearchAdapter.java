/*
 * Lists past searches as rows showing only each entry's SearchDisplayDate. Tapping a date opens
 * Fragment_Past_Search in the activity's frame_container. The fragment receives six product fields
 * copied as strings from that entry's map. The transaction is added to the back stack, so Back
 * returns to this list. Each map must hold non-null values for all seven keys read, and the
 * context must be a FragmentActivity.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.fragments.settings.Fragment_Past_Search;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPastSearchAdapter extends RecyclerView.Adapter<ViewPastSearchAdapter.Myview> {

    Context context;
    List<Map<String, Object>> list;

    public ViewPastSearchAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpastsearch_adapter,parent,false);

        return new Myview(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myview holder, int position) {
        // Elements must be HashMap instances for this cast; a missing key makes toString throw.
        final HashMap<String, Object> item = (HashMap<String, Object>) list.get(position);
        holder.tv_date.setText(item.get("SearchDisplayDate").toString());

        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new fragment and bundle are built on every tap, so repeated taps stack
                // separate fragment instances.
                Fragment fragment = new Fragment_Past_Search();
                Bundle bundle = new Bundle();
                bundle.putString("productName",item.get("productName").toString());
                bundle.putString("productDescription",item.get("productDescription").toString());
                bundle.putString("imageOfProduct",item.get("imageOfProduct").toString());
                bundle.putString("externalWebPageURL",item.get("externalWebPageURL").toString());
                bundle.putString("triggerId",item.get("triggerId").toString());
                bundle.putString("priceOfProduct", item.get("priceOfProduct").toString());
                fragment.setArguments(bundle);
                // The context is cast to FragmentActivity here, so an adapter built with any other
                // context fails on the first tap.
                FragmentTransaction transaction = ((FragmentActivity)  context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                // The back-stack entry uses the fragment's simple class name, the same name used
                // as the tag.
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myview extends RecyclerView.ViewHolder {

        MyTextView tv_date;

        public Myview(@NonNull View itemView) {
            super(itemView);

            tv_date  = itemView.findViewById(R.id.tv_date);
        }
    }
}
