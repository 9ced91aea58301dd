// Stand-in for the ad service's request: the test devices it names.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

    /** Names the emulator as a test device. */
    public static final String a = "emulator";

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    @Override
    public String toString() {
        return "testDevices=" + testDevices;
    }

    public static final class Builder {

        private final List<String> testDevices = new ArrayList<>();

        /** Adds a test device. */
        public Builder b(String device) {
            testDevices.add(device);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
