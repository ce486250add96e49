/*
 * Runnable that reopens ClickListener's shared click gate when the main thread runs it.
 */
package app.click;

public final class EnableClicksTask implements Runnable {
    @Override
    public final void run() {
        ClickListener.clickEnabled = true;
    }
}
