// Stand-in for Play Services' default advertiser id provider: an id made for this install, ad tracking not limited.
package com.google.android.gms.d;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

class v implements x {

    private final u poller;

    v(u poller) {
        this.poller = poller;
    }

    @Override
    public com.google.android.gms.ads.b.b a() {
        SharedPreferences prefs = poller.context.getSharedPreferences("advertiser_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new com.google.android.gms.ads.b.b(id, false);
    }
}
