// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package features;

/** A named feature of a Google API. */
public final class ApiFeature {

    public ApiFeature(String name) {
    }
}
