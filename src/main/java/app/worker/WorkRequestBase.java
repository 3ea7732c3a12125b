/*
 * Carries a work request's id, WorkSpec and tag set. The nested builder seeds fresh values for a
 * subclass to pass to the constructor: a random UUID, a WorkSpec for DiagnosticsWorker keyed by
 * that UUID's string, and tags holding the worker class name.
 */
package app.worker;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.DiagnosticsWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkRequestBase {
    public final UUID id;
    public final WorkSpec workSpec;
    public final Set<String> tags;

    public static abstract class WorkRequestBuilder<B extends WorkRequestBuilder<B, ?>, W extends WorkRequestBase> {
        public final LinkedHashSet tags;
        public UUID id ;
        public WorkSpec workSpec;

        public WorkRequestBuilder() {
            UUID randomUUID = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
            this.id = randomUUID;
            String uuid = randomUUID.toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
            // The WorkSpec id is the string form of this.id, so both name the same request.
            this.workSpec = new WorkSpec(uuid, DiagnosticsWorker.class.getName());
            // Tags start with the worker class name.
            String[] names = {DiagnosticsWorker.class.getName()};
            // This sizes the set so one element fits without a resize.
            int capacity = MapsKt.mapCapacity(1);
            // Insertion order is kept, so the class-name tag stays first however many tags are
            // added later.
            LinkedHashSet tags = new LinkedHashSet<>(capacity);
            CollectionsKt.addAll(tags, names);
            this.tags = tags;
        }
    }

    public WorkRequestBase(UUID uuid, WorkSpec workSpec, LinkedHashSet tags) {
        // Each check throws with the quoted name if that argument is null.
        Intrinsics.checkNotNullParameter(uuid, "id");
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = uuid;
        this.workSpec = workSpec;
        this.tags = tags;
    }


}
