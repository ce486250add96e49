/*
 * Type of the main screen that hosts the tab navigation; MainActivity implements it.
 */
package navigation;

public interface MainNavigator {
}
