// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout, not served here): a
// ViewGroup that places each child by the constraints of its LayoutParams (sides tied to the parent or to siblings,
// bias, margins, wrap / fixed / match-constraint sizes, dimension ratio, chains), solved axis by axis in one pass.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstraintLayout extends ViewGroup {
    private static final int DONE = 2, BUSY = 1;
    /**
     * Only stored and returned here: onMeasure never caps the layout by them, unlike the library,
     * where setMaxWidth and setMaxHeight limit the layout's size.
     */
    private int maxWidth = Integer.MAX_VALUE, maxHeight = Integer.MAX_VALUE;

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int value) {
        maxWidth = value;
        requestLayout();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int value) {
        maxHeight = value;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
        int wSize = MeasureSpec.getSize(widthSpec), hSize = MeasureSpec.getSize(heightSpec);
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) ((ConstraintHelper) child).updatePreLayout(this);
            children.add(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.resolveLayoutDirection(getLayoutDirection());
            if (child.getVisibility() == GONE || child instanceof ConstraintHelper) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            } else {
                child.measure(childSpec(lp.width, wMode, wSize - padH - lp.leftMargin - lp.rightMargin),
                        childSpec(lp.height, hMode, hSize - padV - lp.topMargin - lp.bottomMargin));
            }
        }
        int width = solve(children, true, wMode, wSize);
        for (View child : children) {
            if (child.getVisibility() == GONE || child instanceof ConstraintHelper) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int h = lp.height == LayoutParams.MATCH_CONSTRAINT && lp.ratio() > 0 ? Math.round(lp.mSize[0] / lp.ratio())
                    : -1;
            child.measure(MeasureSpec.makeMeasureSpec(lp.mSize[0], MeasureSpec.EXACTLY), h >= 0
                    ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                    : childSpec(lp.height, hMode, hSize - padV - lp.topMargin - lp.bottomMargin));
        }
        int height = solve(children, false, hMode, hSize);
        for (View child : children) {
            if (child.getVisibility() == GONE || child instanceof ConstraintHelper) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getMeasuredWidth() != lp.mSize[0] || child.getMeasuredHeight() != lp.mSize[1]) {
                child.measure(MeasureSpec.makeMeasureSpec(lp.mSize[0], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(lp.mSize[1], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    private static int childSpec(int dimension, int parentMode, int available) {
        available = Math.max(0, available);
        if (dimension > 0) return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        if (dimension == LayoutParams.MATCH_PARENT && parentMode == MeasureSpec.EXACTLY) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        if (parentMode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
    }

    /** Places every child along one axis and returns the layout's size on it. */
    private int solve(List<View> children, boolean horizontal, int mode, int size) {
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        int parent;
        if (mode == MeasureSpec.EXACTLY) {
            parent = size;
        } else {
            int widest = 0;
            for (View child : children) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (fillsParent(lp, horizontal)) continue;
                widest = Math.max(widest, (horizontal ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                        : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin));
            }
            parent = Math.max(place(children, horizontal, widest + padStart + padEnd), longestPath(children, horizontal));
            parent = Math.max(parent, horizontal ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
            if (mode == MeasureSpec.AT_MOST) parent = Math.min(parent, size);
        }
        place(children, horizontal, parent);
        return parent;
    }

    /** A child that matches its constraints (0dp, no ratio) between the parent's two sides takes the parent's size, so gives it none. */
    private static boolean fillsParent(LayoutParams lp, boolean horizontal) {
        if ((horizontal ? lp.width : lp.height) != LayoutParams.MATCH_CONSTRAINT || lp.ratio() > 0) return false;
        int[] start = targets(lp, horizontal, false), end = targets(lp, horizontal, true);
        return (start[0] != LayoutParams.UNSET ? start[0] : start[2]) == LayoutParams.PARENT_ID
                && (end[0] != LayoutParams.UNSET ? end[0] : end[2]) == LayoutParams.PARENT_ID;
    }

    /**
     * The size that a wrapping layout needs on one axis: for each child, the ties before it, its size and the ties after
     * it, added up along the siblings it is tied to (a child tied to a sibling tied to the parent's end stays above it).
     */
    private int longestPath(List<View> children, boolean horizontal) {
        Map<Integer, View> byId = new HashMap<>();
        for (View child : children) if (child.getId() != NO_ID) byId.put(child.getId(), child);
        int need = 0;
        for (View child : children) {
            need = Math.max(need, distance(child, horizontal, false, byId, 0) + extent(child, horizontal)
                    + distance(child, horizontal, true, byId, 0));
        }
        return need;
    }

    /** A child's measured size on the axis; one that matches its constraints (0dp) asks for no room of its own. */
    private static int extent(View child, boolean horizontal) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (child.getVisibility() == GONE || (horizontal ? lp.width : lp.height) == LayoutParams.MATCH_CONSTRAINT) return 0;
        return horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    /** The room a child needs before (or after) it: its margin plus what lies between it and the parent's side. */
    private int distance(View child, boolean horizontal, boolean end, Map<Integer, View> byId, int depth) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int[] t = targets(lp, horizontal, end);
        int same = t[0] != LayoutParams.UNSET ? t[0] : t[2];
        int far = t[1] != LayoutParams.UNSET ? t[1] : t[3];
        int target = same != LayoutParams.UNSET ? same : far;
        boolean gone = child.getVisibility() == GONE;
        int margin = gone ? 0 : horizontal ? (end ? lp.rightMargin : lp.leftMargin) : (end ? lp.bottomMargin : lp.topMargin);
        int pad = horizontal ? (end ? getPaddingRight() : getPaddingLeft()) : (end ? getPaddingBottom() : getPaddingTop());
        if (target == LayoutParams.UNSET || target == LayoutParams.PARENT_ID) return pad + margin;
        View sibling = byId.get(target);
        if (sibling == null || depth > getChildCount()) return pad + margin;
        int beyond = distance(sibling, horizontal, end, byId, depth + 1);
        return margin + beyond + (same != LayoutParams.UNSET ? 0 : extent(sibling, horizontal));
    }

    /** Solves one axis for a parent of the given size; returns the size that holds every child. */
    private int place(List<View> children, boolean horizontal, int parent) {
        Map<Integer, View> byId = new HashMap<>();
        for (View child : children) {
            if (child.getId() != NO_ID) byId.put(child.getId(), child);
            ((LayoutParams) child.getLayoutParams()).mState = 0;
        }
        int extent = 0;
        for (View child : children) {
            resolve(child, horizontal, parent, byId);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int axis = horizontal ? 0 : 1;
            extent = Math.max(extent, lp.mPos[axis] + lp.mSize[axis] + (horizontal ? lp.rightMargin : lp.bottomMargin));
        }
        return extent + (horizontal ? getPaddingRight() : getPaddingBottom());
    }

    private void resolve(View child, boolean horizontal, int parent, Map<Integer, View> byId) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int axis = horizontal ? 0 : 1;
        if (lp.mState != 0) return;
        lp.mState = BUSY;
        boolean gone = child.getVisibility() == GONE;
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        int marginStart = gone ? 0 : horizontal ? lp.leftMargin : lp.topMargin;
        int marginEnd = gone ? 0 : horizontal ? lp.rightMargin : lp.bottomMargin;
        if (child instanceof Guideline) {
            lp.mSize[axis] = 0;
            lp.mPos[axis] = lp.orientation == (horizontal ? LayoutParams.VERTICAL : LayoutParams.HORIZONTAL)
                    ? (lp.guideBegin >= 0 ? lp.guideBegin : lp.guideEnd >= 0 ? parent - lp.guideEnd
                    : lp.guidePercent >= 0 ? Math.round(parent * lp.guidePercent) : 0) : 0;
            lp.mState = DONE;
            return;
        }
        View chainNext = chainLink(lp, horizontal, true, byId);
        if (chainNext != null && chainLink((LayoutParams) chainNext.getLayoutParams(), horizontal, false, byId) == child
                && chainLink(lp, horizontal, false, byId) == null) {
            resolveChain(child, horizontal, parent, byId);
            return;
        }
        Integer start = anchor(lp, horizontal, false, parent, byId);
        Integer end = anchor(lp, horizontal, true, parent, byId);
        int dimension = horizontal ? lp.width : lp.height;
        int measured = gone ? 0 : horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
        int size = measured;
        // Helpers, a Barrier included, get size 0 and sit wherever their own ties put them, since
        // updatePreLayout does nothing in this stub; in the library, a Barrier moves to the outer
        // edge of the views it refers to.
        if (gone || child instanceof ConstraintHelper) {
            size = 0;
        } else if (dimension == LayoutParams.MATCH_PARENT) {
            size = Math.max(0, parent - padStart - padEnd - marginStart - marginEnd);
        } else if (dimension == LayoutParams.MATCH_CONSTRAINT && start != null && end != null) {
            size = Math.max(0, end - start - marginStart - marginEnd);
        } else if (dimension == LayoutParams.MATCH_CONSTRAINT && horizontal && lp.ratio() > 0 && lp.height != LayoutParams.MATCH_CONSTRAINT) {
            size = Math.round(child.getMeasuredHeight() * lp.ratio());
        }
        if (!horizontal && lp.height == LayoutParams.MATCH_CONSTRAINT && lp.ratio() > 0 && lp.width != LayoutParams.MATCH_CONSTRAINT
                || !horizontal && lp.height == LayoutParams.MATCH_CONSTRAINT && lp.ratio() > 0 && (start == null || end == null)) {
            size = Math.round(lp.mSize[0] / lp.ratio());
        }
        if (dimension == LayoutParams.MATCH_CONSTRAINT || dimension == LayoutParams.WRAP_CONTENT) {
            int max = horizontal ? lp.matchConstraintMaxWidth : lp.matchConstraintMaxHeight;
            int min = horizontal ? lp.matchConstraintMinWidth : lp.matchConstraintMinHeight;
            if (max > 0) size = Math.min(size, max);
            size = Math.max(size, min);
        }
        float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
        int pos;
        if (start != null && end != null) {
            pos = start + marginStart + Math.round((end - start - marginStart - marginEnd - size) * bias);
        } else if (start != null) {
            pos = start + marginStart;
        } else if (end != null) {
            pos = end - marginEnd - size;
        } else {
            pos = padStart + marginStart;
        }
        lp.mPos[axis] = pos;
        lp.mSize[axis] = size;
        lp.mState = DONE;
    }

    /** Places a chain: siblings tied to each other both ways, from its head on, packed or spread between the outer ties. */
    private void resolveChain(View head, boolean horizontal, int parent, Map<Integer, View> byId) {
        int axis = horizontal ? 0 : 1;
        List<View> chain = new ArrayList<>();
        View v = head;
        while (v != null && !chain.contains(v)) {
            chain.add(v);
            ((LayoutParams) v.getLayoutParams()).mState = BUSY;
            View next = chainLink((LayoutParams) v.getLayoutParams(), horizontal, true, byId);
            v = next != null && chainLink((LayoutParams) next.getLayoutParams(), horizontal, false, byId) == v ? next : null;
        }
        LayoutParams headLp = (LayoutParams) head.getLayoutParams();
        LayoutParams tailLp = (LayoutParams) chain.get(chain.size() - 1).getLayoutParams();
        Integer start = anchor(headLp, horizontal, false, parent, byId);
        Integer end = anchor(tailLp, horizontal, true, parent, byId);
        int total = 0, filling = 0;
        for (View member : chain) {
            LayoutParams lp = (LayoutParams) member.getLayoutParams();
            boolean gone = member.getVisibility() == GONE;
            boolean fill = !gone && (horizontal ? lp.width : lp.height) == LayoutParams.MATCH_CONSTRAINT;
            if (fill) filling++;
            lp.mSize[axis] = gone || fill ? 0 : horizontal ? member.getMeasuredWidth() : member.getMeasuredHeight();
            total += lp.mSize[axis] + (gone ? 0 : horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin);
        }
        int style = horizontal ? headLp.horizontalChainStyle : headLp.verticalChainStyle;
        float bias = horizontal ? headLp.horizontalBias : headLp.verticalBias;
        int from = start != null ? start : end != null ? end - total : (horizontal ? getPaddingLeft() : getPaddingTop());
        int free = start != null && end != null ? Math.max(0, end - start - total) : 0;
        if (filling > 0) {
            // Match-constraint members share the room left in the chain equally (equal weights), leaving no gaps.
            for (View member : chain) {
                LayoutParams lp = (LayoutParams) member.getLayoutParams();
                if (member.getVisibility() != GONE && (horizontal ? lp.width : lp.height) == LayoutParams.MATCH_CONSTRAINT) {
                    lp.mSize[axis] = free / filling;
                }
            }
            free = 0;
        }
        int gap = 0;
        if (style == LayoutParams.CHAIN_PACKED) {
            from += Math.round(free * bias);
        } else if (style == LayoutParams.CHAIN_SPREAD_INSIDE && chain.size() > 1) {
            gap = free / (chain.size() - 1);
        } else {
            gap = free / (chain.size() + 1);
            from += gap;
        }
        for (View member : chain) {
            LayoutParams lp = (LayoutParams) member.getLayoutParams();
            boolean gone = member.getVisibility() == GONE;
            from += gone ? 0 : horizontal ? lp.leftMargin : lp.topMargin;
            lp.mPos[axis] = from;
            from += lp.mSize[axis] + (gone ? 0 : horizontal ? lp.rightMargin : lp.bottomMargin) + gap;
            lp.mState = DONE;
        }
    }

    /** The sibling that the child's start (or end) side is tied to, or null. */
    private static View chainLink(LayoutParams lp, boolean horizontal, boolean end, Map<Integer, View> byId) {
        int[] t = targets(lp, horizontal, end);
        int id = t[1] != LayoutParams.UNSET ? t[1] : t[3];
        return id > 0 ? byId.get(id) : null;
    }

    /**
     * The child's ties on one side: for the start side {toStart, toEnd, startToStart, startToEnd}, for the end side
     * {toEnd, toStart, endToEnd, endToStart}; the second and fourth tie to the far side of a sibling.
     */
    private static int[] targets(LayoutParams lp, boolean horizontal, boolean end) {
        // Start and end ties are read here as left and right whatever the layout direction, unlike
        // the library, which mirrors them in right-to-left layouts.
        if (horizontal) {
            return end ? new int[]{lp.rightToRight, lp.rightToLeft, lp.endToEnd, lp.endToStart}
                    : new int[]{lp.leftToLeft, lp.leftToRight, lp.startToStart, lp.startToEnd};
        }
        return end ? new int[]{lp.bottomToBottom, lp.bottomToTop, UNSET_PAIR, UNSET_PAIR}
                : new int[]{lp.topToTop, lp.topToBottom, UNSET_PAIR, UNSET_PAIR};
    }

    private static final int UNSET_PAIR = LayoutParams.UNSET;

    /** Where the child's start (or end) side is tied to, in the parent's coordinates, or null when untied. */
    private Integer anchor(LayoutParams lp, boolean horizontal, boolean end, int parent, Map<Integer, View> byId) {
        int[] t = targets(lp, horizontal, end);
        int same = t[0] != LayoutParams.UNSET ? t[0] : t[2];
        int far = t[1] != LayoutParams.UNSET ? t[1] : t[3];
        int axis = horizontal ? 0 : 1;
        int parentStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int parentEnd = parent - (horizontal ? getPaddingRight() : getPaddingBottom());
        int target = same != LayoutParams.UNSET ? same : far;
        if (target == LayoutParams.UNSET) return null;
        boolean toEndOfTarget = same != LayoutParams.UNSET ? end : !end;
        if (target == LayoutParams.PARENT_ID) return toEndOfTarget ? parentEnd : parentStart;
        View sibling = byId.get(target);
        if (sibling == null) return null;
        LayoutParams slp = (LayoutParams) sibling.getLayoutParams();
        if (slp.mState == BUSY) return null;
        resolve(sibling, horizontal, parent, byId);
        return toEndOfTarget ? slp.mPos[axis] + slp.mSize[axis] : slp.mPos[axis];
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.mPos[0], lp.mPos[1], lp.mPos[0] + child.getMeasuredWidth(), lp.mPos[1] + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
        public static final int CHAIN_SPREAD = 0;
        public static final int CHAIN_SPREAD_INSIDE = 1;
        public static final int CHAIN_PACKED = 2;

        public int leftToLeft = UNSET, leftToRight = UNSET, rightToLeft = UNSET, rightToRight = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToTop = UNSET, bottomToBottom = UNSET;
        public int startToStart = UNSET, startToEnd = UNSET, endToStart = UNSET, endToEnd = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;
        public String dimensionRatio = null;
        public int horizontalChainStyle = CHAIN_SPREAD, verticalChainStyle = CHAIN_SPREAD;
        public int matchConstraintMinWidth, matchConstraintMinHeight, matchConstraintMaxWidth, matchConstraintMaxHeight;
        public int guideBegin = UNSET, guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;
        final int[] mPos = new int[2], mSize = new int[2];
        int mState;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) copyConstraints((LayoutParams) source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Reads the app:layout_constraint* attributes by name, so that no styleable of the app is needed. */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if (name == null || value == null) continue;
                int id = attrs.getAttributeResourceValue(i, 0);
                int ref = id != 0 ? id : "parent".equals(value) || "0".equals(value) ? PARENT_ID : UNSET;
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = ref; break;
                    case "layout_constraintLeft_toRightOf": leftToRight = ref; break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = ref; break;
                    case "layout_constraintRight_toRightOf": rightToRight = ref; break;
                    case "layout_constraintTop_toTopOf": topToTop = ref; break;
                    case "layout_constraintTop_toBottomOf": topToBottom = ref; break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = ref; break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = ref; break;
                    case "layout_constraintStart_toStartOf": startToStart = ref; break;
                    case "layout_constraintStart_toEndOf": startToEnd = ref; break;
                    case "layout_constraintEnd_toStartOf": endToStart = ref; break;
                    case "layout_constraintEnd_toEndOf": endToEnd = ref; break;
                    case "layout_constraintHorizontal_bias": horizontalBias = Float.parseFloat(value); break;
                    case "layout_constraintVertical_bias": verticalBias = Float.parseFloat(value); break;
                    case "layout_constraintDimensionRatio": dimensionRatio = value; break;
                    case "layout_constraintHorizontal_chainStyle": horizontalChainStyle = attrs.getAttributeIntValue(i, CHAIN_SPREAD); break;
                    case "layout_constraintVertical_chainStyle": verticalChainStyle = attrs.getAttributeIntValue(i, CHAIN_SPREAD); break;
                    case "layout_constraintGuide_begin": guideBegin = dimension(c, value); break;
                    case "layout_constraintGuide_end": guideEnd = dimension(c, value); break;
                    case "layout_constraintGuide_percent": guidePercent = Float.parseFloat(value); break;
                    case "orientation": orientation = attrs.getAttributeIntValue(i, UNSET); break;
                    // Unlike the library, any other attribute is dropped, among them baseline
                    // ties, gone margins, chain weights, circle positions and the width and height
                    // min, max, default and percent settings, so the matchConstraint min and max
                    // fields are never filled from XML.
                    default: break;
                }
            }
        }

        private static int dimension(Context c, String value) {
            String[][] units = {{"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                    {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX}};
            for (String[] u : units) {
                if (value.endsWith(u[0])) {
                    float v = Float.parseFloat(value.substring(0, value.length() - u[0].length()));
                    return Math.round(TypedValue.applyDimension(Integer.parseInt(u[1]), v, c.getResources().getDisplayMetrics()));
                }
            }
            return UNSET;
        }

        void copyConstraints(LayoutParams s) {
            leftToLeft = s.leftToLeft; leftToRight = s.leftToRight; rightToLeft = s.rightToLeft; rightToRight = s.rightToRight;
            topToTop = s.topToTop; topToBottom = s.topToBottom; bottomToTop = s.bottomToTop; bottomToBottom = s.bottomToBottom;
            startToStart = s.startToStart; startToEnd = s.startToEnd; endToStart = s.endToStart; endToEnd = s.endToEnd;
            horizontalBias = s.horizontalBias; verticalBias = s.verticalBias; dimensionRatio = s.dimensionRatio;
            horizontalChainStyle = s.horizontalChainStyle; verticalChainStyle = s.verticalChainStyle;
            matchConstraintMinWidth = s.matchConstraintMinWidth; matchConstraintMinHeight = s.matchConstraintMinHeight;
            matchConstraintMaxWidth = s.matchConstraintMaxWidth; matchConstraintMaxHeight = s.matchConstraintMaxHeight;
            guideBegin = s.guideBegin; guideEnd = s.guideEnd; guidePercent = s.guidePercent; orientation = s.orientation;
        }

        /** Width over height from dimensionRatio ("W:H", "w,W:H", "h,W:H" or a number), or 0 without one. */
        float ratio() {
            if (dimensionRatio == null) return 0;
            String r = dimensionRatio.trim();
            int comma = r.indexOf(',');
            // The w or h prefix is dropped, so it does not choose which side the ratio sets,
            // unlike the library, where for example "H,16:9" makes the height follow the width.
            if (comma >= 0) r = r.substring(comma + 1);
            try {
                int colon = r.indexOf(':');
                if (colon < 0) return Float.parseFloat(r);
                float w = Float.parseFloat(r.substring(0, colon)), h = Float.parseFloat(r.substring(colon + 1));
                return w > 0 && h > 0 ? w / h : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
