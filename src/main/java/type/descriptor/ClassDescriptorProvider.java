package type.descriptor;

import descriptors.IoUtils;

/**
 * Also exposes a class descriptor besides the inherited default Type.
 */
public interface ClassDescriptorProvider extends DefaultTypeProvider {
    IoUtils getClassDescriptor();
}
