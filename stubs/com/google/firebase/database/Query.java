/*
 * Stand-in for the Realtime Database client's Query: reads the in-memory tree of
 * FirebaseDatabase, children in key order, and posts each listener's events to the main thread.
 */
package com.google.firebase.database;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderChild;
    private final String equalTo;

    Query(FirebaseDatabase db, List<String> path, String orderChild, String equalTo) {
        this.db = db;
        this.path = path;
        this.orderChild = orderChild;
        this.equalTo = equalTo;
    }

    public Query orderByKey() {
        return new Query(db, path, null, null);
    }

    /**
     * Children still come back in key order in this stub, so orderByChild only names the field
     * that equalTo compares, unlike the real client, which orders the children by that child's
     * value.
     */
    public Query orderByChild(String child) {
        return new Query(db, path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderChild, value);
    }

    /**
     * The snapshot is read from the in-memory tree at the moment of this call, and onCancelled is
     * never called by this stub, unlike the real client, which calls it when a read is denied.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = snapshot();
        db.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        register(listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        unregister(listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        unregister(listener, true);
    }

    private void register(Object listener, boolean children) {
        Registration registration = new Registration(this, listener, children);
        db.registrations.add(registration);
        registration.update();
    }

    private void unregister(Object listener, boolean children) {
        for (Iterator<Registration> it = db.registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.children == children) {
                registration.active = false;
                it.remove();
            }
        }
    }

    /** A copy of this query's node now, keeping only the children that equal equalTo. */
    DataSnapshot snapshot() {
        Object node = DataSnapshot.copy(db.read(path));
        if (orderChild != null && equalTo != null && node instanceof Map) {
            for (Iterator<?> it = ((Map<?, ?>) node).values().iterator(); it.hasNext(); ) {
                Object child = it.next();
                if (!(child instanceof Map) || !equalTo.equals(((Map<?, ?>) child).get(orderChild))) {
                    it.remove();
                }
            }
        }
        return new DataSnapshot(new DatabaseReference(db, path), node);
    }

    /**
     * A listener on a query, for its value or for its children (one object may be both);
     * update() tells it what changed since it was last told.
     */
    static final class Registration {
        final Query query;
        final Object listener;
        final boolean children;
        boolean active = true;
        private DataSnapshot last;

        Registration(Query query, Object listener, boolean children) {
            this.query = query;
            this.listener = listener;
            this.children = children;
        }

        /** True when a write at path can change what this listener sees. */
        boolean watches(List<String> path) {
            int common = Math.min(path.size(), query.path.size());
            return path.subList(0, common).equals(query.path.subList(0, common));
        }

        void update() {
            final DataSnapshot now = query.snapshot();
            DataSnapshot before = last == null ? new DataSnapshot(now.getRef(), null) : last;
            boolean first = last == null;
            last = now;
            if (!children) {
                if (first || !Objects.equals(before.value, now.value)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ((ValueEventListener) listener).onDataChange(now);
                        }
                    });
                }
                return;
            }
            final ChildEventListener childListener = (ChildEventListener) listener;
            for (final DataSnapshot gone : before.getChildren()) {
                if (!now.hasChild(gone.getKey())) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildRemoved(gone);
                        }
                    });
                }
            }
            String previous = null;
            for (final DataSnapshot child : now.getChildren()) {
                final String previousKey = previous;
                previous = child.getKey();
                if (!before.hasChild(child.getKey())) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildAdded(child, previousKey);
                        }
                    });
                } else if (!before.child(child.getKey()).value.equals(child.value)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildChanged(child, previousKey);
                        }
                    });
                }
            }
        }

        private void post(final Runnable event) {
            query.db.post(new Runnable() {
                @Override
                public void run() {
                    if (active) {
                        event.run();
                    }
                }
            });
        }
    }
}
