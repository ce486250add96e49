// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: the global settings that the builder installs; the debug stack view is not rebuilt.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public final class Fragmentation {
    private static volatile Fragmentation instance;

    private final ExceptionHandler handler;

    private Fragmentation(ExceptionHandler handler) {
        this.handler = handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** A transaction that failed is handed to the installed handler; without one, it is thrown. */
    static void handle(RuntimeException e) {
        Fragmentation current = instance;
        if (current == null || current.handler == null) {
            throw e;
        }
        current.handler.onException(e);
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
            instance = new Fragmentation(handler);
            return instance;
        }
    }
}
