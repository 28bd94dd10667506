package com.pribenix.analytics;

/**
 * Wrapper class for resources the project.
 */
public final class R {
    private R() { }

    /**
     * Subclass class for string declarations.
     */
    public static final class string {
        public static final int app_name = 0x7F100052;

        private string() { }
    }
}
