/*
 * Runs a Task and returns the value of type T that its compute produces.
 */
package app.runner;

public interface ResultRunner {
    <T> T runTask(Task<T> task);

    public interface Task<T> {
        T compute();
    }
}
