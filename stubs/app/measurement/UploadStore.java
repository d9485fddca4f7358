// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

public final class UploadStore {

    public LongPreference timestamp;

    public UploadStore(UploadService service) {
    }

    public void initialize() {
    }
}
