// Stand-in for the support library's RecyclerView adapter.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class cc {

    /** The number of items. */
    public abstract int a();

    /** Makes a row. */
    public abstract cz a(ViewGroup parent, int viewType);

    /** Binds the item at this position to the row. */
    public abstract void a(cz holder, int position);
}
