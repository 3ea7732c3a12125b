/*
 * Runs as a single Robolectric test that launches one activity of the app and records what it
 * shows. System properties choose the activity and its extras. The activity is driven through
 * setup and the main looper is idled. Then every visible window root registered with
 * WindowManagerGlobal has its texts printed and is drawn, centred, onto one bitmap the size of the
 * activity's decor view, which is saved as a PNG. Classes are looked up by name through load, so
 * an absent class stops the run with a named error.
 */
package com.quaderia.intention;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.usage2.AppStat;

/**
 * The start command: Robolectric is the host. It creates the Application that the manifest names,
 * launches MainActivity, or DialogActivity when launch.dialog is given (with launch.package and
 * launch.breathing in seconds, the extras UserInteractionEventHandler gives it), prints the texts
 * its windows show and writes a PNG of them. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        // The default empty value selects MainActivity. Any other value must be the exact name of
        // a DialogType constant, or Enum.valueOf below throws IllegalArgumentException.
        String dialog = System.getProperty("launch.dialog", "");
        Intent intent;
        String name;
        if (dialog.isEmpty()) {
            name = "MainActivity";
            intent = new Intent(ApplicationProvider.getApplicationContext(), load("com.quaderia.intention.MainActivity"));
        } else {
            String pkg = System.getProperty("launch.package", "com.example.app");
            // The value is read as whole seconds, so -Dlaunch.breathing=8 gives PT8S. A
            // non-numeric value throws NumberFormatException, as do launch.launches and
            // launch.minutes below.
            Duration breathing = Duration.ofSeconds(Long.parseLong(System.getProperty("launch.breathing", "5")));
            // pkg is passed for both of the first two arguments. The count comes from
            // launch.launches and the duration from launch.minutes in whole minutes, both 0 by
            // default.
            AppStat stat = new AppStat(pkg, pkg, Long.parseLong(System.getProperty("launch.launches", "0")),
                    Duration.ofMinutes(Long.parseLong(System.getProperty("launch.minutes", "0"))), Instant.now());
            Class<?> dialogActivity = load("com.quaderia.intention.ui.dialog.DialogActivity");
            @SuppressWarnings({"unchecked", "rawtypes"})
            Object type = Enum.valueOf((Class) load("com.quaderia.intention.ui.dialog.DialogActivity$DialogType"), dialog);
            // The name is used for both the console header and the file name, so each dialog type
            // gets its own screenshot file.
            name = "DialogActivity-" + dialog;
            intent = new Intent(ApplicationProvider.getApplicationContext(), dialogActivity);
            // The Serializable cast selects the putExtra(String, Serializable) overload for the
            // enum constant.
            intent.putExtra("dialog_type", (java.io.Serializable) type);
            intent.putExtra("app_stat", stat);
            intent.putExtra("breathing_duration", breathing);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) load(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // windows are attached and laid out before capture.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Advances the main looper clock by launch.idle milliseconds, 500 by default, and runs the
        // tasks due in that span. This lets delayed work such as showing a dialog finish first.
        // Long.getLong falls back to 500 when the property is absent or not a number.
        ShadowLooper.idleMainLooper(Long.getLong("launch.idle", 500), java.util.concurrent.TimeUnit.MILLISECONDS);

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if either size is 0, so this relies on the decor view having been
        // laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The dark grey background marks the areas that no window draws over.
        canvas.drawColor(Color.DKGRAY);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        System.out.println("== " + name + " shows:");
        // Walks every registered root, so dialog windows added next to the activity's own window
        // are printed and drawn too, in the order they are registered.
        for (String root : windows.getViewRootNames()) {
            View view = windows.getRootView(root);
            if (view == null || view.getVisibility() != View.VISIBLE) continue;
            printTexts(view);
            canvas.save();
            // Centres each root on the screen-sized bitmap. At w360dp-h640dp-xhdpi the screen is
            // 720 by 1280 pixels, so a 300 by 200 root is drawn at offset (210, 540).
            canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory. It is made absolute so that the printed
        // location can be opened directly.
        File out = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out);
    }

    /**
     * Turns ClassNotFoundException into an unchecked error that names the missing class.
     */
    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not part of the build", e);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped. The rest print in depth-first, child-index order.
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
