package app.detect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.collection.LruCache;

import com.quaderia.intention.R;

import kotlin.Unit;

public final class AppIconCache {
    public final PackageManager packageManager;
    // Application icons keyed by package name.
    public final LruCache<String, Drawable> iconCache;
    public final Drawable placeholder;

    public AppIconCache(PackageManager packageManager, Context context){

        this.packageManager = packageManager;
        // Icons are read and stored by package name.
        this.iconCache = new LruCache<>(15);
        // Loaded once and shared by every failed lookup.
        this.placeholder = AppCompatResources.getDrawable(context, R.drawable.yoga_male);
    }

    /**
     * The app's icon, from the cache or the PackageManager, or the placeholder when the package is
     * not found.
     */
    public final Drawable getDrawable(String packageName) {
        return (Drawable) new GetDrawableContinuation(this, packageName, null).invokeSuspend(Unit.INSTANCE);
    }
}
