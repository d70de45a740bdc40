/*
 * Shows the content of a scanned, stored or newly created code as bulleted text, redraws it as a
 * QR code or barcode image, and offers share, dial, SMS, Wi-Fi and add-contact actions for it.
 * onCreate takes one of three paths: it parses a stored history string, shows a barcode from
 * extras, or builds a payload from separate extras. The encode methods turn the payload into a
 * bitmap, show it, write it to a fixed file through saveQrBitmap, and add a history entry unless
 * the screen was opened from history. onClick then reads the fields that onCreate filled and the
 * file that the last encode wrote, so sharing only has an image to send after an encode has
 * succeeded.
 */
package app.qrscanner.barcodereader.genrator.result;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.qrscanner.barcodereader.R;

import text.TextJoiner;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.zxing.WriterException;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.URIParsedResult;

import builders.CardLineAppender;

import app.history.HistoryStore;

import generator.QrEncoder;

import text.BulletWriter;
import helpers.ExtraTextHelper;
import helpers.IntentExtras;
import text.LabeledBulletWriter;
import text.LineBulletWriter;

import text.TextBuilders;

/**
 * Implements the click listener itself, so one onClick serves the back button and all five action
 * rows registered in onCreate, dispatching on the view id.
 */
public class QRResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * texttitle shows the type name; desc shows the bulleted content built in onCreate.
     */
    public TextView texttitle,desc;
    public Context context;
    /**
     * imageView shows the type icon, imgQrCode the generated bitmap, imgBack closes the screen.
     */
    public ImageView imageView,imgBack,imgQrCode;
    /**
     * The Wi-Fi, call, SMS and contact rows are made visible only in the qr_type cases they belong
     * to; share is wired for every type.
     */
    public LinearLayout  linearShare,linearWifi,linearPhone,linearSMS,linearAddContact;
    /**
     * Holds the bitmap from the most recent encode call; saveQrBitmap writes it out, so it must be
     * non-null before that call.
     */
    public Bitmap qrbitmap;
    public String qr_type;
    /**
     * Set by saveQrBitmap and read by the share handler; while no image has been saved it is null,
     * and the share handler's catch then shows the generic error toast.
     */
    public File file;
    /**
     * Filled by the WIFI_TYPE cases in onCreate; the Wi-Fi click does nothing unless both are
     * non-null.
     */
    public String wifiSsid,wifiPassword;
    /**
     * Filled by the CONTACT_TYPE cases and copied into the contact insert intent on click.
     */
    public String contactName,contactCompany,contactPhone,contactEmail,contactPostal;
    /**
     * Filled by the SMS_TYPE cases; the SMS click needs both to be non-null.
     */
    public String smsNumber,smsMessage;

    /**
     * Created in onCreate before any encode call; the encode methods still check it for null
     * before adding history.
     */
    public HistoryStore historyStore;
    /**
     * When true, onCreate parses the stored qr_value string, and every encode method skips adding
     * history, so viewing an old entry does not record it a second time.
     */
    public boolean isFromHistory = false;
    /**
     * Selects the branch that shows a barcode whose value and format both come from extras.
     */
    public boolean isAll = false;
    /**
     * Writes qrbitmap as PNG into Downloads/<app name>/QRCode under one fixed file name, replacing
     * the previous image each time, and stores the target in the file field for sharing.
     */
    public void saveQrBitmap()
    {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();
        // The folder name comes from the app_name string resource, so changing that resource moves
        // where images are saved.
        File myDir = new File(root + File.separator+getResources().getString(R.string.app_name)+"/QRCode/");
        // mkdirs also creates missing parent folders; when it fails, mkdir is tried once, which
        // only creates the last folder level.
        if (!myDir.exists()) {
            boolean success = myDir.mkdirs();
            if (!success) {
                myDir.mkdir();
            }
        }
        // One fixed name for every code means only the latest image is kept and shared.
        file = new File(myDir.getPath() + File.separator + "temp.jpg");


        // A failure here is only printed; FileOutputStream below creates the file anyway when its
        // folder exists.
        if (!file.exists())
        {
            try {

                file.createNewFile();
            } catch (IOException e)
            {
                e.printStackTrace();
            }

        }

        try
        {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 80 for this format.
            qrbitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Opening the stream can fail, for example when storage is not writable; the exception
            // message is shown and file still points at the path.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Reads the type and flags from the intent, binds views and listeners, then chooses one of
     * three branches; each shown case both fills desc and triggers exactly one encode call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so the toasts in onClick and saveQrBitmap have a context.
        context = this;
        setContentView(R.layout.activity_result);
        if (getIntent().getExtras() != null)
        {
            qr_type = IntentExtras.getExtra(QRResultActivity.this, "qr_type");
            // Each flag keeps its false default when its key is absent.
            if (getIntent().getExtras().containsKey("isFromHistory"))
            {
                isFromHistory = getIntent().getExtras().getBoolean("isFromHistory");
            }
            if (getIntent().getExtras().containsKey("isAll"))
            {
                isAll = getIntent().getExtras().getBoolean("isAll");
            }
        }
        historyStore = new HistoryStore(context);
        desc = (TextView) findViewById(R.id.txtContent);
        texttitle = findViewById(R.id.txtTitle);
        imageView = findViewById(R.id.imgQRType);
        linearShare = findViewById(R.id.linearShare);
        linearWifi= findViewById(R.id.linearWifi);
        linearPhone = findViewById(R.id.linearCall);
        linearAddContact = findViewById(R.id.linearAddContact);
        linearSMS = findViewById(R.id.linearSMS);
        imgBack = findViewById(R.id.imgBack);
        imgQrCode = findViewById(R.id.ivQrcode);

        // The same listener serves all six views; onClick tells them apart by id.
        imgBack.setOnClickListener(this);
        linearShare.setOnClickListener(this);
        linearWifi.setOnClickListener(this);
        linearPhone.setOnClickListener(this);
        linearSMS.setOnClickListener(this);
        linearAddContact.setOnClickListener(this);

        // History entries carry one encoded string in qr_value that has to be parsed; the else
        // branch below gets each field as a separate extra and builds the string itself.
        if (isFromHistory)
        {
            switch (qr_type)
            {
                case "WIFI_TYPE":
                    linearWifi.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_wifi);
                    texttitle.setText(getString(R.string.wifi));
                    String wifiValue = getIntent().getExtras().getString("qr_value");
                    // The stored string is encoded unchanged; the split below is only used for
                    // display and for the Wi-Fi connect fields.
                    encodeTextQr(wifiValue);
                    // Without a ';' the SSID and password stay null, so the Wi-Fi row shows but
                    // its click does nothing.
                    if (wifiValue.contains(";"))
                    {
                        String[] wifiParts = wifiValue.split(";");
                        // Field 0 holds the SSID behind the "WIFI:S:" prefix; for
                        // "WIFI:S:Home;..." the SSID becomes "Home". Field 2 is taken as the
                        // password.
                        String ssidPart  =wifiParts[0];
                        // With no third field the password is empty.
                        String passwordPart  =wifiParts.length > 2 ? wifiParts[2] : "";
                        wifiSsid = ssidPart.replace("WIFI:S:","");
                        wifiPassword = passwordPart.replace("","");
                        StringBuilder wifiText = new StringBuilder();
                        // The text shown lists the SSID and then the password, each behind the
                        // bullet string.
                        BulletWriter.appendBullet(this, R.string.bullet, wifiText, " ");
                        LineBulletWriter.appendLine(wifiText, wifiSsid, "\n", this, R.string.bullet);
                        wifiText.append(" ");
                        desc.setText(wifiText.append(wifiPassword).toString());
                    }
                    break;
                case "URL_KEY":
                    imageView.setImageResource(R.drawable.ic_website);
                    String url = ExtraTextHelper.setTitleAndGetExtra(this,R.string.url,texttitle,"qr_value");
                    // The URI returned by ZXing's parsed result, not the raw extra, is both shown
                    // and encoded, so the text and the image match.
                    URIParsedResult result = new URIParsedResult(url,null);
                    StringBuilder urlText = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, urlText, " ");
                    desc.setText(urlText.append(result.getURI()).toString());
                    encodeTextQr(result.getURI());
                    break;
                case "BARCODE":
                    imageView.setImageResource(R.drawable.ic_barcod);
                    String barcode = ExtraTextHelper.setTitleAndGetExtra(this,R.string.barcode,texttitle,"qr_value");
                    // The stored symbology is passed on, so a 1D code is redrawn in its own format
                    // instead of as a QR code.
                    String barcode_format = IntentExtras.getExtra(this,"ENCODE_FORMAT");
                    desc.setText(getString(R.string.bullet)
                            + " " + barcode);
                    encodeBarcode(barcode,barcode_format);
                    break;
                case "EMAIL_TYPE":
                    imageView.setImageResource(R.drawable.ic_email);
                    String email = ExtraTextHelper.setTitleAndGetExtra(this,R.string.email,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + email);
                    encodeTextQr(email);
                    break;
                case "CALENDAR_KEY":
                    imageView.setImageResource(R.drawable.ic_date);
                    texttitle.setText(getString(R.string.Event));
                    String value = getIntent().getExtras().getString("qr_value");
                    // The stored event text is encoded unchanged; the lines below are only for
                    // display.
                    encodeTextQr(value);
                    // A missing line shows as empty.
                    String[] eventLines = value.split("\n");
                    String startDate = eventLines.length > 1 ? eventLines[1] : "";
                    String endDate = eventLines.length > 2 ? eventLines[2] : "";
                    String location = eventLines.length > 3 ? eventLines[3] : "";
                    String name = eventLines.length > 4 ? eventLines[4] : "";
                    String sdate = startDate.replace("SUMMARY:","");
                    String edate = endDate.replace("START:","");
                    String loc = location.replace("END:","");
                    String eventname = name.replace("DESCRIPTION:","");

                    // Shown in the same order as the creation branch: summary, description, start,
                    // end, each on its own bulleted line.
                    StringBuilder summaryLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, summaryLine, "", sdate);
                    String summaryText = summaryLine.append("\n").toString();
                    StringBuilder descriptionLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, descriptionLine, "", eventname);
                    String descriptionText = descriptionLine.append("\n").toString();
                    StringBuilder startLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, startLine, "", edate);
                    String startText = startLine.append("\n").toString();
                    StringBuilder endLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, endLine, "", loc);
                    String endText = endLine.append("\n").toString();
                    desc.setText(summaryText + descriptionText + startText + endText);
                    break;
                case "LOCATION_TYPE":
                    imageView.setImageResource(R.drawable.ic_location);
                    texttitle.setText(getString(R.string.location));
                    String value2 = getIntent().getExtras().getString("qr_value");
                    // Turns the stored string back into a Bundle with the keys LAT, LONG and
                    // Location, the same keys the creation branch puts into bundle2.
                    Bundle bundle = helpers.DialogHelper.toBundle(helpers.DialogHelper.parse(value2));
                    // The image is rebuilt from the parsed Bundle, not from the raw string;
                    // isFromHistory is true here, so no history entry is added.
                    encodeBundleQr(bundle);
                    String lat = bundle.getString("LAT");
                    String longitude = bundle.getString("LONG");
                    String loc1 = bundle.getString("Location");

                    // Shows latitude, longitude and the place name, each behind a bullet.
                    StringBuilder locationText = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, locationText, "", lat);
                    locationText.append("\n");
                    locationText.append(getString(R.string.bullet));
                    locationText.append(" ");
                    LineBulletWriter.appendLine(locationText, longitude, "\n", this, R.string.bullet);
                    desc.setText(locationText.append(" ").append(loc1).toString());
                    break;
                case "SMS_TYPE":
                    linearSMS.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_sms);
                    texttitle.setText(getString(R.string.message));
                    String msg = getIntent().getExtras().getString("qr_value");
                    encodeTextQr(msg);
                    // Only a string with a '?' is split; otherwise the number and message stay
                    // null and the SMS row's click does nothing.
                    if (msg.contains("?"))
                    {
                        // '?' is a regex metacharacter, so it must be escaped for split. For
                        // "sms:555?body=hi" the number becomes "555" and the message "hi".
                        String[] smsParts = msg.split("\\?");
                        String numberPart  = smsParts[0];
                        String queryPart  = smsParts[1];
                        smsNumber = numberPart.replace("sms:","");
                        // Only the first '&'-separated parameter is read as the body; a later
                        // subject parameter is not shown.
                        smsMessage = queryPart.split("&")[0].replace("body=","");
                        StringBuilder smsText = new StringBuilder();
                        BulletWriter.appendBullet(this, R.string.bullet, smsText, " ");
                        LineBulletWriter.appendLine(smsText, smsNumber, "\n", this, R.string.bullet);
                        smsText.append(" ");
                        desc.setText(smsText.append(smsMessage).toString());
                    }
                    break;
                case "CONTACT_TYPE":
                    linearAddContact.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_contacts);
                    texttitle.setText(getString(R.string.contact));
                    // Parses the stored string into a Bundle with the keys name, email, phone,
                    // company and postal, the keys the creation branch writes into bundle3.
                    Bundle bundle1 = helpers.DialogHelper.toBundle(helpers.DialogHelper.parse(getIntent().getExtras().getString("qr_value")));
                    contactName = bundle1.getString("name");
                    contactEmail = bundle1.getString("email");
                    contactPhone = bundle1.getString("phone");
                    contactCompany = bundle1.getString("company");
                    contactPostal = bundle1.getString("postal");
                    // Builds five bulleted lines, in the order name, email, phone, company,
                    // postal.
                    StringBuilder nameLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, nameLine, " ");
                    String contactName1 = TextJoiner.join(nameLine, contactName, "\n");
                    StringBuilder emailLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, emailLine, " ");
                    String contactEmail1 = TextJoiner.join(emailLine, contactEmail, "\n");
                    StringBuilder phoneLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, phoneLine, " ");
                    String contactPhone1 = TextJoiner.join(phoneLine, contactPhone, "\n");
                    StringBuilder companyLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, companyLine, " ");
                    String contactCompany1 = TextJoiner.join(companyLine, contactCompany, "\n");
                    StringBuilder postalLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, postalLine, " ");
                    String contactPostal1 = TextJoiner.join(postalLine, contactPostal, "\n");


                    desc.setText(contactName1 + contactEmail1 + contactPhone1 + contactCompany1 + contactPostal1);
                    // The QR image is rebuilt from the parsed Bundle, not from the raw stored
                    // string.
                    encodeContactQr(bundle1);

                    break;
                case "PHONE_TYPE":
                    linearPhone.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_phone);
                    // The call row's click reads qr_value from the intent itself, not from this
                    // local value.
                    String phone = ExtraTextHelper.setTitleAndGetExtra(this,R.string.phoneNumber,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + phone);
                    encodeTextQr(phone);
                    break;
                case "TEXT_TYPE":
                    imageView.setImageResource(R.drawable.ic_text);
                    String text = ExtraTextHelper.setTitleAndGetExtra(this,R.string.text,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + text );
                    encodeTextQr(text);
                    break;
                default:
                    break;
            }



        }
        else if (isAll)
        {
            // Both value and symbology come from extras; since isFromHistory is false here,
            // encodeBarcode adds a history entry with that format.
            String barcode = IntentExtras.getExtra(this,"qr_value");
            String barcode_format = IntentExtras.getExtra(this,"ENCODE_FORMAT");
            imageView.setImageResource(R.drawable.ic_email);
            texttitle.setText(getString(R.string.barcode));
            desc.setText(getString(R.string.bullet)
                    + " " + barcode);
            encodeBarcode(barcode,barcode_format);
        } else
        {
            // Cases that break fall through to encodeTextQr at the end with strtext; the barcode,
            // location and contact cases encode on their own and return, and an unknown type
            // returns without drawing anything.
            String strtext;
            switch (qr_type)
            {
                case "WIFI_TYPE":
                    imageView.setImageResource(R.drawable.ic_wifi);
                    texttitle.setText(getString(R.string.wifi));
                    linearWifi.setVisibility(View.VISIBLE);
                    // The SSID and password are kept in fields so the Wi-Fi row can connect to
                    // this network.
                    wifiSsid = getIntent().getExtras().getString("ssid");
                    wifiPassword = IntentExtras.getExtra(this,"password");
                    String encryptType = "";
                    // Without the key the type stays empty, which also keeps the type field out of
                    // the payload below.
                    if (getIntent().getExtras().containsKey("encryptType"))
                    {
                        encryptType = IntentExtras.getExtra(this,"encryptType");
                    }
                    StringBuilder wifiText = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, wifiText, " ");
                    LineBulletWriter.appendLine(wifiText, wifiSsid, "\n", this, R.string.bullet);
                    wifiText.append(" ");
                    LineBulletWriter.appendLine(wifiText, wifiPassword, "\n", this, R.string.bullet);
                    desc.setText(wifiText.append(" ").append(encryptType).toString());
                    // Builds the Wi-Fi payload: "WIFI:" and the SSID with a ';', then an optional
                    // type field, the password field, the "true" field, and a closing ';'. The
                    // field layout comes from appendField.
                    StringBuilder wifiBuilder = new StringBuilder(100);
                    wifiBuilder.append("WIFI:");
                    wifiBuilder.append("");
                    wifiBuilder.append(wifiSsid);
                    wifiBuilder.append(';');
                    // An empty type or "nopass" adds no type field, so the password field follows
                    // the SSID directly.
                    if (encryptType != null && !encryptType.isEmpty() && !"nopass".equals(encryptType))
                    {
                        helpers.DialogHelper.appendField(wifiBuilder, "", encryptType);
                    }
                    helpers.DialogHelper.appendField(wifiBuilder, "", wifiPassword);
                    helpers.DialogHelper.appendField(wifiBuilder, "", "true");
                    strtext = wifiBuilder.append(';').toString();
                    break;
                case "URL_KEY":
                    imageView.setImageResource(R.drawable.ic_website);
                    // Same URI handling as the history branch, so the recorded string equals the
                    // one shown.
                    String url = ExtraTextHelper.setTitleAndGetExtra(this,R.string.url,texttitle,"qr_value");
                    URIParsedResult result = new URIParsedResult(url,null);
                    StringBuilder urlText = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, urlText, " ");
                    desc.setText(urlText.append(result.getURI()).toString());
                    strtext = result.getURI();
                    break;
                case "BARCODE":
                    imageView.setImageResource(R.drawable.ic_barcod);
                    String barcode = ExtraTextHelper.setTitleAndGetExtra(this,R.string.barcode,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + barcode);
                    // Codes created here are always drawn as CODE_128, and that format is recorded
                    // in history; the return skips the QR encode at the end.
                    encodeBarcode(barcode,"CODE_128");
                    return;
                case "EMAIL_TYPE":
                    imageView.setImageResource(R.drawable.ic_email);
                    String email = ExtraTextHelper.setTitleAndGetExtra(this,R.string.email,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + email);
                    strtext = email;
                    break;
                case "CALENDAR_KEY":
                    imageView.setImageResource(R.drawable.ic_date);
                    // The title comes from the "name" extra and the description from "subject".
                    String title = ExtraTextHelper.setTitleAndGetExtra(this,R.string.Event,texttitle,"name");
                    String desc1 = IntentExtras.getExtra(this,"subject");
                    String startDate = IntentExtras.getExtra(this,"startDate");
                    String endDate = IntentExtras.getExtra(this,"endDate");
                    StringBuilder titleLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, titleLine, "", title);
                    String event = titleLine.append("\n").toString();
                    StringBuilder descriptionLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, descriptionLine, "", desc1);
                    String description = descriptionLine.append("\n").toString();
                    StringBuilder startLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, startLine, "", startDate);
                    String start = startLine.append("\n").toString();
                    StringBuilder endLine = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, endLine, "", endDate);
                    String end = endLine.append("\n").toString();
                    desc.setText(event + description + start + end);

                    // Each label line is added only when its value is non-null, in the order
                    // SUMMARY, START, END, DESCRIPTION. The history branch reads these lines by
                    // position, so the order here and the reading there must change together.
                    StringBuilder stringBuilder = TextBuilders.newBuilder("BEGIN:VEVENT", "\n");
                    if (title != null) {
                        CardLineAppender.append(stringBuilder, "SUMMARY", ":", title, "\n");
                    }
                    if (startDate != null) {
                        CardLineAppender.append(stringBuilder, "START", ":", startDate, "\n");
                    }
                    if (endDate != null) {
                        CardLineAppender.append(stringBuilder, "END", ":", endDate, "\n");
                    }
                    if (desc1 != null) {
                        CardLineAppender.append(stringBuilder, "DESCRIPTION", ":", desc1, "\n");
                    }
                    strtext = TextJoiner.join(stringBuilder, "\n", "END:VEVENT");
                    break;
                case "LOCATION_TYPE":
                    imageView.setImageResource(R.drawable.ic_location);
                    // The latitude extra doubles as the value returned by the title helper.
                    String lat = ExtraTextHelper.setTitleAndGetExtra(this,R.string.location,texttitle,"LAT");
                    String longitude = IntentExtras.getExtra(this,"LONG");
                    String loc = IntentExtras.getExtra(this,"Location");
                    StringBuilder latitudeText = new StringBuilder();
                    LabeledBulletWriter.appendBullet(this, R.string.bullet, latitudeText, "", lat);
                    // Default text is the bulleted latitude and longitude; the block below
                    // replaces it when a place name is present.
                    String locationDesc = latitudeText.append("\n").append(getString(R.string.bullet)).append(" ").append(longitude).toString();
                    // isEmpty needs a non-null value, so a "Location" extra must be present here.
                    if (!loc.isEmpty()) {
                        StringBuilder locationText = new StringBuilder();
                        LabeledBulletWriter.appendBullet(this, R.string.bullet, locationText, "", lat);
                        locationText.append("\n");
                        locationText.append(getString(R.string.bullet));
                        locationText.append(" ");
                        LineBulletWriter.appendLine(locationText, longitude, "\n", this, R.string.bullet);
                        locationDesc = TextJoiner.join(locationText, " ", loc);
                    }
                    desc.setText(locationDesc);
                    // Uses the same LAT, LONG and Location keys that the history branch reads
                    // back; encodeBundleQr records the entry, and the return skips the text encode
                    // at the end.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("LAT",lat);
                    bundle2.putString("LONG",longitude);
                    bundle2.putString("Location",loc);
                    encodeBundleQr(bundle2);
                    return;
                case "SMS_TYPE":
                    linearSMS.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_sms);
                    smsNumber = ExtraTextHelper.setTitleAndGetExtra(this,R.string.message,texttitle,"phone");
                    smsMessage = IntentExtras.getExtra(this,"message");
                    StringBuilder smsText = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, smsText, " ");
                    LineBulletWriter.appendLine(smsText, smsNumber, "\n", this, R.string.bullet);
                    desc.setText(smsText.append(" ").append(smsMessage).toString());
                    // The via and subject are null, so ZXing holds one number and a via array with
                    // one null entry.
                    SMSParsedResult smsUri = new SMSParsedResult(smsNumber,null,null,smsMessage);
                    // Builds an "sms:" URI from the numbers, vias, body and subject
                    StringBuilder uriBuilder = new StringBuilder();
                    uriBuilder.append("sms:");
                    boolean first = true;
                    // With one number and a null via, the loop writes only "sms:" and the number,
                    // with no comma and no ";via=".
                    for (int i = 0; i < smsUri.getNumbers().length; i++) {
                        if (first) {
                            first = false;
                        } else {
                            uriBuilder.append(',');
                        }
                        uriBuilder.append(smsUri.getNumbers()[i]);
                        String[] vias = smsUri.getVias();
                        if (vias != null && vias[i] != null) {
                            uriBuilder.append(";via=");
                            uriBuilder.append(smsUri.getVias()[i]);
                        }
                    }
                    boolean hasBody = smsUri.getBody() != null;
                    boolean hasSubject = smsUri.getSubject() != null;
                    // The subject is null, so only a non-null body adds "?body=". For number 555
                    // and message hi the result is "sms:555?body=hi", the shape the history branch
                    // splits on '?'.
                    if (hasBody || hasSubject) {
                        uriBuilder.append('?');
                        if (hasBody) {
                            uriBuilder.append("body=");
                            uriBuilder.append(smsUri.getBody());
                        }
                        if (hasSubject) {
                            if (hasBody) {
                                uriBuilder.append('&');
                            }
                            uriBuilder.append("subject=");
                            uriBuilder.append(smsUri.getSubject());
                        }
                    }
                    strtext = uriBuilder.toString();
                    break;
                case "CONTACT_TYPE":
                    linearAddContact.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_contacts);
                    contactName = ExtraTextHelper.setTitleAndGetExtra(this,R.string.contact,texttitle,"name");
                    contactEmail = IntentExtras.getExtra(this,"email");
                    contactPhone = IntentExtras.getExtra(this,"phone");
                    // The "organization" and "address" extras fill the company and postal fields,
                    // and are stored under the "company" and "postal" keys.
                    contactCompany = IntentExtras.getExtra(this,"organization");
                    contactPostal = IntentExtras.getExtra(this,"address");
                    StringBuilder nameLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, nameLine, " ");
                    String contactName1 = TextJoiner.join(nameLine, contactName, "\n");
                    StringBuilder emailLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, emailLine, " ");
                    String contactEmail1 = TextJoiner.join(emailLine, contactEmail, "\n");
                    StringBuilder phoneLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, phoneLine, " ");
                    String contactPhone1 = TextJoiner.join(phoneLine, contactPhone, "\n");
                    StringBuilder companyLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, companyLine, " ");
                    String contactCompany1 = TextJoiner.join(companyLine, contactCompany, "\n");
                    StringBuilder postalLine = new StringBuilder();
                    BulletWriter.appendBullet(this, R.string.bullet, postalLine, " ");
                    String contactPostal1 = TextJoiner.join(postalLine, contactPostal, "\n");
                    desc.setText(contactName1 + contactEmail1 + contactPhone1 + contactCompany1 + contactPostal1);
                    // Uses the same keys the history branch reads back, plus an empty "notes"
                    // entry.
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name",contactName);
                    bundle3.putString("company",contactCompany);
                    bundle3.putString("postal",contactPostal);
                    bundle3.putString("phone",contactPhone);
                    bundle3.putString("email",contactEmail);
                    bundle3.putString("notes","");
                    encodeContactQr(bundle3);
                    return;
                case "PHONE_TYPE":
                    linearPhone.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_phone);
                    String phone = ExtraTextHelper.setTitleAndGetExtra(this,R.string.phoneNumber,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + phone);
                    strtext = phone;
                    break;
                case "TEXT_TYPE":
                    imageView.setImageResource(R.drawable.ic_text);
                    String text = ExtraTextHelper.setTitleAndGetExtra(this,R.string.text,texttitle,"qr_value");
                    desc.setText(getString(R.string.bullet)
                            + " " + text );
                    strtext = text;
                    break;
                default:
                    return;
            }
            // Reached only by cases that break; each of them has set strtext.
            encodeTextQr(strtext);

        }

    }

    /**
     * Dispatches on the clicked view's id; every action reads fields filled in onCreate and shows
     * any failure as a toast instead of leaving the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id)
        {
            case R.id.imgBack:
                finish();
                break;
            // The type check keeps a stray click from using fields that other types never fill.
            case R.id.linearAddContact:
                 if (qr_type.equals("CONTACT_TYPE"))
                 {
                     try
                     {
                         // ACTION_INSERT on the contacts URI opens the contacts editor pre-filled
                         // with the fields from onCreate; the user still confirms the save there.
                         Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                         // Sets the MIME type to match the Contacts Provider
                         intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                         intent.putExtra(ContactsContract.Intents.Insert.NAME, contactName);
                         intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactEmail);
                         intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contactCompany);
                         intent.putExtra(ContactsContract.Intents.Insert.NOTES, "");
                         intent.putExtra(ContactsContract.Intents.Insert.POSTAL, contactPostal);
                         intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "");
                         intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_MOBILE);
                         intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactPhone);
                         intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

                         // With no app to handle the intent, startActivity throws
                         // ActivityNotFoundException, which the catch shows as a toast.
                         startActivity(intent);
                     } catch (Exception e)
                     {
                         Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                     }
                 }
                 break;
            case R.id.linearCall:
                 if (qr_type.equals("PHONE_TYPE"))
                 {
                     // The builder starts empty, so the dial URI is parsed from the raw qr_value
                     // extra exactly as passed in.
                     StringBuilder builder = new StringBuilder();
                     builder.append("");
                     builder.append(getIntent().getExtras().getString("qr_value"));
                     try
                     {
                         // ACTION_DIAL only opens the dialer with the number; it does not place
                         // the call, so no call permission is needed.
                         Intent intent = new Intent(Intent.ACTION_DIAL);
                         intent.setData(Uri.parse(builder.toString()));
                         startActivity(intent);
                     } catch (Exception e)
                     {
                         Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                     }
                 }
                break;
            case R.id.linearSMS:
                if (qr_type.equals("SMS_TYPE"))
                {
                    // In the history branch both are set only when the stored string had a '?'.
                    if (smsNumber!=null && smsMessage!=null)
                    {
                        try
                        {
                            // Opens the messaging app on an sms: URI with the body passed as the
                            // "sms_body" extra, so the user still sends it.
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            sendIntent.putExtra("sms_body", smsMessage);
                            sendIntent.setData(Uri.parse("sms:" + smsNumber));
                            startActivity(sendIntent);
                        } catch (Exception e) {
                            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                }

                break;
            case R.id.linearShare:
                 try
                 {
                     // Uses the file from the last saveQrBitmap call; when none was saved, file is
                     // null and the catch shows the generic error.
                     File imagePath = new File(file.getPath());
                     Intent share = new Intent(Intent.ACTION_SEND);
                     share.setType("image/*");
                     Uri uri = null;
                     // From API 23 on the file is shared as a content URI from FileProvider; the
                     // authority "<package>.provider" must match a provider declared for the app,
                     // or getUriForFile throws.
                     if (Build.VERSION.SDK_INT >= 23) {
                         uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imagePath);
                     } else {
                         uri = Uri.fromFile(imagePath);
                     }
                     share.putExtra(Intent.EXTRA_STREAM, uri);
                     // Lets the receiving app read the content URI; setFlags replaces any flags
                     // already on the intent.
                     share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     startActivity(Intent.createChooser(share, "Share image using"));

                 } catch (Exception e)
                 {
                     e.printStackTrace();
                     Toast.makeText(context,getString(R.string.err_something_wrong),Toast.LENGTH_LONG).show();
                 }
                break;
            case R.id.linearWifi:
                if (qr_type.equals("WIFI_TYPE"))
                {
                    // In the history branch both are set only when the stored Wi-Fi string had a
                    // ';'.
                    if (wifiSsid!=null && wifiPassword!=null)
                    {
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // Before Android Q the network is added and joined directly; from Q on,
                        // the code only suggests it to the system.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            try {
                                WifiConfiguration conf = new WifiConfiguration();
                                // WifiConfiguration expects the SSID and key inside double quotes;
                                // without them they are read as hex.
                                conf.SSID = "\"" + wifiSsid + "\"";   // Please note the quotes. String should contain ssid in quotes
                                conf.preSharedKey = "\""+ wifiPassword +"\"";

                                // addNetwork returns the new network id; enableNetwork with true
                                // disables the other saved networks so this one is tried, and
                                // reconnect starts the connection.
                                int netId = wifiManager.addNetwork(conf);
                                wifiManager.disconnect();
                                wifiManager.enableNetwork(netId, true);
                                wifiManager.reconnect();
                                Toast.makeText(this,"Wifi connecting...",Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } else {
                            // The suggestion is WPA2 only; the system decides when to join it and
                            // may ask the user through a notification.
                            List<WifiNetworkSuggestion> mSuggestionsList = new ArrayList<>(); // suggestions will be sent to wifi manager.
                            WifiNetworkSuggestion wifiNetworkSuggestion = new WifiNetworkSuggestion.Builder()
                                    .setSsid(wifiSsid)
                                    .setWpa2Passphrase(wifiPassword) // set additional security methods here.
                                    .build();
                            mSuggestionsList.add(wifiNetworkSuggestion);
                            wifiManager.addNetworkSuggestions(mSuggestionsList);
                            // The action string is the value of
                            // WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION, which
                            // the receiver listens for after the system connects to a suggested
                            // network.
                            registerReceiver(new WifiSuggestionReceiver(this), new IntentFilter("android.net.wifi.action.WIFI_NETWORK_SUGGESTION_POST_CONNECTION"));
                            Toast.makeText(this,"Wait and connect wifi from notification bar.",Toast.LENGTH_LONG).show();

                        }

                    }

                }
                break;
        }
    }

    /**
     * Draws text as a QR code sized to the screen, shows it, saves it, and records it in history
     * unless opened from history; it does nothing when qr_type or text is null.
     */
    public final void encodeTextQr(String text)
    {
        if (qr_type !=null && text!=null)
        {
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // Sizes the code to three quarters of the shorter screen side; on 1080 by 2340 pixels
            // that is 1080 * 3 / 4 = 810. Multiplying before dividing keeps integer precision.
            int smallerDimension = width < height ? width : height;
            smallerDimension = smallerDimension * 3 / 4;
            try
            {
                // The intent is never started; it only carries format, type and data into
                // QrEncoder under the ZXing encode-intent keys.
                Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
                intent.putExtra("ENCODE_FORMAT", "QR_CODE");
                intent.putExtra("ENCODE_TYPE", qr_type);
                intent.putExtra("ENCODE_DATA", text);
                // The string-based encoders pass false as the last argument, the Bundle-based ones
                // pass true.
                QrEncoder qrgEncoder = new QrEncoder(this,intent,smallerDimension,false);
                Log.e("TAG ", "onClick: " + qr_type);
                qrbitmap = qrgEncoder.encodeAsBitmap();
                // A null result clears the image view; only a non-null bitmap is saved, so file
                // keeps the previous image in that case.
                imgQrCode.setImageBitmap(qrbitmap);
                if (qrbitmap !=null)
                {
                    saveQrBitmap();
                }
                if (!isFromHistory && historyStore != null)
                {
                    // Records the encoded text with its type and the fixed QR_CODE format.
                    historyStore.addHistory(text,qr_type,"QR_CODE");
                }

            } catch (WriterException e)
            {
               e.printStackTrace();
            }

        }
    }

    /**
     * Same steps as encodeTextQr, but the data is a Bundle of location fields; unlike encodeTextQr
     * it has no null check on qr_type or the Bundle.
     */
    public final void encodeBundleQr(Bundle text)
    {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;
        try
        {
            Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
            intent.putExtra("ENCODE_FORMAT", "QR_CODE");
            intent.putExtra("ENCODE_TYPE", qr_type);
            intent.putExtra("ENCODE_DATA", text);
            QrEncoder qrgEncoder = new QrEncoder(this,intent,smallerDimension,true);
            qrbitmap = qrgEncoder.encodeAsBitmap();
            imgQrCode.setImageBitmap(qrbitmap);
            if (qrbitmap !=null)
            {
                saveQrBitmap();
            }
           // History stores the Bundle's string form from DialogHelper.encode; the history branch
           // rebuilds a Bundle from qr_value with DialogHelper.parse and toBundle, so this form is
           // what that branch is expected to read.
           String value = helpers.DialogHelper.encode(text).toString();
            if (!isFromHistory && historyStore != null)
            {
                historyStore.addHistory(value,qr_type,"QR_CODE");
            }

        } catch (WriterException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as encodeBundleQr, used for contact Bundles; its history value is also the
     * DialogHelper.encode string that the contact history case parses back.
     */
    public final void encodeContactQr(Bundle text)
    {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;
        try
        {
            Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
            intent.putExtra("ENCODE_FORMAT", "QR_CODE");
            intent.putExtra("ENCODE_TYPE", qr_type);
            intent.putExtra("ENCODE_DATA", text);
            QrEncoder qrgEncoder = new QrEncoder(this,intent,smallerDimension,true);
            qrbitmap = qrgEncoder.encodeAsBitmap();
            imgQrCode.setImageBitmap(qrbitmap);
            if (qrbitmap !=null)
            {
                saveQrBitmap();
            }
            String value = helpers.DialogHelper.encode(text).toString();
            if (!isFromHistory && historyStore != null)
            {
                historyStore.addHistory(value,qr_type,"QR_CODE");
            }

        } catch (WriterException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Draws a barcode in the caller's symbology, either CODE_128 or the ENCODE_FORMAT extra, with
     * the type fixed as "BARCODE"; it does nothing when qr_type or text is null.
     */
    public final void encodeBarcode(String text,String qrcode_format)
    {
        if (qr_type !=null && text!=null)
        {
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int smallerDimension = width < height ? width : height;
            smallerDimension = smallerDimension * 3 / 4;
            try
            {
                Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
                intent.putExtra("ENCODE_FORMAT", qrcode_format);
                intent.putExtra("ENCODE_TYPE", "BARCODE");
                intent.putExtra("ENCODE_DATA", text);
                QrEncoder qrgEncoder = new QrEncoder(this,intent,smallerDimension,false);
                Log.e("TAG ", "onClick: " + qr_type);
                qrbitmap = qrgEncoder.encodeAsBitmap();
                 // Unlike encodeTextQr, the view is updated only for a non-null bitmap, so a
                 // failed encode leaves the previous image on screen.
                 if (qrbitmap !=null)
                 {
                     imgQrCode.setImageBitmap(qrbitmap);
                     saveQrBitmap();
                 }
                if (!isFromHistory && historyStore != null)
                {
                    // Records the real symbology instead of QR_CODE, so the entry holds the format
                    // needed to draw it again.
                    historyStore.addHistory(text,qr_type,qrcode_format);
                }

            } catch (WriterException e)
            {
               e.printStackTrace();
            }

        }
    }
}
