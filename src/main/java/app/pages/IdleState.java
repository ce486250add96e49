/*
 * The state a state holder starts in: any new state replaces it.
 */
package app.pages;

public final class IdleState extends ViewState {
    public static final IdleState INSTANCE = new IdleState();
}
