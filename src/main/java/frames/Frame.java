/*
 * One keyframe of an animated value; isFixed tells that it holds one value for its whole span.
 */
package frames;

public interface Frame {
    boolean isFixed();
}
