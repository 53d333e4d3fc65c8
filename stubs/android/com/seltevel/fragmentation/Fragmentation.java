// Stand-in for the Fragmentation library (not served): global set-up entry point. See README.
package com.seltevel.fragmentation;

public final class Fragmentation {
    private static final Fragmentation INSTANCE = new Fragmentation();
    private boolean debug;

    public static Fragmentation getInstance() {
        return INSTANCE;
    }

    public Fragmentation debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public Fragmentation install() {
        return this;
    }
}
