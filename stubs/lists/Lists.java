/* Stand-in for Firebase Auth's list-copy helper (firebase-auth is not served). */
package lists;

import java.util.ArrayList;
import java.util.List;

public final class Lists {
    /** A copy the caller may change; null gives an empty list. */
    public static ArrayList copyList(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
