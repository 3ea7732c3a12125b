/*
 * Contract for objects that can supply a default Kotlin type.
 */
package type.descriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface DefaultTypeProvider {
    KotlinType getDefaultType();
}
