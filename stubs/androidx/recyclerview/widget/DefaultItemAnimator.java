// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView, not served here): the
// RecyclerView's default animator; the stand-in RecyclerView shows item changes at once.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
