/*
 * Play services: the account accessor's binder stub (the library's class is not public; smallest
 * form its caller compiles against): binderVersion is the version of its binder interface.
 */
package common;

public final class AccountAccessStub {
    public static int binderVersion = 0;
}
