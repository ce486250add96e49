// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: the global settings that the builder installs.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public final class Fragmentation {
    private static volatile Fragmentation instance;

    private final boolean debug;
    private final int stackViewMode;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.stackViewMode = builder.stackViewMode;
        this.handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static Fragmentation getDefault() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) {
                    instance = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getStackViewMode() {
        return stackViewMode;
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    /** A transaction that failed is handed to the installed handler; without one, it is thrown. */
    static void handle(RuntimeException e) {
        ExceptionHandler h = getDefault().handler;
        if (h == null) {
            throw e;
        }
        h.onException(e);
    }

    public static class FragmentationBuilder {
        boolean debug;
        int stackViewMode;
        ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            this.stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                Fragmentation.instance = new Fragmentation(this);
                return Fragmentation.instance;
            }
        }
    }
}
