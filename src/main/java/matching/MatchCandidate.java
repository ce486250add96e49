/*
 * Something a typed holder is asked to match.
 */
package matching;

public class MatchCandidate {
}
