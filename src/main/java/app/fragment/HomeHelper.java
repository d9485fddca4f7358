package app.fragment;

/**
 * Built by HomeFragment's constructor with the fragment it belongs to; nothing else of it is used.
 */
public final class HomeHelper {
    public final HomeFragment fragment;

    public HomeHelper(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
