package app.worker;

import android.annotation.SuppressLint;

/**
 * Holds the possible states of an operation.
 */
public interface WorkState {

    /** The work completed successfully. */
    @SuppressLint("SyntheticAccessor")
    public static final Status.Success 
        SUCCESS = new Status.Success();

    /** The work is currently running. */
    @SuppressLint("SyntheticAccessor")
    public static final Status.InProgress 
        IN_PROGRESS = new Status.InProgress();

    /** The possible states of work. */
    public  static abstract class Status {

        /** Status representing a {@link Status} completing successfully. */
        public static final class Success extends Status {
            public String toString() {
                return "SUCCESS";
            }

        }

        /** Status representing a {@link Status} completed in failure. */
        public static final class Failure extends Status {

            /**
             * Failure is the only state that carries data, so it has no shared constant like
             * SUCCESS and IN_PROGRESS.
             */
            public final java.lang.Throwable cause;

            /** Creates a failure with the given cause. */
            public Failure(java.lang.Throwable cause) {
                this.cause = cause;
            }

            /**
             * The cause must not be null or this throws NullPointerException; a cause without a
             * message prints as null.
             */
            public String toString() {
                return "FAILURE " + "(" + this.cause.getMessage() + ")";
            }

        }

        /** Status representing a {@link Status} running in the background. */
        public static final class InProgress extends Status {
            public String toString() {
                return "IN_PROGRESS";
            }
        }
    }

}
