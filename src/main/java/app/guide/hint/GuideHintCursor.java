package app.guide.hint;

import java.util.List;

import kotlin.Unit;

import app.ui.util.AppUtils;

import app.functions.BiTransform;
import app.functions.Transform;

public final class GuideHintCursor {
   /**
    * Starts at 0, the hint sent by emitFirstHint.
    */
   public int index;
   public final List<String> hints;

   public final void emitFirstHint(Transform<? super String, Unit> onFirstHint) {
      // An empty hints list makes get(0) throw.
      onFirstHint.apply(this.hints.get(0));
   }

   public final void emitNextHint(BiTransform<? super Integer, ? super String, Unit> onHint) {
      Integer position;
      String hint;
      // Pre-increments, so with 3 hints successive calls give 1, then 2, then -1 with an empty
      // string.
      if (++this.index < this.hints.size()) {
         position = this.index;
         hint = this.hints.get(this.index);
      } else {
         position = -1;
         hint = "";
      }

      onHint.combine(position, hint);
   }

   public GuideHintCursor(List<String> guideHint) {
      super();
      AppUtils.checkParameterNotNull(guideHint, "guideHint");
      this.hints = guideHint;
   }
}
