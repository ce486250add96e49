/*
 * String joining helper of the app (the shrinker's string-concatenation helper): concat(a, b, c)
 * gives a + b + c, as PreferenciasUserFragment uses it to build its labels.
 */
package textutil;

public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
