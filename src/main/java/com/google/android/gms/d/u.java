package com.google.android.gms.d;

import android.content.Context;

import com.google.android.gms.c.no;
import com.google.android.gms.c.np;

/**
 * Holds the last value from the provider in info. A background thread refreshes it every
 * refreshIntervalMs, and reads can trigger an earlier refresh.
 */
class u {
    private static Object lock = new Object();
    private static u instance;
    private x provider;
    private final no clock;
    final Context context;
    private volatile long refreshIntervalMs = 900000; // cached value of advertiser id for 15 min
    private volatile long staleAfterMs = 30000; // cached value is stale after 30 sec
    private volatile long lastRefreshRequest;
    private volatile com.google.android.gms.ads.b.b info;
    private final Thread pollThread;
    private volatile boolean stopped = false;

    private u(Context context) {
        this(context, null, np.c());
    }

    u(Context context, x provider, no clock) {
        this.provider = new v(this);
        this.clock = clock;
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
        if (provider != null) {
            this.provider = provider;
        }
        this.pollThread = new Thread(new w(this));
    }

    static u a(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new u(context);
                    // The thread is started once, inside the lock, because a Thread can only be
                    // started one time.
                    instance.d();
                }
            }
        }
        return instance;
    }

    final void e() {
        // Keeps polling below foreground work.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            try {
                info = this.provider.a();
                Thread.sleep(refreshIntervalMs);
            } catch (InterruptedException e) {
                bg.c("sleep interrupted in AdvertiserDataPoller thread; continuing");
            }
        }
    }

    private void refreshIfStale() {
        // Readers trigger at most one wake-up per staleAfterMs (30 s), however often they call.
        if (clock.a() - lastRefreshRequest >= staleAfterMs) {
            c();
            lastRefreshRequest = clock.a();
        }
    }

    public String a() {
        refreshIfStale();
        // Returns null until the first poll has stored a value.
        return info == null ? null : info.a();
    }

    public boolean b() {
        refreshIfStale();
        // Reports true while no value has been fetched yet.
        return info == null ? true : info.b();
    }

    void c() {
        pollThread.interrupt();
    }

    void d() {
        pollThread.start();
    }
}
