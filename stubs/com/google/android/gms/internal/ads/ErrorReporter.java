// Stands in for the ads SDK's error reporter: keeps the errors reported for each context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorReporter {
    private static final Map<Context, ErrorReporter> REPORTERS = new HashMap<>();

    /** "where: error" for each report, oldest first. */
    public final List<String> reports = new ArrayList<>();

    /**
     * The reporter for the context, made on first use.
     */
    public static synchronized ErrorReporter forContext(Context context, String version) {
        return REPORTERS.computeIfAbsent(context, c -> new ErrorReporter());
    }

    public synchronized void report(Throwable error, String where) {
        reports.add(where + ": " + error);
    }
}
