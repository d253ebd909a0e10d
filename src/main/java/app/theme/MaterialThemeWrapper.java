package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import themes.ThemedContextWrapper;

import ru.solsatro.R;

/**
 * A wrapper for a theme overlay with a nested activity theme.
 *
 * <p>This returns an appropriately themed wrapper if context is not already wrapped in the given
 * themeOverlay.
 */
public final class MaterialThemeWrapper {

  /**
   * Order matters: index 0 is android:theme and index 1 the app theme attribute, and both are read
   * by position below.
   */
  public static final int[] themeAttrs =
      new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  @NonNull
  public static Context wrapWithOverlay(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    // Check the themeOverlay attribute.
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    // A result of 0 means no overlay is set in attrs or in the default style.
    int themeOverlayId = a.getResourceId(0, 0);
    a.recycle();

    // Wrapping again in the same overlay would stack identical wrappers each time a nested view is
    // inflated with this context.
    boolean wrapperIsAlreadyWrappedInIdenticalOverlay =
        context instanceof ThemedContextWrapper
            && ((ThemedContextWrapper) context).themeResource == themeOverlayId;
    if (themeOverlayId == 0 || wrapperIsAlreadyWrappedInIdenticalOverlay) {
      return context;
    }

    // Create a themed wrapper using the themeOverlay attribute.
    ThemedContextWrapper wrappedContext = new ThemedContextWrapper(context, themeOverlayId);

    // Apply the theme set on the view, if any.
    TypedArray activityThemeArray = context.obtainStyledAttributes(attrs, themeAttrs);
    @StyleRes int androidThemeId = activityThemeArray.getResourceId(0, 0);
    @StyleRes int appCompatThemeId = activityThemeArray.getResourceId(1, 0);
    activityThemeArray.recycle();
    // Use androidThemeId, if available, otherwise fall back to appCompatThemeId.
    @StyleRes int activityThemeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;

    if (activityThemeId != 0) {
      // force=true lets the theme set on the view override values the overlay already set.
      wrappedContext.getTheme().applyStyle(activityThemeId, true);
    }

    return wrappedContext;
  }
}
