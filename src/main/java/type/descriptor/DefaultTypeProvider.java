package type.descriptor;

import types.Type;

/**
 * Implemented by anything that can report a default Type.
 */
public interface DefaultTypeProvider {
    Type getDefaultType();
}
