/*
 * Inflates custom_row views and fills each one with the title and icon resource of the DrawerItem
 * at its position. The overridden a methods hand off to createRow and bindRow, and row clicks
 * reach the listener through RowViewHolder.
 */
package com.solratec.weatherank;

import android.content.Context;
import android.support.v7.widget.cc;
import android.support.v7.widget.cz;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class WeatherListAdapter extends cc {
private final LayoutInflater inflater;
/**
 * Package-private so RowViewHolder can read it on every click; it stays null until setListener is
 * called.
 */
OnItemClickListener listener;

private List<DrawerItem> items = Collections.emptyList();
public WeatherListAdapter(Context context, List<DrawerItem> items) {
	     inflater = LayoutInflater.from(context);
	     this.items = items;
	 }

	 @Override
	    public int a() {
	        return items.size();
	    }

	 @Override
	    public cz a(ViewGroup viewGroup, int viewType) {
	        return createRow(viewGroup, viewType);
	    }

	    @Override
	    public void a(cz viewHolder, int position) {
	        // The cast holds because every holder here is made by createRow.
	        bindRow((RowViewHolder) viewHolder, position);
	    }

	 public void setListener(OnItemClickListener listener) {
	     this.listener = listener;
	     
	 }
	 
	 public void bindRow(RowViewHolder holder, int position) {  
	     DrawerItem current = items.get(position);       
	     holder.nameText.setText(current.title);
	     holder.iconView.setImageResource(current.iconRes);
	 }  
	


	 public RowViewHolder createRow(ViewGroup parent, int viewType) {    
	  // attachToRoot is false, so the parent supplies layout params but the row is not added to it
	  // here.
	  View v = inflater.inflate(R.layout.custom_row, parent, false);    
	     return new RowViewHolder(this, v);
	 }
}
