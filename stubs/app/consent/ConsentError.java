// Stand-in for UMP consent SDK internals (not available here): only the members the copied SDK code calls.
package app.consent;

import com.google.android.ump.FormError;

public final class ConsentError {

    public ConsentError(int code, String message) {
    }

    public FormError toFormError() {
        return null;
    }
}
