/*
 * Tests that ByteArrayRequest turns a raw response into a string decoded with the charset named in
 * its Content-Type header, builds a cache entry from the ETag and Cache-Control headers, and hands
 * a delivered response to its parse listener before its callback. The request helper builds a
 * request with a fixed body and a parse listener that does nothing. The decode helper runs the
 * bytes of one word through parseNetworkResponse under a chosen Content-Type, so each charset case
 * can be read off the returned string.
 */
package ads.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bridge.ParsedResponse;
import app.bridge.RawResponse;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ByteArrayRequestTest {
    /**
     * The é takes two bytes in UTF-8, so these five bytes decode to "café" only as UTF-8 and to a
     * different five-character string as ISO-8859-1, which lets the charset tests tell the two
     * apart.
     */
    private static final byte[] CAFE = "caf\u00e9".getBytes(StandardCharsets.UTF_8);

    /**
     * The body {1, 2} and the headers map are passed through unchanged so getBody and getHeaders
     * can be compared with them.
     */
    private static ByteArrayRequest request(Map<String, String> headers) {
        return new ByteArrayRequest(1, "https://example.invalid/a", new TypedCallback<>(), null,
                new byte[] {1, 2}, headers, s -> { });
    }

    /**
     * A null contentType adds no Content-Type header at all, which gives the "none given" case in
     * charsetChoice; the header map is sent with the response, not with the request.
     */
    private static String decode(String contentType) {
        Map<String, String> headers = new HashMap<>();
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        ParsedResponse parsed = request(null)
                .parseNetworkResponse(new RawResponse(CAFE, headers));
        return (String) parsed.result;
    }

    @Test
    public void parseNetworkResponseDecodesInTheCharsetWithTheCacheEntry() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/html; charset=UTF-8");
        headers.put("ETag", "\"v1\"");
        headers.put("Cache-Control", "max-age=60");
        long before = System.currentTimeMillis();
        ParsedResponse parsed = request(null)
                .parseNetworkResponse(new RawResponse(CAFE, headers));
        assertEquals("caf\u00e9", parsed.result);
        assertEquals("\"v1\"", parsed.cacheEntry.etag);
        // max-age=60 is 60 000 ms, and the time is read before parsing, so the entry must expire
        // no earlier than that start time plus one minute.
        assertTrue(parsed.cacheEntry.ttl >= before + 60_000);
    }

    @Test
    public void deliverResponseTellsTheParseListenerThenTheCallback() throws Exception {
        List<String> heard = new ArrayList<>();
        TypedCallback<String> callback = new TypedCallback<>();
        // the callback must still be open when the parse listener hears the response
        ByteArrayRequest request = new ByteArrayRequest(1, "u", callback, null, null, null,
                s -> heard.add(s + (callback.isDone() ? " late" : "")));
        request.deliverResponse("body");
        // The listener adds " late" when the callback is already done, so a lone "body" shows that
        // the listener ran before the callback was completed.
        assertEquals(Collections.singletonList("body"), heard);
        assertEquals("body", callback.get());
    }

    @Test
    public void getBodyAndGetHeaders() {
        Map<String, String> headers = Collections.singletonMap("X-A", "1");
        assertArrayEquals(new byte[] {1, 2}, request(headers).getBody());
        assertEquals(headers, request(headers).getHeaders());
        // A request built with null headers reports an empty map, not null.
        assertEquals(Collections.emptyMap(), request(null).getHeaders());
    }

    @Test
    public void charsetChoice() {
        // none given, no charset parameter, a malformed one, a lower-case name: ISO-8859-1
        String latin1 = new String(CAFE, StandardCharsets.ISO_8859_1);
        assertEquals(latin1, decode(null));
        assertEquals(latin1, decode("text/plain"));
        assertEquals(latin1, decode("text/plain; charset=UTF-8=x"));
        // The parameter name is matched case-sensitively, so "Charset" is not taken as a charset
        // parameter.
        assertEquals(latin1, decode("text/plain; Charset=UTF-8"));
        // the media type itself is never read as a parameter
        assertEquals(latin1, decode("charset=UTF-8"));
        // an unsupported charset falls back to the platform default
        assertEquals(new String(CAFE, Charset.defaultCharset()), decode("text/plain; charset=nope-1"));
    }
}
