/*
 * Takes a snapshot of a MediaFormatBuilder's fields at construction, so later changes to the
 * builder's scalar fields don't reach it.
 */
package app.bridge;

import java.util.List;

/**
 * The format of one track, made from a builder.
 */
public class MediaFormat {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // The list itself is the builder's object, so edits made to it still show through.
        initializationData = builder.initializationData;
    }
}
