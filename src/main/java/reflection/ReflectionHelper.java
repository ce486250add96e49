/*
 * Gson's reflection helper: describes a constructor for error messages; accessor is the record
 * helper it keeps.
 */
package reflection;

import com.google.android.gms.internal.measurement.d6_2;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static d6_2 accessor;

    private ReflectionHelper() {
    }

    public static String describeConstructor(Constructor constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameterTypes = constructor.getParameterTypes();
        for (int index = 0; index < parameterTypes.length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            builder.append(parameterTypes[index].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
