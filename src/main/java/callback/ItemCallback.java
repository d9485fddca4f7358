package callback;

/**
 * An adapter's item tap, with the content position (without ad slots).
 */
public interface ItemCallback {
    void onItemClick(int position);
}
