/*
 * Extends the default-type contract with access to a Kotlin ClassDescriptor.
 */
package type.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassDescriptorProvider extends DefaultTypeProvider {
    ClassDescriptor getClassDescriptor();
}
