/*
 * Callback for a click on a list item, giving the clicked view and its position.
 */
package com.jalrenex.questions;

import android.view.View;

public interface CustomItemClickListner {
    public void onItemClick(View v, int position);
}
