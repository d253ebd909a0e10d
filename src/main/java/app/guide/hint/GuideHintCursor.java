/*
 * Steps through guide hint strings. startGuide hands the first hint to a callback, and each
 * setOnTapListener call advances index and reports the next position and hint.
 */
package app.guide.hint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.util.AppUtils;

public final class GuideHintCursor {
   /**
    * Starts at 0, the hint sent by startGuide.
    */
   public int index;
   public final List<String> hints;

   public final void startGuide(Function1<? super String, Unit> onFirstHint) {
      // An empty list throws IndexOutOfBoundsException here.
      onFirstHint.invoke(this.hints.get(0));
   }

   public final void setOnTapListener(Function2<? super Integer, ? super String, Unit> onHint) {
      Integer position;
      String hint;
      // Example with three hints: the taps report 1 and then 2; the third tap makes index 3, which
      // is not below 3, so it reports -1 and "". The index keeps growing on later taps.
      if (++this.index < this.hints.size()) {
         position = this.index;
         hint = this.hints.get(this.index);
      } else {
         position = -1;
         hint = "";
      }

      onHint.invoke(position, hint);
   }

   public GuideHintCursor(List<String> guideHint) {
      super();
      AppUtils.checkParameterNotNull(guideHint, "guideHint");
      this.hints = guideHint;
   }
}
