// Stand-in for the support library's alert dialog, handing on to the framework AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;

public class ab {

    private final AlertDialog dialog;

    ab(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
