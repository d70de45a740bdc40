/*
 * Failure callback for a Google Play services task that shows a short toast and logs the exception
 * message at debug level.
 */
package generator.listeners;

import android.util.Log;
import android.widget.Toast;

import app.qrscanner.barcodereader.genrator.qr_type.TextDetection;
import com.google.android.gms.tasks.OnFailureListener;

public class TextDetectionFailureListener implements OnFailureListener {
  public final TextDetection context;

  public TextDetectionFailureListener(TextDetection detection) {
    this.context = detection;
  }

  @Override
  public void onFailure(Exception exception) {
    // "Error" and the message are joined with no separator, so a null message shows as
    // "Errornull".
    Toast.makeText(context, "Error" + exception.getMessage(), Toast.LENGTH_SHORT).show();
    Log.d("Error", String.valueOf(exception.getMessage()));
  }
}
