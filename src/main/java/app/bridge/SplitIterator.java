package app.bridge;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the pieces between separators (empty pieces included), each trimmed by the splitter's
 * trimmer.
 */
public class SplitIterator implements Iterator<String> {
    private final SplitStrategy strategy;
    private final CharTrimmer trimmer;
    private final CharSequence text;
    private int start;

    public SplitIterator(SplitStrategy strategy, MultiTask splitter, CharSequence text) {
        this.strategy = strategy;
        this.trimmer = (CharTrimmer) splitter.primary;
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
        int pieceEnd = end < 0 ? text.length() : end;
        int pieceStart = start;
        start = end < 0 ? -1 : end + 1;
        while (pieceStart < pieceEnd && trimmer.matches(text.charAt(pieceStart))) {
            pieceStart++;
        }
        while (pieceEnd > pieceStart && trimmer.matches(text.charAt(pieceEnd - 1))) {
            pieceEnd--;
        }
        return text.subSequence(pieceStart, pieceEnd).toString();
    }
}
