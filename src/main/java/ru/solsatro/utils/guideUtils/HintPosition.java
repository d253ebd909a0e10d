package ru.solsatro.utils.guideUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Where a guide hint sits in a ConstraintLayout root: its margins (px) and the constraints of its
 * layout params (PARENT_ID or UNSET).
 */
public enum HintPosition {
    TOP(150, 0, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.UNSET),
    CENTER(0, 0, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.PARENT_ID),
    BOTTOM(0, 150, ConstraintLayout.LayoutParams.UNSET, ConstraintLayout.LayoutParams.PARENT_ID);

    public final int topMargin;
    public final int bottomMargin;
    public final int topToTop;
    public final int bottomToBottom;
    public final int startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
    public final int endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

    HintPosition(int topMargin, int bottomMargin, int topToTop, int bottomToBottom) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.topToTop = topToTop;
        this.bottomToBottom = bottomToBottom;
    }
}
