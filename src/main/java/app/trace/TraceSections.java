/*
 * Opens android.os.Trace sections with labels first shortened to a bounded length and then passed
 * through TraceLabels.format.
 */
package app.trace;

import android.os.Trace;

import util.TraceLabels;

public abstract class TraceSections implements AutoCloseable {
    // Labels of 124 characters or more are cut to 124 characters plus "..."
    public static String truncate(String str) {
        // A label of exactly 124 characters still gets the suffix and becomes 127 characters long.
        if (str.length() < 124) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0, 124));
        sb.append("...");
        return sb.toString();
    }

    public static void beginSection(String str) {
        Trace.beginSection(TraceLabels.format(truncate(str)));
    }
}
