package callback;

import java.util.ArrayList;

/**
 * The listener of a list loader: onStart when a load begins, onLoaded with the parsed items.
 */
public interface DataLoadListener {
    void onStart();

    void onLoaded(boolean success, ArrayList items);
}
