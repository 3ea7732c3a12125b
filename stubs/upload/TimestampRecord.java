/* Stand-in for a Play measurement internal class (its internals are not public API): one stored time. */
package upload;

public class TimestampRecord {
    public long value;

    public void set(long value) {
        this.value = value;
    }
}
