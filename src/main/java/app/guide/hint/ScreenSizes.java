/*
 * Computes once, at class load, fixed fractions of the system display height, truncated to whole
 * pixels. For a height of 2340 they are 585, 1170, 1755 and 2340. Later changes to the display
 * metrics are not reflected.
 */
package app.guide.hint;

import android.content.res.Resources;

public final class ScreenSizes {
   public static final int QUARTER_HEIGHT;
   public static final int HALF_HEIGHT;
   public static final int THREE_QUARTER_HEIGHT;
   public static final int FULL_HEIGHT;

   static {
      int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
      double height = heightPixels;
      QUARTER_HEIGHT = (int)(0.25D * height);
      HALF_HEIGHT = (int)(0.5D * height);
      THREE_QUARTER_HEIGHT = (int)(height * 0.75D);
      FULL_HEIGHT = heightPixels;
   }
}
