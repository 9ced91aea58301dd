// Stand-in for the support library's activity base, handing on to the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Toolbar;

public class e extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set by a(Toolbar). */
    public a g() {
        return new a(getActionBar());
    }

    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
