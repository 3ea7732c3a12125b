/*
 * Adds a refined default type alongside the plain default type.
 */
package type.descriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface SimpleTypeProvider extends DefaultTypeProvider {
    KotlinType getRefinedDefaultType();
}
