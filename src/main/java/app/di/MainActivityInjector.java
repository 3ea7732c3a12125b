package app.di;

import com.quaderia.intention.MainActivity;

/**
 * ActivityContextListener casts the activity component to this type to fill MainActivity's fields.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
