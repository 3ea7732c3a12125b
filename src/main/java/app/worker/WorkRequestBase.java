package app.worker;

import a2.t_2;

import androidx.work.impl.workers.DiagnosticsWorker;

import e8.j_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import u7.k_2;

import w3.a_2;

public abstract class WorkRequestBase {
    public final UUID id;
    public final t_2 workSpec;
    public final Set<String> tags;

    public static abstract class WorkRequestBuilder<B extends WorkRequestBuilder<B, ?>, W extends WorkRequestBase> {
        public final LinkedHashSet tags;
        public UUID id ;
        public t_2 workSpec;

        public WorkRequestBuilder() {
            // Each builder gets a fresh random id, which also becomes the work spec's id string.
            UUID randomUUID = UUID.randomUUID();
            j_2.d(randomUUID, "randomUUID()");
            this.id = randomUUID;
            String uuid = randomUUID.toString();
            j_2.d(uuid, "id.toString()");
            String workerName = DiagnosticsWorker.class.getName();
            // The spec starts with DiagnosticsWorker as the worker class and initial values
            // elsewhere.
            this.workSpec = new t_2(uuid, null, workerName, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L,
                    false, 0, 0, 1048570, 0);
            // Tags start with the worker class name.
            String[] names = {DiagnosticsWorker.class.getName()};
            int capacity = a_2.N(1);
            // Insertion order is kept and duplicate tags are dropped.
            LinkedHashSet linkedHashSet = new LinkedHashSet<>(capacity);
            k_2.e0(linkedHashSet, names);
            this.tags = linkedHashSet;
        }
    }

    /**
     * The tags set is stored as given, not copied.
     */
    public WorkRequestBase(UUID uuid, t_2 workSpec, LinkedHashSet set) {
        j_2.e(uuid, "id");
        j_2.e(workSpec, "workSpec");
        j_2.e(set, "tags");
        this.id = uuid;
        this.workSpec = workSpec;
        this.tags = set;
    }


}
