package callbacks;

/*
 * Told of a list position to act on (FocusRunnable's default kind hands it the position it was
 * posted with).
 */
public interface IndexedCallback {
    void onPosition(int position);
}
