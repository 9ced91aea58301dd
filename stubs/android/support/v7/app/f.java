// Stand-in for the support library's drawer toggle: the toolbar's navigation button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Toolbar;

public class f implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openResId;
    private final int closeResId;

    public f(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openResId, int closeResId) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openResId = openResId;
        this.closeResId = closeResId;
        // A plain white square stands in for the menu icon.
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.WHITE);
        int side = (int) (24 * activity.getResources().getDisplayMetrics().density);
        icon.setSize(side, side);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(button -> {
            if (drawerLayout.isDrawerOpen()) {
                drawerLayout.closeDrawer();
            } else {
                drawerLayout.h(drawerLayout.getDrawer());
            }
        });
        a();
    }

    /** Syncs the navigation button with the drawer's state. */
    public void a() {
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen() ? closeResId : openResId);
    }

    @Override
    public void a(View drawerView) {
        a();
    }

    @Override
    public void b(View drawerView) {
        a();
    }
}
