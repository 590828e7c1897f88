// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator (AndroidX RecyclerView, not served here): keeps
// whether changed items are animated; the stand-in RecyclerView runs no item animations.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
