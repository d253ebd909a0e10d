/*
 * Keeps a ConstraintLayout helper's referenced views in step with the helper. Flags read from
 * layout attributes in init decide whether, on attach to a window, the helper's visibility is
 * copied to each referenced view and its elevation added to their translation Z. Later visibility
 * or elevation changes pass the parent layout to f.
 */
package app.util;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import helpers.CoroutineHelpers;

/**
 * Automatically updates visibility for referenced views
 */
public abstract class VisibilityHelper extends ConstraintHelper {

  @Override
  public final void g(@NonNull ConstraintLayout container) {
    f(container);
  }

  @Override
  public final void init(AttributeSet attrs) {
    super.init(attrs);
    // Without attributes both flags stay false, and onAttachedToWindow adds nothing beyond the
    // superclass.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, CoroutineHelpers.LAYOUT_ATTRS);
      final int count = a.getIndexCount();
      for (int i = 0; i < count; i++) {
        int attr = a.getIndex(i);
        // Index 6 enables visibility propagation, index 22 elevation propagation.
        if (attr == 6) {
          applyVisibility = true;
        } else if (attr == 22) {
          applyElevation = true;
        }
      }
      a.recycle();
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (applyVisibility || applyElevation) {
      final ViewParent parent = getParent();
      if (parent instanceof ConstraintLayout) {
        final ConstraintLayout layout = (ConstraintLayout) parent;
        final int visibility = getVisibility();
        final float elevation = getElevation();
        // mIds and mCount are the referenced view ids kept by ConstraintHelper; an id with no
        // matching view in the layout is skipped.
        for (int i = 0; i < mCount; i++) {
          final View view = layout.getViewById(mIds[i]);
          if (view != null) {
            if (applyVisibility) {
              view.setVisibility(visibility);
            }
            // Elevation is added, not set: with elevation 4 a view at translation Z 2 ends at 6,
            // and zero or negative elevation leaves it unchanged.
            if (applyElevation && elevation > 0.0f) {
              view.setTranslationZ(view.getTranslationZ() + elevation);
            }
          }
        }
      }
    }
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    // Only a ConstraintLayout parent is passed to f; with no parent or another parent type only
    // the superclass change happens.
    final ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      f((ConstraintLayout) parent);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    final ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      f((ConstraintLayout) parent);
    }
  }

  public boolean applyVisibility;
  public boolean applyElevation;

  protected VisibilityHelper() {
    super(null);
  }
}
