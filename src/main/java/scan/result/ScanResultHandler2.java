/*
 * Turns a successful barcode scan into a launch of QRResultActivity. Each barcode in the list is
 * switched on its result type, and each supported type writes its own extras, usually with
 * qr_type, into one shared Intent, while the local type string records that something usable was
 * found. After the loop the activity starts once, and only when type is non-empty, so a list
 * holding only unsupported or unmatched codes shows at most a toast and opens nothing.
 */
package scan.result;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Objects;

public class ScanResultHandler2 implements OnSuccessListener {


    public ScanResultHandler2(ScannerFragment activity) {
        this.activity = activity;
    }

    /**
     * Supplies the context used to build the intent, show toasts and start the activity.
     */
    public final ScannerFragment activity;


    @Override
    public void onSuccess(Object obj) {
        // The success value must be a list of Barcode; an empty list leaves type empty, so nothing
        // starts.
        List<Barcode> scanResult = (List<Barcode>) obj;
        String type = "";

        // One intent serves every barcode, so with two text codes qr_value ends up holding the
        // second code's raw value.
        Intent qrIntent = new Intent(activity.context, QRResultActivity.class);

        for (int i = 0; i < scanResult.size(); i++) {
            // Read once per barcode and used by the type 3 and type 7 cases.
            final Barcode result = scanResult.get(i);
            int resultFormat = result.getFormat();
            // Both lines log at error level for every barcode, supported or not.
            Log.e("Format ", result.getFormat() + "");
            Log.e("getDisplayValue ", result.getDisplayValue() + "");
            switch (result.getResultType()) {
                // Result type 0 sends the raw value as text.
                case 0 -> {
                    qrIntent.putExtra("qr_value", result.getRawValue());
                    type = "TEXT_TYPE";
                    qrIntent.putExtra("qr_type", type);
                }
                // The URL extra comes from the parsed result, not from rawValue.
                case 8 -> {
                    final String rawValue = result.getRawValue();
                    // A missing URL throws NullPointerException, which ends the handler before any
                    // activity starts.
                    final String url = result.parsedResult.getUrl().url;
                    Objects.requireNonNull(url);
                    qrIntent.putExtra("qr_value", url);
                    type = "URL_KEY";
                    qrIntent.putExtra("qr_type", type);
                }
                case 5 -> {
                    String value = null;
                    String encodeFormat = null;
                    // Only formats 512, 64, 32 and 1024 are mapped, to UPC_A, EAN_8, EAN_13 and
                    // UPC_E respectively.
                    if (result.getFormat() == 512) {
                        value = result.getDisplayValue();
                        type = "BARCODE";
                        encodeFormat = "UPC_A";
                        qrIntent.putExtra("qr_type", type);
                        qrIntent.putExtra("ENCODE_FORMAT", encodeFormat);
                    } else if (result.getFormat() == 64) {
                        value = result.getDisplayValue();
                        type = "BARCODE";
                        encodeFormat = "EAN_8";
                        qrIntent.putExtra("qr_type", type);
                        qrIntent.putExtra("ENCODE_FORMAT", encodeFormat);
                    } else if (result.getFormat() == 32) {
                        value = result.getDisplayValue();
                        type = "BARCODE";
                        encodeFormat = "EAN_13";
                        qrIntent.putExtra("qr_type", type);
                        qrIntent.putExtra("ENCODE_FORMAT", encodeFormat);
                    } else if (result.getFormat() == 1024) {
                        value = result.getDisplayValue();
                        type = "BARCODE";
                        encodeFormat = "UPC_E";
                        qrIntent.putExtra("qr_type", type);
                        qrIntent.putExtra("ENCODE_FORMAT", encodeFormat);
                    } else {
                        // Other product formats are ignored
                        break;
                    }
                    // Reached only after one of the four mapped formats set value.
                    qrIntent.putExtra("qr_value", value);
                    qrIntent.putExtra("isAll", true);

                }
                case 2 -> {
                    // A missing email throws before this barcode writes any extra.
                    String emailAddress = Objects.requireNonNull(result.parsedResult.getEmail()).address;

                    final String rawValue = result.getRawValue();

                    qrIntent.putExtra("qr_value", emailAddress);
                    type = "EMAIL_TYPE";
                    qrIntent.putExtra("qr_type", type);


                }
                case 11 -> {
                    final String rawValue = result.getRawValue();

                    String subject = result.getCalendar().description;
                    String name = result.getCalendar().summary;

                    // Dates are built as year-month-day hour:minute:00 with no zero padding, so
                    // minute 5 renders as ":5:00".
                    String start = result.getCalendar().start.year
                            + "-"
                            + result.getCalendar().start.month
                            + "-"
                            + result.getCalendar().start.day
                            + " "
                            + result.getCalendar().start.hour
                            + ":"
                            + result.getCalendar().start.minute
                            + ":00";
                    String end = result.getCalendar().end.year
                            + "-"
                            + result.getCalendar().end.month
                            + "-"
                            + result.getCalendar().end.day
                            + " "
                            + result.getCalendar().end.hour
                            + ":"
                            + result.getCalendar().end.minute
                            + ":00";

                    // Calendar results send name, subject and both dates instead of qr_value.
                    qrIntent.putExtra("name", name);
                    qrIntent.putExtra("subject", subject);
                    qrIntent.putExtra("startDate", start);
                    qrIntent.putExtra("endDate", end);
                    type = "CALENDAR_KEY";
                    qrIntent.putExtra("qr_type", type);

                }
                case 6 -> {

                    // A missing SMS result throws; phone and message are sent as they are, even
                    // when null.
                    String phone = Objects.requireNonNull(result.getSms()).phone;
                    String message = result.getSms().message;

                    qrIntent.putExtra("phone", phone);
                    qrIntent.putExtra("message", message);

                    type = "SMS_TYPE";
                    qrIntent.putExtra("qr_type", type);

                }
                case 9 -> {
                    String passwordType = "";

                    // A missing Wi-Fi result throws; encryption 1, 2 and 3 map to OPEN, WPA and
                    // WEP, and any other value leaves the name empty.
                    int wifiType = Objects.requireNonNull(result.getWifi()).encryption;
                    if (wifiType == 1) {
                        passwordType = "OPEN";
                    } else if (wifiType == 2) {
                        passwordType = "WPA";
                    } else if (wifiType == 3) {
                        passwordType = "WEP";
                    }

                    final String rawValue = result.getRawValue();
                    // A null SSID throws NullPointerException, so no activity starts for such a
                    // code. An open network has no password, sent as empty.
                    String wifiName = Objects.requireNonNull(result.getWifi().ssid);
                    String wifiPassword = result.getWifi().password == null ? "" : result.getWifi().password;

                    // The encryption name goes out as encryptType even when empty.
                    qrIntent.putExtra("ssid", wifiName);
                    qrIntent.putExtra("password", wifiPassword);
                    qrIntent.putExtra("encryptType", passwordType);

                    type = "WIFI_TYPE";
                    qrIntent.putExtra("qr_type", type);


                }
                case 10 -> {

                    final String rawValue = result.getRawValue();
                    // Coordinates are sent as strings through String.valueOf, so 40.5 becomes
                    // "40.5", and Location is always sent empty.
                    double latitude = result.getGeo().latitude;
                    double longitude = result.getGeo().longitude;

                    qrIntent.putExtra("LAT", String.valueOf(latitude));
                    qrIntent.putExtra("LONG", String.valueOf(longitude));
                    qrIntent.putExtra("Location", "");
                    type = "LOCATION_TYPE";
                    qrIntent.putExtra("qr_type", type);

                }
                case 1 -> {

                    final String rawValue = result.getRawValue();

                    String phone = "";
                    String email;
                    String organization = result.getContact().organization;
                    // Starts as an empty array sized to the address count and is replaced by the
                    // first address's lines when any exist; lines "1 Main St" and "Springfield"
                    // join as "1 Main St,Springfield", and no addresses join as an empty string.
                    String[] address = new String[result.getContact().addresses.size()];
                    // Only the first email and phone are sent; a missing email goes as null and a
                    // missing phone as an empty string.
                    if (result.getContact().emails.size() > 0) {
                        email = result.getContact().emails.get(0).value;
                    } else {
                        email = null;
                    }
                    if (result.getContact().phones.size() > 0) {
                        phone = result.getContact().phones.get(0).value;
                    }
                    if (result.getContact().addresses.size() > 0) {
                        address = result.getContact().addresses.get(0).value;
                    }
                    qrIntent.putExtra("name", result.getContact().name.name);
                    qrIntent.putExtra("email", email);
                    qrIntent.putExtra("phone", phone);
                    qrIntent.putExtra("organization", organization);
                    qrIntent.putExtra("address", TextUtils.join(",", address));
                    type = "CONTACT_TYPE";
                    qrIntent.putExtra("qr_type", type);
                }
                case 4 -> {
                    final String rawValue = result.getRawValue();
                    // requireNonNull throws when no phone was parsed; otherwise the number is sent
                    // as qr_value.
                    String phone = Objects.requireNonNull(result.parsedResult.getPhone()).number;
                    qrIntent.putExtra("qr_value", phone);

                    type = "PHONE_TYPE";
                    qrIntent.putExtra("qr_type", type);

                }
                case 3 -> {
                    String value = null;
                    String encodeFormat = null;
                    // Result type 3 is sent only for format 32, as an EAN_13 barcode; other
                    // formats write nothing and leave type as it was.
                    if (resultFormat == 32) {
                        value = result.getDisplayValue();
                        type = "BARCODE";
                        encodeFormat = "EAN_13";
                        qrIntent.putExtra("qr_type", type);
                        qrIntent.putExtra("ENCODE_FORMAT", encodeFormat);
                        qrIntent.putExtra("qr_value", value);
                        qrIntent.putExtra("isAll", true);
                    }

                }
                // Result type 7 always sends the display value with isAll set.
                case 7 -> {
                    String value = result.getDisplayValue();
                    String encodeFormat = null;
                    // Maps the format to a barcode name; for example, format 4 gives CODE_93.
                    if (resultFormat == 2) {
                        encodeFormat = "CODE_39";
                    } else if (resultFormat == 4) {
                        encodeFormat = "CODE_93";
                    } else if (resultFormat == 1) {
                        encodeFormat = "CODE_128";
                    } else if (resultFormat == 2048) {
                        encodeFormat = "PDF_417";
                    } else if (resultFormat == 8) {
                        encodeFormat = "CODABAR";
                    } else if (resultFormat == 4096) {
                        encodeFormat = "AZTEC";
                    } else if (resultFormat == 128) {
                        encodeFormat = "ITF";
                    }

                    if (encodeFormat != null) {
                        qrIntent.putExtra("ENCODE_FORMAT", encodeFormat);
                        qrIntent.putExtra("qr_type", "BARCODE");
                    } else {
                        // Any other format is handled as plain QR text
                        qrIntent.putExtra("ENCODE_FORMAT", "QR_CODE");
                        qrIntent.putExtra("qr_type", "TEXT_TYPE");
                    }

                    qrIntent.putExtra("qr_value", value);
                    qrIntent.putExtra("isAll", true);
                    // type only gates the launch; the qr_type extra sent is BARCODE or TEXT_TYPE
                    // as set above.
                    type = "TEXT_TYPE";
                }
                // Unlisted result types show a toast and add no extras, and the loop moves on to
                // the next barcode.
                default -> Toast.makeText(activity.context, "Not supported", Toast.LENGTH_SHORT).show();
            }
        }

        // type stays set once any earlier barcode set it; it is empty only when no barcode reached
        // a setting branch, as with a lone type 5 result of format 256.
        if (!type.isEmpty()) {
            activity.context.startActivity(qrIntent);
        }
    }
}
