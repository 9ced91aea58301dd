/*
 * Callback that receives the clicked view and its row position in a list.
 */
package com.solratec.weatherank;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int position);
}
