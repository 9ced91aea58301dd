// Stand-in for Play Services' advertiser id provider, polled by u.
package com.google.android.gms.d;

interface x {

    com.google.android.gms.ads.b.b a();
}
