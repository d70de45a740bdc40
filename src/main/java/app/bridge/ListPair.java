/*
 * Holds two lists side by side, storing the references exactly as given.
 */
package app.bridge;

import java.util.List;

/**
 * Two lists built together.
 */
public class ListPair {
    public final List first;
    public final List second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
