package helper;

/**
 * Starts a StringBuilder for joining url and path pieces.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static StringBuilder of(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder startWith(String first) {
        return new StringBuilder(first);
    }
}
