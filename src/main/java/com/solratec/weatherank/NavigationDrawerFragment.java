/*
 * Fragment that holds the drawer's RecyclerView and decides, when setUp runs, whether to call h on
 * the drawer container. That choice depends on userLearnedDrawer and fromSavedState, which
 * c(Bundle) sets. userLearnedDrawer comes from the private "testpref" preference file, which
 * DrawerStateToggle writes back to.
 */
package com.solratec.weatherank;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment implements OnItemClickListener {

    /**
     * Assigned in setUp before DrawerOpenRunnable is posted, since that runnable calls a() on it.
     */
    android.support.v7.app.f drawerToggle;
    /**
     * Package-visible so that DrawerStateToggle can flip it to true once.
     */
    boolean userLearnedDrawer;
    private boolean fromSavedState;

    /**
     * Pairs titles and icons by index and stops at the shorter array. With one icon, three
     * navDrawer titles give only one item.
     */
    private List<DrawerItem> buildDrawerItems() {
        List<DrawerItem> items = new ArrayList<>();

        int[] icons = {R.drawable.ic_day};
        String[] titles = c().getStringArray(R.array.navDrawer);

        for (int i = 0; i < titles.length && i < icons.length; i++) {
            DrawerItem item = new DrawerItem();
            item.iconRes = icons[i];
            item.title = titles[i];
            items.add(item);
        }
        return items;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        RecyclerView drawerList = (RecyclerView) view.findViewById(R.id.drawerList);

        // The fragment itself is the adapter's click listener, so taps on any row reach
        // onItemClick.
        WeatherListAdapter adapter = new WeatherListAdapter(b(), buildDrawerItems());
        adapter.setListener(this);

        drawerList.setAdapter(adapter);
        drawerList.setLayoutManager(new LinearLayoutManager(b()));

        return view;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        View containerView = b().findViewById(fragmentId);

        drawerToggle = new DrawerStateToggle(this, b(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Skipped when the user has opened the drawer before or the fragment is being restored; on
        // a fresh first run both flags are false and h is called.
        if (!userLearnedDrawer && !fromSavedState) {
            drawerLayout.h(containerView);
        }
        drawerLayout.setDrawerListener(drawerToggle);
        // Queued on the layout's message queue, so a() on the toggle runs later on the UI thread
        // rather than inside setUp.
        drawerLayout.post(new DrawerOpenRunnable(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every position shows the same about-text toast; the position is ignored.
        Toast.makeText(b(), R.string.action_about_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // With no stored value the drawer is not learned yet, so the first run opens it.
        userLearnedDrawer = Boolean.valueOf(readPref(b(), "user_learned_drawer", "false"));
        // A non-null bundle means the fragment is being recreated, which keeps setUp from calling
        // h.
        if (savedInstanceState != null) {
            fromSavedState = true;
        }
    }

    /**
     * Both helpers use the same private file named "testpref". apply updates the in-memory copy at
     * once and writes to disk later, so a read right after sees the new value.
     */
    static void writePref(Context context, String propertyName, String value) {
        SharedPreferences saver = context.getSharedPreferences("testpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = saver.edit();
        editor.putString(propertyName, value);
        editor.apply();
    }

    private static String readPref(Context context, String propertyName, String defaultValue) {
        SharedPreferences saver = context.getSharedPreferences("testpref", Context.MODE_PRIVATE);
        return saver.getString(propertyName, defaultValue);
    }
}
