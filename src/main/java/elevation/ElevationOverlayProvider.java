/*
 * Captures the theme's elevation-overlay settings from a Context at construction. It stores
 * whether overlays are enabled, the overlay, accent and surface colours, and the display density.
 * All are final fields, so readers see values fixed at the moment the provider was built.
 */
package elevation;

import android.content.Context;

import theme.ThemeUtils;

import ru.solsatro.R;

import helpers.CoroutineHelpers;

public final class ElevationOverlayProvider {
    public static final int baseElevation;
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    static {
        // Math.round(5.1) returns the long 5, so the cast stores 5.
        baseElevation = (int)Math.round(5.1);
    }

    public ElevationOverlayProvider(Context context) {
        boolean enabled = ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = CoroutineHelpers.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int overlayAccentColor = CoroutineHelpers.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColorValue = CoroutineHelpers.resolveColor(context, R.attr.colorSurface, 0);
        // The display scale factor, for example 2.0 on a screen at twice the baseline density.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = overlayAccentColor;
        this.surfaceColor = surfaceColorValue;
        this.density = density;
    }
}
