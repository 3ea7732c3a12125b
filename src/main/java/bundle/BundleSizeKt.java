package bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import runtime.NullChecks;

public final class BundleSizeKt {
    /**
     * Same checks as putBinder: the bundle and key are checked, the size value is not.
     */
    public static final void putSize(Bundle bundle, String str, Size size) {
        NullChecks.checkParameterNotNull(bundle, "bundle");
        NullChecks.checkParameterNotNull(str, "key");
        bundle.putSize(str, size);
    }

    /**
     * As putSize, but for a float-based SizeF.
     */
    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        NullChecks.checkParameterNotNull(bundle, "bundle");
        NullChecks.checkParameterNotNull(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
