// Stand-in for the support library's RecyclerView: a vertical list holding one row per adapter item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Makes and binds a row for every item at once and keeps no adapter, while the real
     * RecyclerView builds only the visible rows and recycles them.
     */
    public void setAdapter(cc adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            cz holder = adapter.a(this, 0);
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    /** The rows already stand in a vertical list, as the linear layout manager places them. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }
}
