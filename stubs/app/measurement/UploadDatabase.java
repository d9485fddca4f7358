// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

public final class UploadDatabase {

    public UploadDatabase(UploadService service) {
    }

    public void initialize() {
    }

    public void prepareDatabase() {
    }
}
