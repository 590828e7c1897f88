// Stand-in for androidx.concurrent.futures.a_2 (a helper the build placed in AndroidX Concurrent's package, not served
// here): h(text, end, start) is text's slice from start to end, a negative end counting back from the text's end
// (h("Details >", -2, 0) drops the last two characters).
package androidx.concurrent.futures;

public final class a_2 {
    private a_2() {}

    public static String h(String text, int end, int start) {
        int length = text.length();
        int to = Math.max(0, Math.min(length, end < 0 ? length + end : end));
        int from = Math.max(0, Math.min(to, start < 0 ? length + start : start));
        return text.substring(from, to);
    }
}
