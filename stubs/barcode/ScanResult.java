// Stand-in for ML Kit's Barcode under readable names (not served): the same barcode as m9.a_2.
package barcode;

import com.google.zxing.Result;

public class ScanResult extends m9.a_2 {
    /** The email, phone and URL values. */
    public final Values parsedResult = a;

    public ScanResult(Result result) {
        super(result);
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
}
