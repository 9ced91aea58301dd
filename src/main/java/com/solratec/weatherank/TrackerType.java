package com.solratec.weatherank;

/**
 * Enum used to identify the tracker that needs to be used for tracking.
 */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    /**
     * Any value besides the first two gets the ecommerce config in Analytics.
     */
    ECOMMERCE_TRACKER,
}
