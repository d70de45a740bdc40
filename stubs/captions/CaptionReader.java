// Stand-in for a media library's closed-caption reader (not served): caption bytes to track sinks.
package captions;

import app.bridge.ParsableBuffer;
import app.bridge.TrackSink;

public final class CaptionReader {

    /**
     * Reads a caption block: a byte whose low 5 bits count the 3-byte caption packets, a reserved
     * byte, then the packets, which every sink present receives with the time.
     */
    public static void consume(long timeUs, ParsableBuffer buffer, TrackSink[] sinks) {
        int count = buffer.readUnsignedByte() & 0x1F;
        buffer.readUnsignedByte();
        byte[] data = buffer.readBytes(count * 3);
        for (TrackSink sink : sinks) {
            if (sink != null) {
                sink.sampleData(timeUs, data);
            }
        }
    }
}
