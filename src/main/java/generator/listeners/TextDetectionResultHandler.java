/*
 * Joins the text found by a text detection run into the screen's display view, or shows a toast
 * when nothing was found. The success value is cast to TextDetectionResult, and the held screen
 * supplies both the toast context and the textDisplay view.
 */
package generator.listeners;

import android.widget.Toast;

import app.qrscanner.barcodereader.genrator.qr_type.TextDetection;

import com.google.android.gms.tasks.OnSuccessListener;
import detection.TextDetectionResult;

import java.util.Collections;
import java.util.Objects;

public class TextDetectionResultHandler implements OnSuccessListener {
    public final TextDetection detection;

    public TextDetectionResultHandler(TextDetection detection) {
        this.detection = detection;
    }

    @Override
    public void onSuccess(Object object) {

        // A success value of any other type throws ClassCastException here.
        TextDetectionResult result = (TextDetectionResult) object;

        TextDetection activity = detection;
        Objects.requireNonNull(activity);

        if (Collections.unmodifiableList(result.textBlocks).size() == 0) {
            Toast.makeText(activity,"No Text Found",Toast.LENGTH_SHORT).show();
        } else {
            // The blocks are shown one per line, in the order they were found.
            StringBuilder text = new StringBuilder();
            for (TextDetectionResult.TextBlock textBlock: Collections.unmodifiableList(result.textBlocks)) {
                String value = textBlock.text.getValue();
                // A block with no text still takes a line, so blocks A, null, B give A, an empty
                // line, then B.
                if (value == null) {
                    value = "";
                }

                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append(value);
            }
            activity.textDisplay.setText(text);
        }
    }
}
