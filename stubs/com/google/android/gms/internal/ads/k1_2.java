// Stands in for the ads SDK's error reporter: keeps the errors reported for each context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class k1_2 {
    private static final Map<Context, k1_2> REPORTERS = new HashMap<>();

    /** "where: error" for each report, oldest first. */
    public final List<String> reports = new ArrayList<>();

    /**
     * The reporter for the context, made on first use.
     */
    public static synchronized k1_2 d(Context context, String version) {
        return REPORTERS.computeIfAbsent(context, c -> new k1_2());
    }

    public synchronized void a(Throwable error, String where) {
        reports.add(where + ": " + error);
    }
}
