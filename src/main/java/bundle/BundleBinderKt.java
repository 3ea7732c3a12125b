package bundle;

import android.os.Bundle;
import android.os.IBinder;

import runtime.NullChecks;

public final class BundleBinderKt {
    /**
     * The bundle and key are checked for null first; the binder itself is not checked.
     */
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        NullChecks.checkParameterNotNull(bundle, "bundle");
        NullChecks.checkParameterNotNull(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
