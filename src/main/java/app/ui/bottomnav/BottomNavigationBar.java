/*
 * Bottom navigation bar that sizes its item children in onMeasure and places them side by side in
 * onLayout. onMeasure writes one width per child into itemWidths, and the final pass measures each
 * child at exactly that width. In the default mode every item gets an equal share. When f(...)
 * accepts the label mode and item count and horizontal translation is enabled, the selected item
 * gets its own width and the others share the rest. onLayout then puts the children next to each
 * other from the left, or from the right in right-to-left.
 */
package app.ui.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.e_2;

import i0.f0_2;
import i0.z_2;

import i2.d_2;

import java.util.WeakHashMap;

import ru.solsatro.R;

public final class BottomNavigationBar extends d_2 {
    /**
     * Upper bound for the selected item in shifting mode; the equal-share mode also uses it to cap
     * each item.
     */
    public final int activeItemMaxWidth;
    /**
     * Lower bound for the selected item's width before it is measured.
     */
    public final int activeItemMinWidth;
    /**
     * Upper bound for each unselected item in shifting mode.
     */
    public final int itemMaxWidth;
    /**
     * Width kept free for each unselected item when the selected item's width is capped.
     */
    public final int itemMinWidth;
    /**
     * onMeasure fills this and indexes it by child position, so it assumes at most five children.
     */
    public int[] itemWidths;
    /**
     * Together with f(...), selects the shifting branch of onMeasure.
     */
    public boolean itemHorizontalTranslationEnabled = false;

    public BottomNavigationBar(Context context) {
        super(context);
        // -2 is WRAP_CONTENT for both sides and gravity 17 is CENTER, so the bar wraps its items
        // and centers in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        Resources resources = getResources();
        this.itemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.itemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        this.itemWidths = new int[5];
    }

    @Override // i2.d_2
    public final i2.a_2 e(Context context) {
        return new BottomNavigationMenu(context);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean isRtl;
        int childCount = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int usedWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // 8 is View.GONE; gone children take no space and do not advance usedWidth.
            if (childAt.getVisibility() != 8) {
                WeakHashMap<View, f0_2> viewProperties = z_2.a;
                if (z_2.e_2.d(this) == 1) {
                    isRtl = true;
                } else {
                    isRtl = false;
                }
                if (isRtl) {
                    // In right-to-left the next child ends where the children placed so far begin,
                    // measured from the right edge; each child fills the full height.
                    int childRight = width - usedWidth;
                    childAt.layout(childRight - childAt.getMeasuredWidth(), 0, childRight, height);
                } else {
                    childAt.layout(usedWidth, 0, childAt.getMeasuredWidth() + usedWidth, height);
                }
                // Grows by each visible child's measured width, so the children sit edge to edge
                // with no gaps.
                usedWidth = childAt.getMeasuredWidth() + usedWidth;
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        e_2 menu = getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int itemCount = menu.m().size();
        int childCount = getChildCount();
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so every child is forced to the bar's full height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        if (!f(getLabelVisibilityMode(), itemCount) || !this.itemHorizontalTranslationEnabled) {
            // Equal share: with width 1000, three items and activeItemMaxWidth 400, itemWidth is
            // min(333, 400) = 333 and extra is 1. A count of zero divides by 1 to avoid division
            // by zero.
            int itemWidth = Math.min(width / (itemCount == 0 ? 1 : itemCount), this.activeItemMaxWidth);
            int extra = width - (itemCount * itemWidth);
            for (int index = 0; index < childCount; index++) {
                if (getChildAt(index).getVisibility() != 8) {
                    this.itemWidths[index] = itemWidth;
                    // Leftover pixels go one each to the first visible children in order; in the
                    // example the first visible child gets 334.
                    if (extra > 0) {
                        int[] widths = this.itemWidths;
                        widths[index] = widths[index] + 1;
                        extra--;
                    }
                } else {
                    this.itemWidths[index] = 0;
                }
            }
        } else {
            // The selected child is measured first with AT_MOST (Integer.MIN_VALUE) up to
            // activeItemMaxWidth, and the result is raised to at least activeItemMinWidth.
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeWidth = this.activeItemMinWidth;
            if (activeChild.getVisibility() != 8) {
                activeChild.measure(View.MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, Integer.MIN_VALUE), heightSpec);
                activeWidth = Math.max(activeWidth, activeChild.getMeasuredWidth());
            }
            int inactiveCount = itemCount - (activeChild.getVisibility() != 8 ? 1 : 0);
            // Caps the selected width so each unselected item keeps itemMinWidth. Example: width
            // 1000, four items, itemMinWidth 100, measured 250, activeItemMaxWidth 300 gives
            // min(700, min(250, 300)) = 250.
            int activeItemWidth = Math.min(width - (this.itemMinWidth * inactiveCount), Math.min(activeWidth, this.activeItemMaxWidth));
            int remainingWidth = width - activeItemWidth;
            // Continuing the example with itemMaxWidth 200: remainingWidth 750 and three
            // unselected items give min(250, 200) = 200, and extra is 150. Only one pixel per
            // visible child is handed out, so most of that extra stays unused.
            int inactiveItemWidth = Math.min(remainingWidth / (inactiveCount == 0 ? 1 : inactiveCount), this.itemMaxWidth);
            int extra = remainingWidth - (inactiveCount * inactiveItemWidth);
            for (int index = 0; index < childCount; index++) {
                if (getChildAt(index).getVisibility() != 8) {
                    this.itemWidths[index] = index == getSelectedItemPosition() ? activeItemWidth : inactiveItemWidth;
                    if (extra > 0) {
                        int[] widths = this.itemWidths;
                        widths[index] = widths[index] + 1;
                        extra--;
                    }
                } else {
                    this.itemWidths[index] = 0;
                }
            }
        }
        int totalWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != 8) {
                // Each visible child is measured at its exact computed width, and the layout
                // params are updated to match.
                child.measure(View.MeasureSpec.makeMeasureSpec(this.itemWidths[index], 1073741824), heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The bar's width is the sum of the children's widths, not the width offered by the
        // parent; the height is resolved against the incoming height spec.
        setMeasuredDimension(View.resolveSizeAndState(totalWidth, View.MeasureSpec.makeMeasureSpec(totalWidth, 1073741824), 0), View.resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    /**
     * This only stores the flag; it is read in the next onMeasure.
     */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }
}
