// Stand-in for the support library's alert dialog builder, handing on to the framework AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ac {

    private final AlertDialog.Builder builder;

    public ac(Context context) {
        // Wraps the framework builder, so dialogs come out as framework AlertDialogs with
        // framework styling, unlike the support library's builder, which makes its own
        // AlertDialog.
        builder = new AlertDialog.Builder(context);
    }

    public ac a(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public ac a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public ac b(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public ac b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public ac a(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public ac a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public ac b(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public ac a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Builds the dialog without showing it. */
    public ab a() {
        return new ab(builder.create());
    }

    /** Builds the dialog and shows it. */
    public ab b() {
        ab dialog = a();
        dialog.show();
        return dialog;
    }
}
