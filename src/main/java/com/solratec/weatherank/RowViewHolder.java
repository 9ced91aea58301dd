/*
 * Holds one row's text and icon views and passes clicks on that row to the adapter's listener.
 */
package com.solratec.weatherank;

import android.support.v7.widget.cz;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RowViewHolder extends cz implements View.OnClickListener{

	final WeatherListAdapter adapter;
	final TextView nameText;
	final ImageView iconView;
	   
	    public RowViewHolder(WeatherListAdapter adapter, View itemView) {  
         super(itemView);    
         this.adapter = adapter; 
         // The holder itself handles clicks anywhere on the row view.
         itemView.setOnClickListener(this);
         nameText = (TextView) itemView.findViewById(R.id.listText);
         iconView = (ImageView) itemView.findViewById(R.id.listIcon);
	    }

	    @Override
	    public void onClick(View view) {

	        // The listener is read when the click happens, so one set after binding still applies;
	        // while none is set, clicks are ignored.
	        if (adapter.listener != null) {
	            adapter.listener.onItemClick(view, d());
	        }
	    }
	}
