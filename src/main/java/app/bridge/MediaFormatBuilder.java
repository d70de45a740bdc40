package app.bridge;

import java.util.List;

/**
 * The values of a MediaFormat, set one by one.
 */
public class MediaFormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
