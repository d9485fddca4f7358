/*
 * Immutable id and label pair; first and second repeat id and label.
 */
package model;

public final class RewardEntry {

    public final String id;
    public final String label;
    public final String first, second;

    public RewardEntry(String id, String label) {
        this.id = id;
        this.label = label;
        this.first = id;
        this.second = label;
    }

}
