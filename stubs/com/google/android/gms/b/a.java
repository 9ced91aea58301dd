// Stand-in for the push service's registration: an id made for this install and sender, or IOException with no network.
package com.google.android.gms.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.UUID;

public class a {

    private static a instance;
    private final Context context;
    private final String installId = UUID.randomUUID().toString();

    private a(Context context) {
        this.context = context;
    }

    /** The instance of this application. */
    public static synchronized a a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new a(application);
        }
        return instance;
    }

    /** Registers this install with the sender and returns its registration id. */
    public String a(String senderId) throws IOException {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // The id is put together locally from the sender id and a random id, and nothing is sent
        // to the push service as the real registration does.
        return senderId + "-" + installId;
    }
}
