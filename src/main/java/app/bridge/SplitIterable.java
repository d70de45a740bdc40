package app.bridge;

import java.util.Iterator;

/**
 * The pieces of a text, split anew on each iteration.
 */
public class SplitIterable implements Iterable<String> {
    private final MultiTask splitter;
    private final CharSequence text;

    public SplitIterable(MultiTask splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return splitter.iterateChars(text);
    }
}
