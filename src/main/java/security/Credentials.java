/*
 * The credentials that an AuthSource hands out.
 */
package security;

public final class Credentials {
}
