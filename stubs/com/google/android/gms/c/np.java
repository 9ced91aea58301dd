// Stand-in for Play Services' system clock.
package com.google.android.gms.c;

public final class np implements no {

    private static final np INSTANCE = new np();

    public static no c() {
        return INSTANCE;
    }

    @Override
    public long a() {
        return System.currentTimeMillis();
    }
}
