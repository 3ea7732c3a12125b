package type.descriptor;

import descriptorimpl.RoutedClickListener;
import descriptors.IoUtils;
import runtime.Intrinsics;
import types.DefaultType;
import types.Type;

/**
 * Wraps one class descriptor. Equality and hashing use only that descriptor, so two wrappers over
 * the same descriptor count as the same entry.
 */
public final class ClassTypeWrapper implements DefaultTypeProvider, ClassDescriptorProvider {
    public final IoUtils descriptor;
    public final IoUtils classDescriptorAlias;

    public ClassTypeWrapper(RoutedClickListener classDescriptor) {
        Intrinsics.e(classDescriptor, "classDescriptor");
        this.descriptor = classDescriptor;
        this.classDescriptorAlias = classDescriptor;
    }

    @Override
    public final IoUtils getClassDescriptor() {
        return descriptor;
    }

    @Override
    public final Type getDefaultType() {
        DefaultType defaultType = descriptor.getDefaultType();
        Intrinsics.d(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a ClassTypeWrapper, including null, is compared as a null
        // descriptor.
        ClassTypeWrapper classTypeWrapper = obj instanceof ClassTypeWrapper ? (ClassTypeWrapper) obj : null;
        IoUtils classDescriptor = classTypeWrapper != null ? classTypeWrapper.descriptor : null;
        return Intrinsics.a(getClassDescriptor(), classDescriptor);
    }

    @Override
    public final int hashCode() {
        // Hashes the same descriptor that equals compares, so equal wrappers always share a hash
        // code.
        return getClassDescriptor().hashCode();
    }

    @Override
    public final String toString() {
        DefaultType defaultType = descriptor.getDefaultType();
        Intrinsics.d(defaultType, "classDescriptor.defaultType");
        // Prints the descriptor's default type, not the descriptor itself.
        return "Class{" + defaultType + '}';
    }
}
