package app.textinput;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import app.ui.util.MaterialShapeDrawable;
import app.ui.util.ShapeAppearance;

/**
 * A {@link MaterialShapeDrawable} that leaves out a rectangular area when drawing.
 */
public final class InsetShapeDrawable extends MaterialShapeDrawable {
    public final RectF insetBounds;

    /**
     * Creates a new {@link InsetShapeDrawable} with the default {@link ShapeAppearance}.
     */
    public InsetShapeDrawable() {
        this(new ShapeAppearance());
    }

    /**
     * Creates a new {@link InsetShapeDrawable} with the given {@link ShapeAppearance}.
     */
    public InsetShapeDrawable(ShapeAppearance shapeAppearance) {
        super(shapeAppearance == null ? new ShapeAppearance() : shapeAppearance);
        insetBounds = new RectF();
    }

    /**
     * Sets the bounds of the area left out when drawing, invalidating only on change.
     */
    public final void setInsets(float left, float top, float right, float bottom) {
        // Exact float comparison. Equal bounds skip invalidateSelf, so repeated calls cause no
        // redraw.
        if (left != insetBounds.left
                || top != insetBounds.top
                || right != insetBounds.right
                || bottom != insetBounds.bottom) {
            insetBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void g(Canvas canvas) {
        // An empty rect (width or height not above 0) draws normally, with no save or clip.
        if (insetBounds.isEmpty()) {
            super.g(canvas);
            return;
        }
        // save and restore keep the clip from affecting later drawing on the same canvas.
        canvas.save();
        // clipOutRect exists from API 26. Older releases subtract with the DIFFERENCE op, which
        // has the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(insetBounds);
        } else {
            @SuppressWarnings("deprecation")
            Region.Op subtract = Region.Op.DIFFERENCE;
            canvas.clipRect(insetBounds, subtract);
        }
        super.g(canvas);
        canvas.restore();
    }
}
