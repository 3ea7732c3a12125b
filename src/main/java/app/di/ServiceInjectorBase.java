package app.di;

import com.quaderia.intention.service.StickyService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: BaseForegroundService casts it to this type to fill StickyService's fields.
 */
public abstract class ServiceInjectorBase implements ServiceComponent, GeneratedComponent {
    public abstract void injectMembers(StickyService service);
}
