/*
 * Looks up an attribute in the context's current theme, following references, and returns the raw
 * data field of the result.
 */
package app.detect;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAttrKt {
   public static final int resolveThemeAttr(Context context, int attrId) {
      Intrinsics.checkNotNullParameter(context, "context");
      TypedValue typedValue = new TypedValue();
      // The boolean result is ignored, so an attribute missing from the theme yields 0, the
      // default of a new TypedValue.
      context.getTheme().resolveAttribute(attrId, typedValue, true);
      return typedValue.data;
   }
}
