// Stand-in for ML Kit's Barcode (not served): one decoded code with ML Kit's numbers for its format
// and value type, and the fields parsed from its text by zxing's ResultParser. The values stand
// under short names (a(), b(), ...) and under readable ones (getFormat(), ...); both give one value.
package com.google.mlkit.vision.barcode.common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Barcode {
    /** zxing's formats in ML Kit's order: format number 1 << i is FORMATS[i]; -1 for others. */
    public static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    /** Email, phone and URL values. */
    public final Values a;
    /** The same email, phone and URL values. */
    public final Values parsedResult;
    private final int format;
    private final int type;
    private final String raw;
    private final String display;
    private Contact contact;
    private Sms sms;
    private Wifi wifi;
    private Geo geo;
    private Event event;

    public Barcode(Result result) {
        format = formatNumber(result.getBarcodeFormat());
        raw = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        display = parsed.getDisplayResult();
        Email email = null;
        Phone phone = null;
        Url url = null;
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                type = 1;
                contact = new Contact((AddressBookParsedResult) parsed);
                break;
            case EMAIL_ADDRESS:
                type = 2;
                email = new Email(first(((EmailAddressParsedResult) parsed).getTos()));
                break;
            case ISBN:
                type = 3;
                break;
            case TEL:
                type = 4;
                phone = new Phone(((TelParsedResult) parsed).getNumber());
                break;
            case PRODUCT:
                type = 5;
                break;
            case SMS:
                type = 6;
                SMSParsedResult message = (SMSParsedResult) parsed;
                sms = new Sms(message.getBody(), first(message.getNumbers()));
                break;
            case URI:
                type = 8;
                url = new Url(((URIParsedResult) parsed).getURI());
                break;
            case WIFI:
                type = 9;
                wifi = new Wifi((WifiParsedResult) parsed);
                break;
            case GEO:
                type = 10;
                GeoParsedResult place = (GeoParsedResult) parsed;
                geo = new Geo(place.getLatitude(), place.getLongitude());
                break;
            case CALENDAR:
                type = 11;
                event = new Event((CalendarParsedResult) parsed);
                break;
            default:
                // A PDF417 with an AAMVA header is a driver's license (12); any other text is text.
                type = raw.startsWith("@\n") && raw.contains("ANSI ") ? 12 : 7;
        }
        a = new Values(email, phone, url);
        parsedResult = a;
    }

    /** ML Kit's number of a zxing format. */
    public static int formatNumber(BarcodeFormat barcodeFormat) {
        for (int i = 0; i < FORMATS.length; i++) {
            if (FORMATS[i] == barcodeFormat) {
                return 1 << i;
            }
        }
        return -1;
    }

    static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    /** Calendar event, type 11. */
    public Event a() {
        return event;
    }

    /** Contact, type 1. */
    public Contact b() {
        return contact;
    }

    /** Raw value. */
    public String c() {
        return raw;
    }

    /** Format: 1 CODE_128, 2 CODE_39, 4 CODE_93, 8 CODABAR, 16 DATA_MATRIX, 32 EAN_13, 64 EAN_8, 128 ITF, 256 QR_CODE, 512 UPC_A, 1024 UPC_E, 2048 PDF417, 4096 AZTEC. */
    public int d() {
        return format;
    }

    /** Geo point, type 10. */
    public Geo e() {
        return geo;
    }

    /** Display value. */
    public String f() {
        return display;
    }

    /** SMS, type 6. */
    public Sms g() {
        return sms;
    }

    /**
     * Value type: 1 contact, 2 email, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text, 8 URL, 9 Wi-Fi,
     * 10 geo, 11 calendar event, 12 driver's license.
     */
    public int h() {
        return type;
    }

    /** Wi-Fi, type 9. */
    public Wifi i() {
        return wifi;
    }

    public int getFormat() {
        return d();
    }

    public int getResultType() {
        return h();
    }

    public String getRawValue() {
        return c();
    }

    public String getDisplayValue() {
        return f();
    }

    public Contact getContact() {
        return b();
    }

    public Sms getSms() {
        return g();
    }

    public Wifi getWifi() {
        return i();
    }

    public Geo getGeo() {
        return e();
    }

    public Event getCalendar() {
        return a();
    }

    /** The email, phone and URL values (null unless of that type). */
    public static final class Values {
        private final Email email;
        private final Phone phone;
        private final Url url;

        Values(Email email, Phone phone, Url url) {
            this.email = email;
            this.phone = phone;
            this.url = url;
        }

        public Email g() {
            return email;
        }

        public Phone k() {
            return phone;
        }

        public Url i() {
            return url;
        }

        public Email getEmail() {
            return email;
        }

        public Phone getPhone() {
            return phone;
        }

        public Url getUrl() {
            return url;
        }
    }

    public static final class Email {
        public final String a;
        public final String address;

        Email(String address) {
            this.a = this.address = address;
        }
    }

    public static final class Phone {
        public final String a;
        public final String number;

        Phone(String number) {
            this.a = this.number = number;
        }
    }

    public static final class Url {
        public final String a;
        public final String url;

        Url(String url) {
            this.a = this.url = url;
        }
    }

    /** a message, b phone number. */
    public static final class Sms {
        public final String a;
        public final String b;
        public final String message;
        public final String phone;

        Sms(String message, String phone) {
            this.a = this.message = message;
            this.b = this.phone = phone;
        }
    }

    /** a SSID, b password, c encryption (1 open, 2 WPA, 3 WEP, 0 unknown). */
    public static final class Wifi {
        public final String a;
        public final String b;
        public final int c;
        public final String ssid;
        public final String password;
        public final int encryption;

        Wifi(WifiParsedResult wifi) {
            String kind = wifi.getNetworkEncryption() == null ? "" : wifi.getNetworkEncryption().toUpperCase();
            this.a = this.ssid = wifi.getSsid();
            this.b = this.password = wifi.getPassword();
            this.c = this.encryption = kind.isEmpty() || kind.equals("NOPASS") ? 1
                    : kind.startsWith("WPA") ? 2 : kind.equals("WEP") ? 3 : 0;
        }
    }

    /** a latitude, b longitude. */
    public static final class Geo {
        public final double a;
        public final double b;
        public final double latitude;
        public final double longitude;

        Geo(double latitude, double longitude) {
            this.a = this.latitude = latitude;
            this.b = this.longitude = longitude;
        }
    }

    /** A date and time in the default time zone: a day, b month (1 to 12), c year, d hour, e minute. */
    public static final class CalendarDateTime {
        public final int a;
        public final int b;
        public final int c;
        public final int d;
        public final int e;
        public final int day;
        public final int month;
        public final int year;
        public final int hour;
        public final int minute;

        CalendarDateTime(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.a = this.day = calendar.get(Calendar.DAY_OF_MONTH);
            this.b = this.month = calendar.get(Calendar.MONTH) + 1;
            this.c = this.year = calendar.get(Calendar.YEAR);
            this.d = this.hour = calendar.get(Calendar.HOUR_OF_DAY);
            this.e = this.minute = calendar.get(Calendar.MINUTE);
        }
    }

    /** a summary, b description, c start, d end (null when the event gives none). */
    public static final class Event {
        public final String a;
        public final String b;
        public final CalendarDateTime c;
        public final CalendarDateTime d;
        public final String summary;
        public final String subject;
        public final CalendarDateTime start;
        public final CalendarDateTime end;

        Event(CalendarParsedResult event) {
            this.a = this.summary = event.getSummary();
            this.b = this.subject = event.getDescription();
            this.c = this.start = new CalendarDateTime(event.getStart());
            this.d = this.end = event.getEnd() == null ? null : new CalendarDateTime(event.getEnd());
        }
    }

    public static final class Name {
        public final String a;
        public final String name;

        Name(String name) {
            this.a = this.name = name;
        }
    }

    /** A phone number or email of a contact. */
    public static final class Field {
        public final String a;
        public final String value;

        Field(String value) {
            this.a = this.value = value;
        }
    }

    /** A contact's address, by lines. */
    public static final class Address {
        public final String[] a;
        public final String[] value;

        Address(String address) {
            this.a = this.value = address.split("\n");
        }
    }

    /** a name, b organization, c phones, d emails, f addresses. */
    public static final class Contact {
        public final Name a;
        public final String b;
        public final List<Field> c = new ArrayList<>();
        public final List<Field> d = new ArrayList<>();
        public final List<Address> f = new ArrayList<>();
        public final Name name;
        public final String organization;
        public final List<Field> phones = c;
        public final List<Field> emails = d;
        public final List<Address> addresses = f;

        Contact(AddressBookParsedResult card) {
            this.a = this.name = new Name(first(card.getNames()));
            this.b = this.organization = card.getOrg();
            for (String phone : orEmpty(card.getPhoneNumbers())) {
                c.add(new Field(phone));
            }
            for (String email : orEmpty(card.getEmails())) {
                d.add(new Field(email));
            }
            for (String address : orEmpty(card.getAddresses())) {
                f.add(new Address(address));
            }
        }

        private static String[] orEmpty(String[] values) {
            return values == null ? new String[0] : values;
        }
    }
}
