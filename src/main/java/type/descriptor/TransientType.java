/*
 * Receiver value that carries only a Kotlin type and passes null as the second argument of
 * AbstractReceiverValue.
 */
package type.descriptor;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientType extends AbstractReceiverValue {
    public TransientType(KotlinType type) {
        super(type, null);
    }

    @Override
    public final String toString() {
        // Prints the type with a "{Transient} : " prefix.
        return "{Transient} : " + getType();
    }
}
