/*
 * Exposes the screen width from ScreenMetrics through a shared instance.
 */
package layout;

import screen.ScreenMetrics;

public final class ScreenWidth {
  public static final ScreenWidth INSTANCE = new ScreenWidth();

  public final int width() {
    return ScreenMetrics.getWidth();
  }
}
