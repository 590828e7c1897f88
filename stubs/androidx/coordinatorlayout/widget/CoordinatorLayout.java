// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX CoordinatorLayout, not served here): a
// FrameLayout whose children may carry a Behavior, their own (AttachedBehavior) or named by app:layout_behavior; after
// measuring and laying out the children it lets each Behavior measure and place its child, those that depend on a sibling
// last. Children such as AppBarLayout bring their own Behavior. Nested scrolling between children is not coordinated.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.mBehavior == null && child instanceof AttachedBehavior) lp.setBehavior(((AttachedBehavior) child).getBehavior());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout measures every child and fixes this layout's own size before any Behavior
        // runs, and the result of onMeasureChild is ignored. The library measures a child itself
        // only when its Behavior returns false, and sizes the layout from the outcome.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).mBehavior;
            if (behavior != null && child.getVisibility() != GONE) behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first, and the result of onLayoutChild is ignored.
        // Ordering is only two passes, children with no sibling dependency and then the rest, and
        // onDependentViewChanged is never called. The library sorts children by dependency and
        // lays out a child itself only when its Behavior returns false.
        super.onLayout(changed, left, top, right, bottom);
        for (boolean dependents : new boolean[] {false, true}) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Behavior behavior = ((LayoutParams) child.getLayoutParams()).mBehavior;
                if (behavior != null && child.getVisibility() != GONE && dependsOnSibling(behavior, child) == dependents) {
                    behavior.onLayoutChild(this, child, getLayoutDirection());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private boolean dependsOnSibling(Behavior behavior, View child) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != child && behavior.layoutDependsOn(this, child, getChildAt(i))) return true;
        }
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Defaults to MATCH_PARENT both ways here, whereas the library defaults to WRAP_CONTENT.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Implemented by views that bring their own Behavior. */
    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    /** Takes part in measuring and placing its child; the base does neither itself. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            String name = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_behavior");
            if (name != null && name.startsWith("@")) {
                name = c.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "layout_behavior", 0));
            }
            if (name != null) mBehavior = parseBehavior(c, attrs, name.startsWith(".") ? c.getPackageName() + name : name);
        }

        private static Behavior parseBehavior(Context c, AttributeSet attrs, String name) {
            try {
                Constructor<?> constructor = Class.forName(name, true, c.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                return (Behavior) constructor.newInstance(c, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
            if (p instanceof LayoutParams) mBehavior = ((LayoutParams) p).mBehavior;
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }
    }
}
