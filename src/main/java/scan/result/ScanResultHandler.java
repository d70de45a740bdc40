/*
 * Turns the barcodes from one successful scan into a single launch of the result screen. onSuccess
 * walks every barcode in the list, reads its result type and format, and writes matching extras
 * plus a qr_type tag into one shared Intent. If any barcode set a type, it starts the result
 * activity, stops the host fragment's camera analysis, and plays whatever beep and vibration the
 * stored preferences allow. An empty list, or one where no barcode sets a type, launches nothing.
 */
package scan.result;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import java.util.List;
import java.util.Objects;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.android.gms.tasks.OnSuccessListener;

public class ScanResultHandler implements OnSuccessListener {
    /**
     * onSuccess uses host.context to build and start the Intent, and host.scannerFragment to stop
     * scanning and give feedback.
     */
    public final BarcodeAnalyzer host;

    public ScanResultHandler(BarcodeAnalyzer host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object value) {
        // The listener is raw, so this cast is unchecked: a value that is not a List throws
        // ClassCastException here, and a non-Barcode element throws only when results.get reads it
        // in the loop.
        List<Barcode> results = (List<Barcode>) value;
        // type stays empty unless some case sets it, and that empty check at the end decides
        // whether anything is launched.
        String data = "";
        String type = "";
        // One Intent gathers extras for every barcode, so a key written by an earlier barcode
        // survives unless a later barcode writes the same key again.
        Intent intent = new Intent(host.context, QRResultActivity.class);
        // Barcodes are handled in list order, so the last one that sets type decides qr_type and
        // overwrites any shared keys.
        for (int i = 0; i < results.size(); i++) {
            Barcode result = results.get(i);
            int format = result.getFormat();
            Log.e("getFormat ", String.valueOf(result.getFormat()));

            switch (result.getResultType()) {
                // Result type 0 passes the display text through unchanged, tagged as text.
                case 0:
                    data = result.getDisplayValue();
                    intent.putExtra("qr_value", data);
                    intent.putExtra("qr_type", "TEXT_TYPE");
                    type = "TEXT_TYPE";
                    break;
                case 1: {
                    data = result.getDisplayValue();
                    // A contact without a phone number is sent with an empty phone.
                    String phone = "";
                    if (result.getContact().phones.size() > 0) {
                        phone = result.getContact().phones.get(0).value;
                    }
                    // Unlike phone, a missing email is sent as null rather than empty.
                    String email = null;
                    if (result.getContact().emails.size() > 0) {
                        email = result.getContact().emails.get(0).value;
                    }
                    intent.putExtra("name", result.getContact().name.name);
                    intent.putExtra("email", email);
                    intent.putExtra("phone", phone);
                    intent.putExtra("organization", result.getContact().organization);

                    // With no addresses, this empty array joins to an empty string. Otherwise it
                    // is replaced by the first address's lines, so lines {"a","b"} join to "a,b".
                    String[] addresses = new String[result.getContact().addresses.size()];
                    if (result.getContact().addresses.size() > 0) {
                        addresses = result.getContact().addresses.get(0).value;
                    }
                    intent.putExtra("address", TextUtils.join(",", addresses));
                    intent.putExtra("qr_type", "CONTACT_TYPE");
                    type = "CONTACT_TYPE";
                    break;
                }
                case 2:
                    // Only the parsed email address goes into qr_value, while data keeps the full
                    // display value for the log.
                    intent.putExtra("qr_value", result.parsedResult.getEmail().address);
                    intent.putExtra("qr_type", "EMAIL_TYPE");
                    type = "EMAIL_TYPE";
                    data = result.getDisplayValue();
                    break;
                case 3:
                    // Only format 32 is forwarded, as EAN_13 with the raw value. Any other format
                    // leaves type and the extras untouched, so this barcode alone launches
                    // nothing.
                    if (format == 32) {
                        intent.putExtra("qr_type", "BARCODE");
                        intent.putExtra("ENCODE_FORMAT", "EAN_13");
                        intent.putExtra("qr_value", result.getRawValue());
                        intent.putExtra("isAll", true);
                        type = "BARCODE";
                    }
                    break;
                case 4:
                    data = result.getDisplayValue();
                    // qr_value carries just the parsed number, not the display value kept in data.
                    intent.putExtra("qr_value", result.parsedResult.getPhone().number);
                    intent.putExtra("qr_type", "PHONE_TYPE");
                    type = "PHONE_TYPE";
                    break;
                case 5: {
                    // Unlike type 3, this case sends the display value as qr_value, and it never
                    // updates data.
                    String displayValue = result.getDisplayValue();
                    String encodeFormat = null;
                    // Maps the format to an encoder name, so 1024 gives UPC_E. encodeFormat stays
                    // null for any format not listed.
                    switch (format) {
                        case 64:
                            encodeFormat = "EAN_8";
                            break;
                        case 32:
                            encodeFormat = "EAN_13";
                            break;
                        case 1024:
                            encodeFormat = "UPC_E";
                            break;
                        case 512:
                            encodeFormat = "UPC_A";
                            break;
                    }
                    // other formats of this value type are skipped
                    if (encodeFormat != null) {
                        intent.putExtra("qr_type", "BARCODE");
                        intent.putExtra("ENCODE_FORMAT", encodeFormat);
                        intent.putExtra("qr_value", displayValue);
                        intent.putExtra("isAll", true);
                        type = "BARCODE";
                    }
                    break;
                }
                case 6:
                    intent.putExtra("phone", result.getSms().phone);
                    intent.putExtra("message", result.getSms().message);
                    // type is set first so that qr_type and the end-of-method check share the same
                    // SMS_TYPE string.
                    type = "SMS_TYPE";
                    intent.putExtra("qr_type", type);
                    data = result.getDisplayValue();
                    break;
                case 7: {
                    data = result.getDisplayValue();
                    String encodeFormat = null;
                    // For example, format 128 maps to ITF and sends the display value, while
                    // format 16 matches no case and takes the text fallback below.
                    switch (format) {
                        case 2:
                            encodeFormat = "CODE_39";
                            break;
                        case 4:
                            encodeFormat = "CODE_93";
                            break;
                        case 1:
                            encodeFormat = "CODE_128";
                            break;
                        case 2048:
                            encodeFormat = "PDF_417";
                            break;
                        case 8:
                            encodeFormat = "CODABAR";
                            break;
                        case 4096:
                            encodeFormat = "AZTEC";
                            break;
                        case 128:
                            encodeFormat = "ITF";
                            break;
                    }
                    // A format outside the table falls back to plain text built from getRawValue(), which
                    // must be non-null or requireNonNull throws.
                    if (encodeFormat != null) {
                        intent.putExtra("qr_type", "BARCODE");
                        intent.putExtra("ENCODE_FORMAT", encodeFormat);
                        intent.putExtra("qr_value", data);
                        intent.putExtra("isAll", true);
                        type = "BARCODE";
                    } else {
                        intent.putExtra("qr_value", Objects.requireNonNull(result.getRawValue()));
                        intent.putExtra("qr_type", "TEXT_TYPE");
                        type = "TEXT_TYPE";
                    }
                    break;
                }
                case 8:
                    data = result.getDisplayValue();
                    // requireNonNull throws on a null URL, which ends onSuccess before anything is
                    // launched.
                    intent.putExtra("qr_value", Objects.requireNonNull(result.parsedResult.getUrl().url));
                    intent.putExtra("qr_type", "URL_KEY");
                    type = "URL_KEY";
                    break;
                case 9: {
                    data = result.getDisplayValue();
                    String encryptType = "";
                    // Encryption values 1, 2 and 3 map to OPEN, WPA and WEP. Any other value
                    // leaves encryptType empty.
                    switch (result.getWifi().encryption) {
                        case 1:
                            encryptType = "OPEN";
                            break;
                        case 2:
                            encryptType = "WPA";
                            break;
                        case 3:
                            encryptType = "WEP";
                            break;
                    }
                    // A null ssid makes requireNonNull throw, which ends the handler before
                    // anything is launched. An open network has no password, sent as empty.
                    intent.putExtra("ssid", Objects.requireNonNull(result.getWifi().ssid));
                    intent.putExtra("password", result.getWifi().password == null ? "" : result.getWifi().password);
                    intent.putExtra("encryptType", encryptType);
                    type = "WIFI_TYPE";
                    intent.putExtra("qr_type", type);
                    break;
                }
                case 10: {
                    data = result.getDisplayValue();

                    // Location is always sent empty. Only the coordinates come from the barcode,
                    // converted with String.valueOf, so 12.5 becomes "12.5".
                    String Location = "";
                    String LAT = String.valueOf(result.getGeo().latitude);
                    String LONG = String.valueOf(result.getGeo().longitude);
                    intent.putExtra("LAT", LAT);
                    intent.putExtra("LONG", LONG);
                    intent.putExtra("Location", Location);
                    intent.putExtra("qr_type", "LOCATION_TYPE");
                    type = "LOCATION_TYPE";
                    break;
                }
                case 11: {
                    data = result.getDisplayValue();
                    String subject = result.getCalendar().description;
                    String name = result.getCalendar().summary;
                    Barcode.CalendarDateTime start = result.getCalendar().start;
                    int startYear = start.year;
                    int startMonth = start.month;
                    int startDay = start.day;
                    int startHour = start.hour;
                    int startMinute = start.minute;
                    // Fields are joined without zero padding, so month 3, day 5, hour 9 and minute
                    // 7 give "-3-5 9:7:00" after the year. The seconds are fixed at 00.
                    String startDateTime = new StringBuilder().append(startYear).append("-").append(startMonth).append("-").append(startDay).append(" ").append(startHour).append(":").append(startMinute).append(":00").toString();

                    Barcode.CalendarDateTime end = result.getCalendar().end;
                    int endYear = end.year;
                    int endMonth = end.month;
                    int endDay = end.day;
                    int endHour = end.hour;
                    int endMinute = end.minute;
                    String endDateTime = new StringBuilder().append(endYear).append("-").append(endMonth).append("-").append(endDay).append(" ").append(endHour).append(":").append(endMinute).append(":00").toString();
                    intent.putExtra("name", name);
                    intent.putExtra("subject", subject);
                    intent.putExtra("startDate", startDateTime);
                    intent.putExtra("endDate", endDateTime);
                    intent.putExtra("qr_type", "CALENDAR_KEY");
                    type = "CALENDAR_KEY";
                    break;
                }
                // Any other result type shows a toast for that barcode but leaves type as it was,
                // so an earlier supported barcode still launches.
                default:
                    Toast.makeText(host.context, "Not supported", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
        // Logs the display value from the last case that set data, or an empty string if none did.
        Log.e("data ", data);

        // The activity starts first. Clearing the analyzer and unbinding the camera then stop
        // further frames from reaching the analyzer, so a code still in view cannot launch the
        // result screen again. isScanning records that the camera is off.
        if (!type.isEmpty()) {
            host.context.startActivity(intent);
            host.scannerFragment.imageAnalysis.clearAnalyzer();
            host.scannerFragment.cameraProvider.unbindAll();
            host.scannerFragment.isScanning = false;

            // Both feedback settings are read from scan_prefs and default to true when the key has
            // never been stored.
            if (host.scannerFragment.context.getSharedPreferences("scan_prefs", Context.MODE_PRIVATE).getBoolean("beepsound", true)) {
                host.scannerFragment.beepPlayer.start();
            }
            if (host.scannerFragment.context.getSharedPreferences("scan_prefs", Context.MODE_PRIVATE).getBoolean("vibrate", true)) {
                // VibrationEffect needs API 26. Older devices use the plain vibrate overload with
                // the same 100 ms length.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((Vibrator) host.scannerFragment.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    ((Vibrator) host.scannerFragment.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                }
            }
        }
    }
}
