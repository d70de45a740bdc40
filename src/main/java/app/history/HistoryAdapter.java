/*
 * Binds saved scan history to list rows. Each row shows a type icon and a summary text that is
 * derived from the stored value according to the item's type. Its holder turns taps into actions
 * on the hosting fragment. A card tap builds an intent with the item's type, value and encode
 * format and hands it to the ad helper. A delete-icon tap opens a confirmation dialog whose
 * buttons run the delete and cancel listeners.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import ads.AdsHelper;

import builders.CardLineAppender;

import helpers.DialogHelper;
import helpers.ItemListener;

import java.util.ArrayList;
import java.util.HashMap;

import model.HistoryItem;

import text.TextJoiner;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Must be set, and must be a HistoryFragment, for row taps to do anything, because the click
     * handler casts it.
     */
    public ItemListener listener;
    /**
     * Held by reference rather than copied, so the row count and bound data follow whatever is in
     * that list when the adapter is notified.
     */
    public final ArrayList<HistoryItem> items;

    /**
     * Holds one row's views. The card and the delete icon both route clicks into the same onClick,
     * which tells them apart by view id.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView dataText;

        public ImageView deleteButton, typeIcon;
        public CardView cardView;

        public HistoryViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardMainView);
            dataText = view.findViewById(R.id.txtData);

            deleteButton = view.findViewById(R.id.imgDelete);
            typeIcon = view.findViewById(R.id.imgQRType);

            deleteButton.setOnClickListener(this);
            cardView.setOnClickListener(this);
        }

        // The delete icon asks for confirmation; tapping the card opens the saved result.
        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after binding still receives taps;
            // while none is set, taps are ignored.
            ItemListener listener = HistoryAdapter.this.listener;
            if (listener != null) {
                int position = e();
                // The cast throws ClassCastException unless the listener is a HistoryFragment.
                // Items are then read from that fragment's list, not the adapter's.
                HistoryFragment fragment = (HistoryFragment) listener;
                int id = v.getId();
                if (id != R.id.cardMainView) {
                    if (id == R.id.imgDelete && fragment.items.size() > 0) {
                        HistoryItem item = fragment.items.get(position);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context,
                                R.style.AlertDialogTheme);
                        AlertController.AlertParams params = builder.P;
                        params.d = "Delete History";
                        params.f = "Are you sure you want to delete?";
                        // The platform yes label is paired with a DeleteItemListener bound to the
                        // tapped item and the no label with a CancelDeleteListener, so pressing no
                        // leaves the item stored.
                        DeleteItemListener deleteListener = new DeleteItemListener(fragment, item);
                        params.g = params.a.getText(android.R.string.yes);
                        params.h = deleteListener;
                        CancelDeleteListener cancelListener = new CancelDeleteListener(fragment);
                        params.i = params.a.getText(android.R.string.no);
                        params.j = cancelListener;
                        builder.show();
                    }
                } else if (fragment.items.size() > 0) {
                    // The result screen receives the item's type, value and encode format, plus a
                    // flag marking it as opened from history.
                    Intent intent = new Intent(fragment.context, QRResultActivity.class);
                    intent.putExtra("qr_type", fragment.items.get(position).type);
                    intent.putExtra("qr_value", fragment.items.get(position).value);
                    intent.putExtra("ENCODE_FORMAT", fragment.items.get(position).encodeFormat);
                    intent.putExtra("isFromHistory", true);
                    // The counter is raised before showAd runs. showAd receives the prepared
                    // intent, and the fragment's context must be a MainActivity for the cast to
                    // succeed.
                    AdsHelper.openCount++;
                    AdsHelper.showAd((MainActivity) fragment.context, intent);
                }
            }
        }

    }

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder instances.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        HistoryItem item = this.items.get(i);
        String type = item.type;

        // The row first shows the saved value, so a branch that does not set its own text leaves
        // no earlier item's text behind. Types not listed below leave the holder's icon untouched.
        historyViewHolder.dataText.setText(item.value);
        // type must not be null, since a switch on a null String throws NullPointerException.
        switch (type) {
            case "PHONE_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_phone);
                historyViewHolder.dataText.setText(item.value);
                return;
            case "CONTACT_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_contacts);
                // If parsing yields an empty map, the raw value set above stays as the text.
                // Absent keys become empty strings rather than null, so name, email and phone keep
                // their line order.
                HashMap<String, String> contactData = DialogHelper.parse(item.value);
                if (!contactData.isEmpty()) {
                    String name = contactData.containsKey("name") ? contactData.get("name") : "";
                    String email = contactData.containsKey("email") ? contactData.get("email") : "";
                    String phone = contactData.containsKey("phone") ? contactData.get("phone") : "";
                    StringBuilder contactText = new StringBuilder();
                    CardLineAppender.append(contactText, name, "\n", email, "\n");
                    historyViewHolder.dataText.setText(contactText.append(phone).toString());
                    return;
                }
                return;
            case "WIFI_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_wifi);
                // A value without a semicolon keeps the raw text set above.
                if (item.value.contains(";")) {
                    // The password is read from the third field. "WIFI:S:Home;T:WPA;P:pw;;" splits
                    // into three parts, because trailing empties are dropped, giving ssid Home and
                    // password pw. With no third field the password is empty.
                    String[] wifiParts = item.value.split(";");
                    String ssid = wifiParts[0].replace("WIFI:S:", "");
                    String password = wifiParts.length > 2 ? wifiParts[2].replace("P:", "") : "";
                    historyViewHolder.dataText.setText(TextJoiner.join(new StringBuilder(ssid), "\n", password));
                    return;
                }
                return;
            case "BARCODE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_barcod);
                historyViewHolder.dataText.setText(item.value);
                return;
            case "URL_KEY":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_website);
                historyViewHolder.dataText.setText(item.value);
                return;
            case "SMS_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_sms);
                if (item.value.contains("?")) {
                    // The question mark is escaped because split takes a regex. "sms:123?body=hi"
                    // splits into "sms:123" and "body=hi" and shows 123; a value without a
                    // question mark keeps its raw text.
                    String[] smsParts = item.value.split("\\?");
                    historyViewHolder.dataText.setText(smsParts[0].replace("sms:", ""));
                    return;
                }
                return;
            case "LOCATION_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_location);
                // Read like the contact data, using the keys LAT, LONG and Location. Absent keys
                // show as empty, and an empty map leaves the raw value in place.
                HashMap<String, String> locationData = DialogHelper.parse(item.value);
                if (!locationData.isEmpty()) {
                    String lat = locationData.containsKey("LAT") ? locationData.get("LAT") : "";
                    String lon = locationData.containsKey("LONG") ? locationData.get("LONG") : "";
                    String locationName = locationData.containsKey("Location") ? locationData.get("Location") : "";
                    StringBuilder locationText = new StringBuilder();
                    CardLineAppender.append(locationText, lat, "\n", lon, "\n");
                    historyViewHolder.dataText.setText(locationText.append(locationName).toString());
                    return;
                }
                return;
            case "TEXT_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_text);
                historyViewHolder.dataText.setText(item.value);
                return;
            case "EMAIL_TYPE":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_email);
                historyViewHolder.dataText.setText(item.value);
                return;
            case "CALENDAR_KEY":
                historyViewHolder.typeIcon.setImageResource(R.drawable.ic_date);
                // The first text line is skipped; the second to fourth must hold SUMMARY, START
                // and END in that order. "X\nSUMMARY:Party\nSTART:9\nEND:10" shows Party, 9 and
                // 10. A missing line shows as empty.
                String[] calendarParts = item.value.split("\n");
                String summary = calendarParts.length > 1 ? calendarParts[1].replace("SUMMARY:", "") : "";
                String start = calendarParts.length > 2 ? calendarParts[2].replace("START:", "") : "";
                String end = calendarParts.length > 3 ? calendarParts[3].replace("END:", "") : "";
                StringBuilder calendarText = new StringBuilder();
                calendarText.append(summary);
                calendarText.append("\n");
                calendarText.append(start);
                historyViewHolder.dataText.setText(TextJoiner.join(calendarText, "\n", end));
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // The count is taken from the adapter's own list each time, so rows follow that list's
        // size at every layout.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's parameters resolve.
        return new HistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_list_item, viewGroup, false));
    }
}
