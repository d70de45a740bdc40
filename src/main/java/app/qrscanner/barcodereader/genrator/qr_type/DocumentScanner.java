package app.qrscanner.barcodereader.genrator.qr_type;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import app.qrscanner.barcodereader.R;

import base.BaseActivity;

/**
 * Takes a photo of a document through the camera app and shows it.
 */
public class DocumentScanner extends BaseActivity {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_scanner);

        findViewById(R.id.linearBack).setOnClickListener(v -> finish());
        imageView = findViewById(R.id.image_view);
        findViewById(R.id.capture_image).setOnClickListener(v -> {
            try {
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1);
            } catch (ActivityNotFoundException e) {
                // No camera app: nothing to show
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera app returns the photo as a bitmap in the "data" extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            imageView.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
