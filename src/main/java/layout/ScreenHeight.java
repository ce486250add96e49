/*
 * Exposes the screen height from ScreenMetrics through a shared instance.
 */
package layout;

import screen.ScreenMetrics;

public final class ScreenHeight {
  public static final ScreenHeight INSTANCE = new ScreenHeight();

  public final int height() {
    return ScreenMetrics.getHeight();
  }
}
