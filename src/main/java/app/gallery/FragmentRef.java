package app.gallery;

/**
 * Holds the fragment so a downloader can reach it.
 */
public final class FragmentRef {
    public final WallpaperGridFragment fragment;

    public FragmentRef(WallpaperGridFragment fragment) {
        this.fragment = fragment;
    }
}
