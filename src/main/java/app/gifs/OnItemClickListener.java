/*
 * Callback that receives the item list and the clicked index within it.
 */
package app.gifs;

import java.util.ArrayList;

public interface OnItemClickListener {
    void onItemClick(ArrayList items, int position);
}
