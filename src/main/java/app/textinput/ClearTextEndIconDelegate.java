/*
 * Shows a clear-text icon at the end of a text field only while the field or the icon has focus
 * and the field holds text. The icon fades and scales in, and fades out. r builds the animators
 * and must run before animateIcon, which runs on focus changes through FocusDispatcher and on
 * calls to p and a. m supplies the EditText that shouldShowEndIcon inspects.
 */
package app.textinput;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import anim.Interpolators;

import ru.solsatro.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public EditText editText;
    public AnimatorSet showAnimator;
    public ValueAnimator hideAnimator;
    public final EndIconClickListener clickListener = new EndIconClickListener(this, 0);
    public final FocusDispatcher focusListener = new FocusDispatcher(this, 0);

    public ClearTextEndIconDelegate(com.google.android.material.textfield.a_2 textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final int c() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener f() {
        return clickListener;
    }

    /**
     * Returns the same listener as e, so both hooks send focus changes to one FocusDispatcher.
     */
    @Override
    public final View.OnFocusChangeListener g() {
        return focusListener;
    }

    @Override
    public final void m(EditText editText) {
        this.editText = editText;
        // The icon starts visible only if the field already passes shouldShowEndIcon.
        a.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void p(boolean dirty) {
        // p animates only when b.u is set, and a only when b.u is null, so at most one of the two
        // acts in a given state.
        if (b.u == null) {
            return;
        }
        animateIcon(dirty);
    }

    @Override
    public final void s() {
        EditText editText = this.editText;
        if (editText != null) {
            // Posting defers the work to the field's message queue; when no field is set yet,
            // nothing is scheduled.
            editText.post(new androidx.activity.d_2(this, 5));
        }
    }

    @Override
    public final void a() {
        if (b.u != null) {
            return;
        }
        animateIcon(shouldShowEndIcon());
    }

    @Override
    public final void r() {
        // Scales from 80% to full size over 150 ms, together with a 0-to-1 fade of 100 ms, played
        // as one set.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(Interpolators.SCALE_IN);
        scaleAnimator.setDuration(150L);
        scaleAnimator.addUpdateListener(new ScaleAnimatorListener(this));
        ValueAnimator alphaAnimator = createAnimator(0.0f, 1.0f);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(new ShowOnStartListener(this));
        hideAnimator = createAnimator(1.0f, 0.0f);
        hideAnimator.addListener(new HideOnEndListener(this));
    }

    public final void animateIcon(boolean forceUiChange) {
        boolean isRtl = b.f();
        // isRtl becomes true when forceUiChange equals b.f(), and then the started animation is
        // ended at once and jumps to its final value. With forceUiChange true and b.f() false, the
        // show set plays in full.
        if (forceUiChange == isRtl) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        // A show request while the show set is running changes nothing, so repeated focus events
        // do not restart it.
        if (forceUiChange && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (isRtl) {
                showAnimator.end();
            }
        } else if (!forceUiChange) {
            showAnimator.cancel();
            hideAnimator.start();
            if (isRtl) {
                hideAnimator.end();
            }
        }
    }

    public final ValueAnimator createAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(Interpolators.FADE);
        animator.setDuration(100);
        animator.addUpdateListener(new AlphaAnimatorListener(this, 0));
        return animator;
    }

    public final boolean shouldShowEndIcon() {
        EditText editText = this.editText;
        return editText != null
                && (editText.hasFocus() || d.hasFocus())
                && editText.getText().length() > 0;
    }
}
