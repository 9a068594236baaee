// Stand-in for the runtime's string helper (called by BundledAssetCache); written from its callers.
package i;

public final class f0_2 {
    /** Appends both strings and returns the whole text. */
    public static String c(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
