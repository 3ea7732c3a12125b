package type.descriptor;

import com.google.android.gms.internal.firebase_auth_api.u8_2;

import types.Type;

public final class TransientType extends u8_2 {
    public TransientType(Type type) {
        // Always passes null as the parent's second constructor argument.
        super(type, null);
    }

    @Override
    public final String toString() {
        // Output always starts with the "{Transient} : " marker.
        return "{Transient} : " + b();
    }
}
