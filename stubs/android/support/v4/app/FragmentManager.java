// Stand-in for the support library's FragmentManager, handing on to the framework FragmentManager.
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment with this id. */
    public android.app.Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
