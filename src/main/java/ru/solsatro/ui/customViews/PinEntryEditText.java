/*
 * Renders an EditText as a fixed row of cells sized from the view's padded width. The constructor
 * scales spacing, offset and stroke widths by screen density and reads the cell count from the
 * android:maxLength attribute; onDraw splits the width into cells and walks them left to right.
 * Line colours come from colorStates via colorForState, chosen by focus and by which cell is next
 * to fill. Outside click listeners are only stored, and custom selection callbacks are refused.
 */
package ru.solsatro.ui.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import actionmode.SelectionActionModeCallback;

import app.textinput.EndIconClickListener;

public final class PinEntryEditText extends AppCompatEditText {
    public static final int initialValue = 0;
    /**
     * Gap between cells in pixels; a negative value makes onDraw use gaps as wide as the cells.
     */
    public float cellSpacing;
    public float cellWidth;
    public ColorStateList colorStates;
    public View.OnClickListener clickListener;
    public float focusedStrokeWidth;
    public Paint paint;
    public float maxLength;
    public float textBottomOffset;
    public float unfocusedStrokeWidth;
    public int[][] stateLists;
    public int[] stateColors;

    // Draws one underline per PIN cell and the entered characters centred above them.
    @Override
    public final void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text and cursor are not drawn; this
        // loop is the only output.
        int width = this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
        if (this.cellSpacing < 0.0F) {
            // Negative spacing splits the width into maxLength cells plus maxLength - 1 equal
            // gaps: width 400 and 4 cells give 400 / 7, about 57.1 each.
            this.cellWidth = (float)width / (this.maxLength * 2 - 1);
        } else {
            // Otherwise the fixed gaps come off first: width 400, spacing 24 and 4 cells give (400
            // - 72) / 4 = 82 per cell.
            this.cellWidth = ((float)width - this.cellSpacing * (this.maxLength - 1)) / this.maxLength;
        }

        int x = this.getPaddingLeft();
        int y = this.getHeight() - this.getPaddingBottom();
        CharSequence text = this.getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        this.getPaint().getTextWidths(this.getText(), 0, textLength, textWidths);
        this.getPaint().setColor(Color.parseColor("#414257"));
        int i = 0;
        int len = (int)this.maxLength;

        for(int i1 = i; i1 < len; ++i1) {
            // True for the cell right after the last typed character, which gets the colour of the
            // first state set while focused.
            boolean startNext = i1 == textLength;
            if (this.isFocused()) {
                this.paint.setStrokeWidth(this.focusedStrokeWidth);
                this.paint.setColor(this.colorForState(new int[]{16842908}));
                if (startNext) {
                    this.paint.setColor(this.colorForState(new int[]{16842913}));
                }
            } else {
                this.paint.setStrokeWidth(this.unfocusedStrokeWidth);
                this.paint.setColor(this.colorForState(new int[]{-16842908}));
            }

            float startX2 = (float)x;
            float startY2 = (float)y;
            startX2 += this.cellWidth;
            Paint paint = this.paint;
            canvas.drawLine((float)x, (float)y, startX2, startY2, paint);
            CharSequence currentText = this.getText();
            if (currentText.length() > i1) {
                // Centres the glyph at x plus half the cell minus half its measured width;
                // characters past maxLength are never drawn.
                canvas.drawText(text, i1, i1 + 1, (float)x + this.cellWidth / (float)2 - textWidths[i1] / (float)2, (float)y - this.textBottomOffset, this.getPaint());
            }

            float xInc = this.cellSpacing;
            int step;
            if (xInc < 0.0F) {
                // Advances one cell plus one gap, truncated to int: 82-pixel cells with spacing 24
                // put the next cell 106 pixels on.
                step = (int)(this.cellWidth * (float)2);
            } else {
                step = (int)(this.cellWidth + xInc);
            }

            x += step;
        }

    }


    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cellSpacing = 24.0F;
        this.maxLength = 4;
        this.textBottomOffset = 8.0F;
        this.unfocusedStrokeWidth = 4.0F;
        this.focusedStrokeWidth = 2.0F;
        // State sets and colours pair up by index, and ColorStateList returns the colour of the
        // first set that matches.
        this.stateLists = new int[][]{{16842913}, {16842908}, {-16842908}};
        this.stateColors = new int[]{Color.parseColor("#FE4C40"), -7829368, -3355444};
        this.colorStates = new ColorStateList(stateLists, this.stateColors);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
        // These widths, and the spacing and offset below, are scaled from dp to pixels: at density
        // 2 the spacing of 24 becomes 48.
        this.unfocusedStrokeWidth *= density;
        this.focusedStrokeWidth *= density;
        this.paint = new Paint(this.getPaint());
        this.paint.setStrokeWidth(this.unfocusedStrokeWidth);
        if (!this.isInEditMode()) {
            TypedValue primaryColor = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(16843820, primaryColor, true);
        }

        // Removes the default background so only the lines drawn in onDraw show.
        this.setBackgroundResource(0);
        this.cellSpacing *= density;
        this.textBottomOffset *= density;
        // attrs must be non-null here; without the attribute the view keeps 4 cells.
        this.maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        // Uses super because this class's own override throws for every other caller.
        super.setCustomSelectionActionModeCallback(new SelectionActionModeCallback());
        // Goes through super, because the override below only stores a listener in clickListener
        // without attaching it to the view.
        super.setOnClickListener(new EndIconClickListener(this,3));
    }

    public final int colorForState(int... stateSet) {
        // Falls back to the fixed default colour when no state set matches.
        return this.colorStates.getColorForState(stateSet, -7829368);
    }

    public final ColorStateList getMColorStates() {
        return this.colorStates;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    public final void setMColorStates(ColorStateList colorStates) {
        this.colorStates = colorStates;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
