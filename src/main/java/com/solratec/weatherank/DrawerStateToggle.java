/*
 * Drawer listener registered by NavigationDrawerFragment.setUp. Each callback defers to the
 * superclass first, then asks the hosting activity to rebuild its options menu.
 */
package com.solratec.weatherank;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerStateToggle extends android.support.v7.app.f {

    final NavigationDrawerFragment fragment;

    DrawerStateToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openResId, int closeResId) {
        super(activity, drawerLayout, toolbar, openResId, closeResId);
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        super.a(view);
        // Only the first a(View) call does this: it stores user_learned_drawer as "true" in the
        // fragment's preference file, so later setUp calls no longer call h on the drawer.
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            NavigationDrawerFragment.writePref(fragment.b(), "user_learned_drawer", "" + fragment.userLearnedDrawer);
        }
        fragment.b().invalidateOptionsMenu();
    }

    @Override
    public void b(View view) {
        super.b(view);
        fragment.b().invalidateOptionsMenu();
    }
}
