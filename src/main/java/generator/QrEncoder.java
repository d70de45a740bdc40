package generator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the code an encode intent asks for (ENCODE_FORMAT, ENCODE_TYPE, ENCODE_DATA) with zxing:
 * the data text in the named format (QR_CODE where the name is none zxing knows) or, with the
 * bundle flag, a Bundle's location (LOCATION_TYPE: LAT, LONG) or contact (name, company, postal,
 * phone, email, notes) as a QR code.
 */
public class QrEncoder {
    public final int dimension;
    public final String contents;
    public final BarcodeFormat format;

    public QrEncoder(Context context, Intent intent, int dimension, boolean useBundle) {
        this.dimension = dimension;
        BarcodeFormat barcodeFormat;
        try {
            barcodeFormat = BarcodeFormat.valueOf(intent.getStringExtra("ENCODE_FORMAT"));
        } catch (RuntimeException e) {
            barcodeFormat = BarcodeFormat.QR_CODE;
        }
        if (useBundle) {
            Bundle data = intent.getBundleExtra("ENCODE_DATA");
            barcodeFormat = BarcodeFormat.QR_CODE;
            this.contents = data == null ? null
                    : "LOCATION_TYPE".equals(intent.getStringExtra("ENCODE_TYPE")) ? location(data) : meCard(data);
        } else {
            this.contents = intent.getStringExtra("ENCODE_DATA");
        }
        this.format = barcodeFormat;
    }

    /** A geo URI of the bundle's LAT and LONG. */
    static String location(Bundle data) {
        return "geo:" + data.getString("LAT") + ',' + data.getString("LONG");
    }

    /** A MECARD of the bundle's non-empty contact fields. */
    static String meCard(Bundle data) {
        StringBuilder card = new StringBuilder("MECARD:");
        String[][] fields = {{"N", "name"}, {"ORG", "company"}, {"TEL", "phone"}, {"EMAIL", "email"},
                {"ADR", "postal"}, {"NOTE", "notes"}};
        for (String[] field : fields) {
            String value = data.getString(field[1]);
            if (value != null && !value.isEmpty()) {
                card.append(field[0]).append(':').append(value.replaceAll("([\\\\:;,])", "\\\\$1")).append(';');
            }
        }
        return card.append(';').toString();
    }

    /** The code as a black-on-white bitmap; null without contents or where the format can't hold them. */
    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0x7F) {
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                break;
            }
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
