// Stand-in for the Runnable of u's polling thread.
package com.google.android.gms.d;

class w implements Runnable {

    private final u poller;

    w(u poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        poller.e();
    }
}
