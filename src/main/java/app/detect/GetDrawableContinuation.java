package app.detect;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import e8.j_2;

import logging.AppLog;

import t7.k_2;

import y7.e_2;
import y7.i_2;

/**
 * Returns a drawable for the requested package if possible.
 *
 * Looks up from an internal cache and if no value is found, fetches the drawable from
 * the [PackageManager]. If nothing is found, a placeholder is returned.
 */
@e_2(c = "com.quaderia.intention.zextras.AppIconCache$getDrawable$2", f = "AppIconCache.kt", l = {}, m = "invokeSuspend")
public final class GetDrawableContinuation extends i_2
        implements d8.p_2 {

    public final AppIconCache cache;
    public final String packageName;

    public GetDrawableContinuation(AppIconCache cache,String packageName, w7.d_2<? super GetDrawableContinuation> resumption)
    {
        super(2, (w7.d_2) resumption);
        this.cache = cache;
        this.packageName = packageName;
    }
    @Override
    public final w7.d_2<k_2> create(Object value,w7.d_2<?> continuation) {
        AppIconCache cache = this.cache;
        String string = this.packageName;
        // Each call builds a fresh continuation carrying the same cache and package name.
        return (w7.d_2<k_2>) (w7.d_2) new GetDrawableContinuation(cache, string, (w7.d_2) continuation);

    }
    @Override
    public final Object invoke(Object value, Object completion){
        // Creates a fresh instance and runs it straight through; there are no suspension points.
        return ((GetDrawableContinuation) (Object) this.create(value, (w7.d_2<?>) completion)).
                invokeSuspend(k_2.a);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        w3.a_2.a0(obj);
        // A cache hit returns at once and skips the PackageManager lookup.
        Drawable fromCache = this.cache.iconCache.b(this.packageName);
        if (fromCache != null) {
            obj = fromCache;
        } else {
            Object obj2;
            try {
                Drawable drawable = this.cache.packageManager.getApplicationIcon(this.packageName);
                j_2.d(drawable, "packageManager.getApplicationIcon(packageName)");
                // Only real icons are cached; the placeholder is never stored, so a missing
                // package is looked up again on every call.
                this.cache.iconCache.c(this.packageName, drawable);
                obj2 = drawable;
            } catch (PackageManager.NameNotFoundException e) {
                AppLog appLog = AppLog.INSTANCE;
                StringBuilder sb = new StringBuilder("Unable to get icon for ");
                sb.append(this.packageName);
                appLog.i(sb.toString(), e);
                Drawable drawable2 = this.cache.placeholder;
                j_2.b(drawable2);
                obj2 = drawable2;
            }
            return obj2;
        }
        return obj;
    }


}
