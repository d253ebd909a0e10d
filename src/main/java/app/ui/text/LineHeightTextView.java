/*
 * Text view that sets its line height from dimension attributes, taken from the view itself or,
 * when none is found there, from its text appearance style. The constructor and setTextAppearance
 * both honor a theme boolean that can turn this off. applyLineHeight reads a style and calls
 * setLineHeight only for a non-negative size. getFirstDimensionPixelSize checks the given indices
 * in order and resolves theme-attribute references.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.CoroutineHelpers;
import app.resources.ThemeUtils;
import app.theme.MaterialThemeWrapper;

import ru.solsatro.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the theme overlay before reaching the superclass, so
        // attribute lookups below use the overlaid theme.
        super(MaterialThemeWrapper.wrapWithOverlay(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        boolean hasLineHeight;
        Context themedContext = getContext();
        if (ThemeUtils.getBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, CoroutineHelpers.lineHeightAttrs, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 of lineHeightAttrs are tried in that order; -1 means neither is set.
            int firstDimensionPixelSize = getFirstDimensionPixelSize(themedContext, obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            boolean hasTextAppearance = true;
            if (firstDimensionPixelSize != -1) {
                hasLineHeight = true;
            } else {
                hasLineHeight = false;
            }
            if (!hasLineHeight) {
                // No line height on the view itself: take it from its text appearance
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, CoroutineHelpers.lineHeightAttrs, android.R.attr.textViewStyle, 0);
                // Index 0 of the same attribute set is read as a style resource id, and -1 means
                // absent.
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId == -1) {
                    hasTextAppearance = false;
                }
                if (hasTextAppearance) {
                    applyLineHeight(theme, resourceId);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first; the line height from that style is then
        // applied on top when the theme boolean allows it.
        super.setTextAppearance(context, resId);
        if (ThemeUtils.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        int result = -1;
        // The loop stops at the first non-negative size. With indices 1 and 2: if index 1 gives 24
        // px, the result is 24; if it gives -1, index 2 is tried.
        for (int i = 0; i < indices.length && result < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE. Its data holds an attribute id, which is
            // resolved against the current theme to get the dimension.
            if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    public final void applyLineHeight(Resources.Theme theme, int resId) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(resId, CoroutineHelpers.lineHeightStyleAttrs);
        int firstDimensionPixelSize = getFirstDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
        obtainStyledAttributes.recycle();
        // A result of -1 (nothing found) leaves the current line height unchanged.
        if (firstDimensionPixelSize >= 0) {
            setLineHeight(firstDimensionPixelSize);
        }
    }
}
