/*
 * Declares three callbacks: onStart, onSlide with a float percentage, and onEnd.
 */
package app.slide;

public interface SlideListener {
    void onStart();

    void onSlide(float percentage);

    void onEnd();
}
