/*
 * Applies each animated value to both scale axes of the delegate's d, so the icon grows evenly.
 * With the 0.8 to 1.0 range from r, it starts at 80% of its size and ends at full size.
 */
package app.textinput;

import android.animation.ValueAnimator;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate owner;

    public ScaleAnimatorListener(ClearTextEndIconDelegate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ClearTextEndIconDelegate package_ClearTextEndIconDelegate = owner;

        float scale = (float) animation.getAnimatedValue();
        package_ClearTextEndIconDelegate.d.setScaleX(scale);
        package_ClearTextEndIconDelegate.d.setScaleY(scale);
    }
}
