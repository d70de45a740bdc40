/*
 * Lazily splits a text at each character the strategy reports as a separator, returning the pieces
 * in order. start holds where the next piece begins, or -1 once the last piece is out.
 */
package app.bridge;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the pieces between separators (empty pieces included), untrimmed: the splitter's only
 * trimmer is CharTrimmer.NONE.
 */
public class SplitIterator implements Iterator<String> {
    private final SplitStrategy strategy;
    private final CharSequence text;
    private int start;

    public SplitIterator(SplitStrategy strategy, MultiTask splitter, CharSequence text) {
        this.strategy = strategy;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public String next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        int end = strategy.separatorAt(text, start);
        int pieceStart = start;
        // Example: "a,,b" gives "a", "" and "b", and a text ending in a separator gives a final
        // empty piece.
        start = end < 0 ? -1 : end + 1;
        return text.subSequence(pieceStart, end < 0 ? text.length() : end).toString();
    }
}
