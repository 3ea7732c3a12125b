/*
 * Wraps a single Kotlin ClassDescriptor so that it serves both as a class-descriptor provider and
 * as a default-type provider. Its equality, hashing and text all come from that descriptor.
 */
package type.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.jvm.internal.Intrinsics;

public final class ClassTypeWrapper implements DefaultTypeProvider, ClassDescriptorProvider {
    public final ClassDescriptor descriptor;
    /**
     * Set to the same object as descriptor; equals, hashCode and the getters read only descriptor.
     */
    public final ClassDescriptor classDescriptorAlias;

    public ClassTypeWrapper(ClassDescriptor classDescriptor) {
        // A null descriptor is rejected here, so the other methods can dereference descriptor
        // without checks.
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        this.descriptor = classDescriptor;
        this.classDescriptorAlias = classDescriptor;
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        return descriptor;
    }

    @Override
    public final KotlinType getDefaultType() {
        SimpleType defaultType = descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or any other type compares against null, and since descriptor is never null the
        // result is false.
        ClassTypeWrapper classTypeWrapper = obj instanceof ClassTypeWrapper ? (ClassTypeWrapper) obj : null;
        ClassDescriptor classDescriptor = classTypeWrapper != null ? classTypeWrapper.descriptor : null;
        return Intrinsics.areEqual(getClassDescriptor(), classDescriptor);
    }

    @Override
    public final int hashCode() {
        // Uses the same descriptor as equals, so wrappers that are equal also hash alike.
        return getClassDescriptor().hashCode();
    }

    @Override
    public final String toString() {
        SimpleType defaultType = descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        // For example, a descriptor whose default type prints as Foo gives "Class{Foo}".
        return "Class{" + defaultType + '}';
    }
}
