package u9;

import com.google.zxing.client.result.SMSParsedResult;

/**
 * The parts of an "sms:" URI, held as zxing's SMS result holds them.
 */
public class SmsUri {
    public final String[] numbers;
    public final String[] vias;
    public final String subject;
    public final String body;

    public SmsUri(String number, String via, String subject, String body) {
        SMSParsedResult result = new SMSParsedResult(number, via, subject, body);
        this.numbers = result.getNumbers();
        this.vias = result.getVias();
        this.subject = result.getSubject();
        this.body = result.getBody();
    }
}
