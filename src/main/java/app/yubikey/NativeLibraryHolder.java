/*
 * When this class is first initialized, its static block passes the class to
 * ClassSupport.forClass.
 */
package app.yubikey;

import support.ClassSupport;

public abstract class NativeLibraryHolder {
    static {
        Class<NativeLibraryHolder> targetClass = NativeLibraryHolder.class;
        Class<?> contextClass = targetClass;
        ClassSupport.forClass(contextClass);
    }
}
