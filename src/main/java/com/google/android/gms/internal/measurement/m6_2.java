/*
 * Flag-override helpers under a shrunk name: b caches the overrides read from the hermetic overrides
 * file (TaggedDispatcher.get), m formats a message, putting each argument in place of a %s in turn
 * and appending any left over in square brackets.
 */
package com.google.android.gms.internal.measurement;

import common.OptionalValue;

public final class m6_2 {
    public static volatile OptionalValue<?> b;

    public static String m(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
