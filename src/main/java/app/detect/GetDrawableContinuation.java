/*
 * Looks up an app icon by package name. It first checks the owning AppIconCache's LruCache, then
 * asks its PackageManager, and falls back to that cache's placeholder when the package is unknown.
 * All the work runs synchronously inside invokeSuspend, and create and invoke each build a fresh
 * instance bound to the same cache and package before running it.
 */
package app.detect;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

/**
 * Returns a drawable for the requested package if possible.
 *
 * Looks up from an internal cache and if no value is found, fetches the drawable from
 * the [PackageManager]. If nothing is found, a placeholder is returned.
 */
@DebugMetadata(c = "com.quaderia.intention.zextras.AppIconCache$getDrawable$2", f = "AppIconCache.kt", l = {}, m = "invokeSuspend")
public final class GetDrawableContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final AppIconCache cache;
    public final String packageName;

    public GetDrawableContinuation(AppIconCache cache,String packageName, Continuation<? super GetDrawableContinuation> resumption)
    {
        // The arity 2 matches the Function2 this class implements.
        super(2, (Continuation) resumption);
        this.cache = cache;
        this.packageName = packageName;
    }
    @Override
    public final Continuation<Unit> create(Object value,Continuation<?> continuation) {
        // The value argument is ignored; only the cache and package name carry over to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new GetDrawableContinuation(this.cache, this.packageName, (Continuation) continuation);

    }
    @Override
    public final Object invoke(Object value, Object completion){
        return ((GetDrawableContinuation) (Object) this.create(value, (Continuation<?>) completion)).
                invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if result is a failed Result; Unit.INSTANCE passes straight through.
        ResultKt.throwOnFailure(result);
        Drawable fromCache = this.cache.iconCache.get(this.packageName);
        if (fromCache != null) {
            result = fromCache;
        } else {
            Object icon;
            try {
                Drawable drawable = this.cache.packageManager.getApplicationIcon(this.packageName);
                Intrinsics.checkNotNullExpressionValue(drawable, "packageManager.getApplicationIcon(packageName)");
                // Only icons that were really found get cached, so an unknown package hits the
                // PackageManager again on every call.
                this.cache.iconCache.put(this.packageName, drawable);
                icon = drawable;
            } catch (PackageManager.NameNotFoundException e) {
                AppLog appLog = AppLog.INSTANCE;
                StringBuilder sb = new StringBuilder("Unable to get icon for ");
                sb.append(this.packageName);
                appLog.i(sb.toString(), e);
                Drawable placeholder = this.cache.placeholder;
                // This throws if the placeholder drawable resolved to null when AppIconCache was
                // built.
                Intrinsics.checkNotNull(placeholder);
                icon = placeholder;
            }
            return icon;
        }
        return result;
    }


}
