// Stand-in for the support library's DrawerLayout: its last child is the drawer, hidden until opened over the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        /** The drawer opened. */
        void a(View drawerView);

        /** The drawer closed. */
        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The drawer is hidden with GONE here, unlike the support DrawerLayout, which keeps it
        // laid out and slides it off-screen by its gravity.
        getDrawer().setVisibility(GONE);
    }

    public View getDrawer() {
        return getChildAt(getChildCount() - 1);
    }

    public boolean isDrawerOpen() {
        return getDrawer().getVisibility() == VISIBLE;
    }

    /** Opens the drawer; the listener hears of it once the drawer stands open, on the next pass of the UI thread. */
    public void h(View drawerView) {
        drawerView.setVisibility(VISIBLE);
        post(() -> {
            if (listener != null) {
                listener.a(drawerView);
            }
        });
    }

    public void closeDrawer() {
        View drawerView = getDrawer();
        drawerView.setVisibility(GONE);
        post(() -> {
            if (listener != null) {
                listener.b(drawerView);
            }
        });
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }
}
