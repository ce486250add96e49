/*
 * When this class is first initialized, its static block passes the class to
 * ClassSupport.forClass.
 */
package app.yubikey;

import org.slf4j.LoggerFactory;

public abstract class NativeLibraryHolder {
    static {
        Class<NativeLibraryHolder> targetClass = NativeLibraryHolder.class;
        Class<?> contextClass = targetClass;
        LoggerFactory.getLogger(contextClass);
    }
}
