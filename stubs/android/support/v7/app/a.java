// Stand-in for the support library's action bar, handing on to the framework ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    /** Shows the up arrow. */
    public void b(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    /** Lets the home button be tapped. */
    public void c(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
