/*
 * Defers a single service.upload call with the stored request, listener, timeout and retry flag,
 * and runs it on whatever thread executes this Runnable.
 */
package app.measurement;

public final class UploadTask implements Runnable {
    public final UploadService service;
    public final UploadRequest request;
    public final UploadRequest listener;
    public final long timeoutMillis;
    public final boolean retryOnFailure;
    public UploadTask(UploadService service, UploadRequest request, UploadRequest listener, long timeoutMillis, boolean retryOnFailure) {
        this.service = service;
        this.request = request;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
        this.retryOnFailure = retryOnFailure;
    }
    @Override
    public final void run() {
        // The last argument is always passed as null.
        service.upload(request, listener, timeoutMillis, retryOnFailure, null);
    }
}
