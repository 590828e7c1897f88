// Stand-in for androidx.constraintlayout.widget.ConstraintSet (AndroidX ConstraintLayout, not served here): a copy of
// the constraints of a ConstraintLayout's children, by id, that can be changed and applied back.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;
    public static final int CHAIN_SPREAD = ConstraintLayout.LayoutParams.CHAIN_SPREAD;
    public static final int CHAIN_SPREAD_INSIDE = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
    public static final int CHAIN_PACKED = ConstraintLayout.LayoutParams.CHAIN_PACKED;

    private final Map<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    public void clone(ConstraintLayout constraintLayout) {
        // Margins recorded by connect or clear are kept, so they still override the cloned margins
        // in applyTo. The library's clone replaces margins too.
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            ConstraintLayout.LayoutParams copy = new ConstraintLayout.LayoutParams(0, 0);
            copy.copyConstraints((ConstraintLayout.LayoutParams) child.getLayoutParams());
            mConstraints.put(child.getId(), copy);
        }
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            ConstraintLayout.LayoutParams set = mConstraints.get(child.getId());
            if (set == null) continue;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            lp.copyConstraints(set);
            for (int side = LEFT; side <= END; side++) {
                Integer margin = mMargins.get(child.getId() * 8L + side);
                if (margin != null) setMargin(lp, side, margin);
            }
            child.requestLayout();
        }
        constraintLayout.requestLayout();
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(id);
        if (lp == null) mConstraints.put(id, lp = new ConstraintLayout.LayoutParams(0, 0));
        return lp;
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams lp = get(startID);
        // Side pairs the library rejects are accepted here. Off-axis pairs count as opposite
        // sides, so LEFT to TOP sets leftToRight, and START or END pairs with LEFT or RIGHT.
        boolean same = startSide == endSide || (startSide == START && endSide == LEFT) || (startSide == END && endSide == RIGHT)
                || (startSide == LEFT && endSide == START) || (startSide == RIGHT && endSide == END);
        switch (startSide) {
            case LEFT:
                lp.leftToLeft = same ? endID : UNSET;
                lp.leftToRight = same ? UNSET : endID;
                break;
            case RIGHT:
                lp.rightToRight = same ? endID : UNSET;
                lp.rightToLeft = same ? UNSET : endID;
                break;
            case TOP:
                lp.topToTop = same ? endID : UNSET;
                lp.topToBottom = same ? UNSET : endID;
                break;
            case BOTTOM:
                lp.bottomToBottom = same ? endID : UNSET;
                lp.bottomToTop = same ? UNSET : endID;
                break;
            case START:
                lp.startToStart = same ? endID : UNSET;
                lp.startToEnd = same ? UNSET : endID;
                break;
            case END:
                lp.endToEnd = same ? endID : UNSET;
                lp.endToStart = same ? UNSET : endID;
                break;
            // BASELINE throws here, though the library's connect ties baselines.
            default:
                throw new IllegalArgumentException("side " + startSide + " is not supported here");
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
        mMargins.put(startID * 8L + startSide, margin);
    }

    /** Margins given by connect or cleared by clear, by view id and side. */
    private final Map<Long, Integer> mMargins = new HashMap<>();

    private static void setMargin(ConstraintLayout.LayoutParams lp, int side, int margin) {
        switch (side) {
            case LEFT: lp.leftMargin = margin; break;
            case RIGHT: lp.rightMargin = margin; break;
            case TOP: lp.topMargin = margin; break;
            case BOTTOM: lp.bottomMargin = margin; break;
            case START: lp.setMarginStart(margin); break;
            case END: lp.setMarginEnd(margin); break;
            default: break;
        }
    }

    public void clear(int viewId, int anchor) {
        ConstraintLayout.LayoutParams lp = get(viewId);
        // An anchor outside LEFT to END, BASELINE included, is ignored here. The library clears
        // BASELINE and throws on unknown anchors.
        switch (anchor) {
            case LEFT: lp.leftToLeft = lp.leftToRight = UNSET; break;
            case RIGHT: lp.rightToRight = lp.rightToLeft = UNSET; break;
            case TOP: lp.topToTop = lp.topToBottom = UNSET; break;
            case BOTTOM: lp.bottomToBottom = lp.bottomToTop = UNSET; break;
            case START: lp.startToStart = lp.startToEnd = UNSET; break;
            case END: lp.endToEnd = lp.endToStart = UNSET; break;
            default: break;
        }
        mMargins.put(viewId * 8L + anchor, 0);
    }

    public void constrainMaxHeight(int viewId, int height) {
        get(viewId).matchConstraintMaxHeight = height;
    }

    public void constrainMinHeight(int viewId, int height) {
        get(viewId).matchConstraintMinHeight = height;
    }

    public void setHorizontalChainStyle(int viewId, int chainStyle) {
        get(viewId).horizontalChainStyle = chainStyle;
    }
}
