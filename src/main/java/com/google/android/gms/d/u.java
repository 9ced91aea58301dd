package com.google.android.gms.d;

import android.content.Context;

import com.google.android.gms.c.no;
import com.google.android.gms.c.np;

/**
 * Holds the last value from the provider in d. A background thread refreshes it every a ms, and
 * reads can trigger an earlier refresh.
 */
class u {
    private static Object j = new Object();
    private static u k;
    private x i;
    private final no g;
    final Context f;
    private volatile long a = 900000; // cached value of advertiser id for 15 min
    private volatile long b = 30000; // cached value is stale after 30 sec
    private volatile long e;
    private volatile com.google.android.gms.ads.b.b d;
    private final Thread h;
    private volatile boolean c = false;

    private u(Context context) {
        this(context, null, np.c());
    }

    u(Context context, x provider, no clock) {
        this.i = new v(this);
        this.g = clock;
        if (context != null) {
            this.f = context.getApplicationContext();
        } else {
            this.f = context;
        }
        if (provider != null) {
            this.i = provider;
        }
        this.h = new Thread(new w(this));
    }

    static u a(Context context) {
        if (k == null) {
            synchronized (j) {
                if (k == null) {
                    k = new u(context);
                    // The thread is started once, inside the lock, because a Thread can only be
                    // started one time.
                    k.d();
                }
            }
        }
        return k;
    }

    final void e() {
        // 10 is THREAD_PRIORITY_BACKGROUND, which keeps polling below foreground work.
        android.os.Process.setThreadPriority(10);
        while (!c) {
            try {
                d = this.i.a();
                Thread.sleep(a);
            } catch (InterruptedException e) {
                bg.c("sleep interrupted in AdvertiserDataPoller thread; continuing");
            }
        }
    }

    private void f() {
        // Readers trigger at most one wake-up per b ms (30 s), however often they call.
        if (g.a() - e >= b) {
            c();
            e = g.a();
        }
    }

    public String a() {
        f();
        // Returns null until the first poll has stored a value.
        return d == null ? null : d.a();
    }

    public boolean b() {
        f();
        // Reports true while no value has been fetched yet.
        return d == null ? true : d.b();
    }

    void c() {
        h.interrupt();
    }

    void d() {
        h.start();
    }
}
