/*
 * Returns each label exactly as passed, with no cutting or other change.
 */
package util;

public final class TraceLabels {
    public static String format(String label) {
        return label;
    }
}
