/*
 * Extends a_2 and implements MotionLayout.c, whose a and b callbacks it leaves empty. When
 * attributes are inflated, it reads two boolean flags into p and q from the HELPER_ATTRS
 * styleable. setProgress stores the value for getProgress. When the inherited count i is positive,
 * it also refills the inherited array n with the parent's e result for each id in h and points s
 * at n. Otherwise it walks the children of the parent ViewGroup.
 */
package s;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import helpers.CoroutineHelpers;

public final class c extends androidx.constraintlayout.widget.a_2 implements MotionLayout.c {
    /**
     * p and q start as false and change only through the attribute loop in i.
     */
    public boolean p;
    public boolean q;
    /**
     * The last value given to setProgress; it is 0 until the first call.
     */
    public float r;
    /**
     * Once setProgress has run with a positive i, this refers to the same array as n, not a copy.
     */
    public View[] s;

    public float getProgress() {
        return this.r;
    }

    @Override
    public final void i(AttributeSet attrs) {
        super.i(attrs);
        // With null attrs, no styled attributes are read, and p and q keep their current values.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, CoroutineHelpers.HELPER_ATTRS);
            int count = array.getIndexCount();
            for (int index = 0; index < count; index++) {
                int attr = array.getIndex(index);
                // Each attr is a position within HELPER_ATTRS; position 1 feeds p and position 0
                // feeds q, and other positions are ignored. The field's current value is the
                // fallback.
                if (attr == 1) {
                    this.p = array.getBoolean(attr, this.p);
                } else if (attr == 0) {
                    this.q = array.getBoolean(attr, this.q);
                }
            }
            // A recycled TypedArray goes back to the framework pool and must not be read
            // afterwards.
            array.recycle();
        }
    }

    @Override
    public final void a() {}

    @Override
    public final void b() {}

    public void setProgress(float progress) {
        this.r = progress;
        if (this.i > 0) {
            // The cast requires a ConstraintLayout parent; any other parent throws a
            // ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) getParent();
            View[] current = this.n;
            // n is reallocated only when it is missing or its length differs from i. For example,
            // i = 3 with n of length 2 creates a new array of length 3, while an existing array of
            // length 3 is reused and overwritten.
            if (current == null || current.length != this.i) {
                this.n = new View[this.i];
            }
            for (int index = 0; index < this.i; index++) {
                int id = this.h[index];
                this.n[index] = parent.e(id);
            }
            this.s = this.n;
            for (int index = 0; index < this.i; index++) {
                View view = this.s[index];
            }
            return;
        }
        // Reached when i is zero or negative; the parent must then be a ViewGroup.
        ViewGroup group = (ViewGroup) getParent();
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            boolean isHelper = group.getChildAt(index) instanceof c;
        }
    }

    /**
     * Passes null to the superclass constructor.
     */
    protected c() {
        super(null);
    }
}
