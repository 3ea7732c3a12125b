package app.detect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.quaderia.intention.R;

public final class AppIconCache {
    public final PackageManager packageManager;
    // Application icons keyed by package name.
    public final androidx.collection.e_2<String, Drawable> iconCache;
    public final Drawable placeholder;

    public AppIconCache(PackageManager packageManager, Context context){

        this.packageManager = packageManager;
        // Icons are read by package name with b and stored with c.
        this.iconCache = new androidx.collection.e_2<>(15);
        // Loaded once and shared by every failed lookup.
        this.placeholder = e.a_2.a(context, R.drawable.yoga_male);
    }

}
