package type.descriptor;

import types.Type;

/**
 * Adds a refined type alongside the inherited default Type.
 */
public interface SimpleTypeProvider extends DefaultTypeProvider {
    Type getRefinedDefaultType();
}
