/*
 * NavigationDrawerFragment.setUp posts this to the drawer layout, so a() on the fragment's
 * drawerToggle runs later on the UI thread.
 */
package com.solratec.weatherank;

class DrawerOpenRunnable implements Runnable {

    final NavigationDrawerFragment fragment;

    DrawerOpenRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.a();
    }
}
