/*
 * Plain data row for the drawer list, holding an icon resource and a title.
 */
package com.solratec.weatherank;

class DrawerItem {

    int iconRes;
    String title;

}
