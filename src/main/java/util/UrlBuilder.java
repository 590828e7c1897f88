package util;

/**
 * Starts a StringBuilder for joining url and text pieces.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }

    /** Starts with first followed by separator. */
    public static StringBuilder join(String first, String separator) {
        return new StringBuilder(first).append(separator);
    }
}
