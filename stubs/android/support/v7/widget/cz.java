// Stand-in for the support library's RecyclerView view holder.
package android.support.v7.widget;

import android.view.View;

public abstract class cz {

    public final View itemView;
    int position = -1;

    public cz(View itemView) {
        this.itemView = itemView;
    }

    /** The position of this row's item. */
    public final int d() {
        return position;
    }
}
