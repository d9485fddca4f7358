/*
 * Creates the pages of a tabbed fragment pager, giving each page a new fragment whose "pos"
 * argument holds its index, so one fragment class can serve several tabs. getCount and getItem
 * both branch on type, so the two switches must agree on how many positions each type has.
 */
package app.wallpaper.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.FavGifsFragment;
import app.fragment.FavoritesFragment;
import app.fragment.LatestFragment;
import app.fragment.LatestGifsFragment;
import app.gallery.WallpaperGridFragment;

/**
 * Chooses the page set by type: 0 gives two grid pages, 1 gives two favorites pages, any other type
 * gives three latest pages.
 */
public final class WallpaperPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at construction; it selects both the page count and the fragment classes.
     */
    public final int type;

    public WallpaperPagerAdapter(FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        this.type = type;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                // For type 0 both pages are WallpaperGridFragment, told apart only by pos 0 or 1.
                return 2;
            case 1:
                return 2;
            default:
                // Any type other than 0 or 1 has three pages, positions 0 to 2.
                return 3;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment stored for that position,
        // so each call builds a new instance.
        switch (this.type) {
            case 0:
                Fragment wallpaperGridFragment = new WallpaperGridFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                wallpaperGridFragment.setArguments(bundle);
                return wallpaperGridFragment;
            case 1:
                // With getCount 2 for type 1, index 0 is the GIF favourites and index 1 the
                // wallpaper favourites.
                if (position == 0) {
                    Fragment favGifsFragment = new FavGifsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("pos", position);
                    favGifsFragment.setArguments(bundle2);
                    return favGifsFragment;
                } else if (position != 1) {
                    Fragment favGifsFragment2 = new FavGifsFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("pos", position);
                    favGifsFragment2.setArguments(bundle3);
                    return favGifsFragment2;
                } else {
                    Fragment favoritesFragment = new FavoritesFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("pos", position);
                    favoritesFragment.setArguments(bundle4);
                    return favoritesFragment;
                }
            // Type 2 fills all three pages with LatestGifsFragment, while any type other than 0, 1
            // or 2 uses LatestFragment.
            case 2:
                Fragment latestGifsFragment = new LatestGifsFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("pos", position);
                latestGifsFragment.setArguments(bundle5);
                return latestGifsFragment;
            default:
                Fragment latestFragment = new LatestFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putInt("pos", position);
                latestFragment.setArguments(bundle6);
                return latestFragment;
        }
    }
}
