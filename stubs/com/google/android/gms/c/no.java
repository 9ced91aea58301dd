// Stand-in for Play Services' clock.
package com.google.android.gms.c;

public interface no {

    /** The time in milliseconds. */
    long a();
}
