// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: receives the exceptions that fragment transactions throw.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
