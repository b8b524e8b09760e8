/*
 * Callback interface that reports a clicked view together with an integer position.
 */
package com.brimevik.callback;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View view, int position);
}
