// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package app.player;

public final class PlaybackResult {

    public PlaybackResult(int index, long position, String name) {
    }
}
