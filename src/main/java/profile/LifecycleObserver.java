/*
 * Callback of the profile installer: a diagnostic, and the result code of an install (with a
 * throwable for the failing codes).
 */
package profile;

public interface LifecycleObserver {
    void onDiagnostic();

    void onResult(int code, Object data);
}
