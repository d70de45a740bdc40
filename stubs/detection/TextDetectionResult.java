// Stand-in for Firebase ML vision's recognized text (not served): the text blocks found in an
// image, in reading order.
package detection;

import java.util.List;

public class TextDetectionResult {
    /** A block of text: lines that belong together. */
    public static class TextBlock {
        public final Text text;

        public TextBlock(String value) {
            this.text = new Text(value);
        }
    }

    /** The text of a block. */
    public static class Text {
        private final String value;

        public Text(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<TextBlock> textBlocks;

    public TextDetectionResult(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }
}
