/*
 * Merged app holder: e is the FirstLoginActivity whose login button a
 * recognition.graphics.MultiActionClickListener (kind 2) stands for.
 */
package androidx.activity;

public final class k_2 {
    public final Object e;

    public k_2(Object e) {
        this.e = e;
    }
}
