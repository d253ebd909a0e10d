/*
 * Passes each frame of a float animation to the alpha of field d on one of two end-icon delegates,
 * chosen by kind.
 */
package app.textinput;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final EndIconDelegate target;
    public final int kind;

    public AlphaAnimatorListener(EndIconDelegate target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Kind 0 expects a ClearTextEndIconDelegate, which its createAnimator supplies; any other
        // kind expects a DropdownEndIconDelegate. A target of the wrong type fails the cast with
        // ClassCastException.
        switch (kind) {
            case 0:
                ClearTextEndIconDelegate package_ClearTextEndIconDelegate = (ClearTextEndIconDelegate)target;
    
                // The animator comes from ValueAnimator.ofFloat, so the value is a Float.
                float alpha = (Float) animation.getAnimatedValue();
                package_ClearTextEndIconDelegate.d.setAlpha(alpha);
                break;
            default:
                DropdownEndIconDelegate package_DropdownEndIconDelegate = (DropdownEndIconDelegate) target;

                float param = (float)animation.getAnimatedValue();
                package_DropdownEndIconDelegate.d.setAlpha(param);
                break;
        }
    }
}
