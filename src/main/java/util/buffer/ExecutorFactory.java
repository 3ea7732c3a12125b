package util.buffer;

import android.os.Looper;

import callbacks.Callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import components.BackgroundThreads;
import components.DefaultThreads;
import components.PrimaryComponent;
import components.SecondaryComponent;
import navigation.ExecutorRegistry;

import javax.inject.Provider;

public class ExecutorFactory implements Provider {

    public void measure(float i, float f, Callback block) {
        throw null;
    }

    @Override
    public final Object get() {
        // Every call builds a new object. Calling get twice with kind 13 gives two executors, each
        // registered. The no-argument constructor's kind 0 takes the default branch.
        switch (kind){
            default: var defaultExecutor = Executors.newSingleThreadExecutor(DefaultThreads.FACTORY);
                ExecutorRegistry. register(defaultExecutor);
                return defaultExecutor;
            case 12: return new SecondaryComponent();
            case 13: var   backgroundExecutor = Executors.newSingleThreadExecutor(BackgroundThreads.FACTORY);
                ExecutorRegistry. register(backgroundExecutor);
                return backgroundExecutor;
            case 11: return new PrimaryComponent();
        }
    }

    /** Throws the failure for a null @NotNull argument, picked by the given index. */
    public static void throwIllegalArgument(int index){
        // The three slots fill format's three %s in order: parameter name, class path, method
        // name.
        Object[] args = new Object[3];
        switch (index) {
            // Index 5 gives "subtype" here and "assertSubtype" below. Indexes without a case, such
            // as 0 and 3, give "a".
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // Indexes 0, 1 and 2 take the default branch. Index 3 pairs "a" with
        // "assertEqualTypeConstructors".
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        // Every path reaches this throw, so the method never returns normally.
        throw new IllegalArgumentException(message);
    }
   public static ExecutorFactory  instance;
    public static final boolean isMainThread() {
        // A thread with no looper gets null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
    public final int kind;
    public ExecutorFactory(){
        this.kind= 0;
    }
    public ExecutorFactory(int kind) {
        this.kind= kind;
    }
    /**
     * The second argument is not stored.
     */
    public ExecutorFactory(int kind, int ignored) {
        this.kind= kind;
    }
}
