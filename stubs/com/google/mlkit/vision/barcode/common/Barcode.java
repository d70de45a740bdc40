// Stand-in for ML Kit's Barcode (not served): one decoded code with ML Kit's numbers for its format
// and value type, and the fields parsed from its text by zxing's ResultParser.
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

    /**
     * ML Kit defines 0 as the unknown value type, but this stub never gives it: any parsed type
     * without its own branch below falls to the default and becomes 7 (text), or 12 when the text
     * has a license header.
     */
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
        // ML Kit puts getEmail, getPhone and getUrl on Barcode itself; this stub reaches them only
        // through the parsedResult field.
        parsedResult = new Values(email, phone, url);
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

    /** Format: 1 CODE_128, 2 CODE_39, 4 CODE_93, 8 CODABAR, 16 DATA_MATRIX, 32 EAN_13, 64 EAN_8, 128 ITF, 256 QR_CODE, 512 UPC_A, 1024 UPC_E, 2048 PDF417, 4096 AZTEC. */
    public int getFormat() {
        return format;
    }

    /**
     * Value type: 1 contact, 2 email, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text, 8 URL, 9 Wi-Fi,
     * 10 geo, 11 calendar event, 12 driver's license.
     */
    public int getResultType() {
        return type;
    }

    public String getRawValue() {
        return raw;
    }

    public String getDisplayValue() {
        return display;
    }

    /** Contact, type 1. */
    public Contact getContact() {
        return contact;
    }

    /** SMS, type 6. */
    public Sms getSms() {
        return sms;
    }

    /** Wi-Fi, type 9. */
    public Wifi getWifi() {
        return wifi;
    }

    /** Geo point, type 10. */
    public Geo getGeo() {
        return geo;
    }

    /** Calendar event, type 11. */
    public Event getCalendar() {
        return event;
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

    /**
     * Holds only the address, while ML Kit's Email also gives a subject, a body and an address
     * type.
     */
    public static final class Email {
        public final String address;

        Email(String address) {
            this.address = address;
        }
    }

    /**
     * Holds only the number, while ML Kit's Phone also gives a number type.
     */
    public static final class Phone {
        public final String number;

        Phone(String number) {
            this.number = number;
        }
    }

    /**
     * Holds only the link, while ML Kit's UrlBookmark also gives a title.
     */
    public static final class Url {
        public final String url;

        Url(String url) {
            this.url = url;
        }
    }

    public static final class Sms {
        public final String message;
        public final String phone;

        Sms(String message, String phone) {
            this.message = message;
            this.phone = phone;
        }
    }

    public static final class Wifi {
        public final String ssid;
        public final String password;
        /** 1 open, 2 WPA, 3 WEP, 0 unknown. */
        public final int encryption;

        Wifi(WifiParsedResult wifi) {
            String kind = wifi.getNetworkEncryption() == null ? "" : wifi.getNetworkEncryption().toUpperCase();
            this.ssid = wifi.getSsid();
            this.password = wifi.getPassword();
            this.encryption = kind.isEmpty() || kind.equals("NOPASS") ? 1
                    : kind.startsWith("WPA") ? 2 : kind.equals("WEP") ? 3 : 0;
        }
    }

    public static final class Geo {
        public final double latitude;
        public final double longitude;

        Geo(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A date and time in the default time zone; month runs from 1 to 12. */
    public static final class CalendarDateTime {
        public final int day;
        public final int month;
        public final int year;
        public final int hour;
        public final int minute;

        /**
         * Converts the time to the default zone and keeps only five fields, while ML Kit's
         * CalendarDateTime also gives seconds, a UTC flag and the raw text.
         */
        CalendarDateTime(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.year = calendar.get(Calendar.YEAR);
            this.hour = calendar.get(Calendar.HOUR_OF_DAY);
            this.minute = calendar.get(Calendar.MINUTE);
        }
    }

    public static final class Event {
        public final String summary;
        public final String description;
        public final CalendarDateTime start;
        /** Null when the event gives no end. */
        public final CalendarDateTime end;

        Event(CalendarParsedResult event) {
            this.summary = event.getSummary();
            this.description = event.getDescription();
            this.start = new CalendarDateTime(event.getStart());
            this.end = event.getEnd() == null ? null : new CalendarDateTime(event.getEnd());
        }
    }

    public static final class Name {
        public final String name;

        Name(String name) {
            this.name = name;
        }
    }

    /** A phone number or email of a contact. */
    public static final class Field {
        public final String value;

        Field(String value) {
            this.value = value;
        }
    }

    /** A contact's address, by lines. */
    public static final class Address {
        public final String[] value;

        Address(String address) {
            this.value = address.split("\n");
        }
    }

    public static final class Contact {
        public final Name name;
        public final String organization;
        public final List<Field> phones = new ArrayList<>();
        public final List<Field> emails = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();

        Contact(AddressBookParsedResult card) {
            this.name = new Name(first(card.getNames()));
            this.organization = card.getOrg();
            for (String phone : orEmpty(card.getPhoneNumbers())) {
                phones.add(new Field(phone));
            }
            for (String email : orEmpty(card.getEmails())) {
                emails.add(new Field(email));
            }
            for (String address : orEmpty(card.getAddresses())) {
                addresses.add(new Address(address));
            }
        }

        private static String[] orEmpty(String[] values) {
            return values == null ? new String[0] : values;
        }
    }
}
