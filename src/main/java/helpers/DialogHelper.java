package helpers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The generators' shared helpers: the permissions asked before a code is made, the history form
 * of a contact or location bundle (encode, read back by parse), the Wi-Fi payload fields, the
 * permission alert and the event date text.
 */
public class DialogHelper {
    /** Storage permissions asked before a code is generated and saved. */
    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /** January to December. */
    public static final List<String> monthNames =
            Arrays.asList(new DateFormatSymbols(Locale.US).getMonths()).subList(0, 12);

    /** The bundle's values as a JSON object, the form a contact or location has in history. */
    public static JSONObject encode(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, String.valueOf(bundle.get(key)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    /** Reads back what encode stored; text that is no JSON object gives an empty map. */
    public static HashMap<String, String> parse(String value) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(value);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    /** The map's entries as string extras of a bundle. */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /** Appends one field of a Wi-Fi payload: its prefix, the value and ';'. */
    public static void appendField(StringBuilder builder, String prefix, String value) {
        builder.append(prefix).append(value).append(';');
    }

    /** An alert with the message whose positive button opens the app's settings page. */
    public static void showPermissionAlert(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Date.toString() text as "dd-MM-yyyy HH:mm" (the event fields' form, whose month number the
     * end-date picker reads); null where the text is no such date.
     */
    public static String formatDateTime(String dateText) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(
                    new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dateText));
        } catch (ParseException e) {
            return null;
        }
    }
}
