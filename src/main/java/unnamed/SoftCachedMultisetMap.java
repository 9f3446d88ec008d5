/*
 * Map that also keeps a softly referenced HashMultiset counting its values, so elementSet can
 * return distinct values without rescanning each time. If the garbage collector clears the
 * reference, elementSet rebuilds the multiset from backingMap. putCounted and removeCounted update
 * the multiset only while it is still held, and checkState throws IllegalStateException if an
 * update fails. The conditional put and remove act only when their flag is false.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Set;

public final class SoftCachedMultisetMap extends AbstractBidirectionalMap {
    // Multiset of the map's values, rebuilt lazily once the soft reference is cleared
    public transient SoftReference multisetCache;

    /**
     * Passes null to the parent constructor; the cache starts unset and is built on first
     * elementSet call.
     */
    protected SoftCachedMultisetMap() {
        super(null);
    }

    @Override
    public final Set elementSet() {
        Reference cache = this.multisetCache;
        // A reference that is null, never built or cleared all give null here, which triggers a
        // rebuild.
        Multiset multisetInternal = (Multiset) (cache == null ? null : cache.get());
        if (multisetInternal == null) {
            multisetInternal = HashMultiset.create(backingMap.values());
            this.multisetCache = new SoftReference<>(multisetInternal);
        }
        // Callers get a read-only view and cannot change the cached counts through it.
        return Collections.unmodifiableSet(multisetInternal.elementSet());
    }

    @Override
    public final Object removeConditionally(Object obj, boolean z) {
        // A true flag skips removal and returns null; false delegates to removeCounted.
        return z ? null : removeCounted(obj);
    }

    @Override
    public final void putCounted(Object obj, Object obj2) {
        super.putCounted(obj, obj2);
        // The parent updates backingMap first, and the cache is updated only if still held; if it
        // was cleared, the next elementSet rebuild picks up the new value.
        Reference cache = this.multisetCache;
        Multiset multisetInternal = (Multiset) (cache == null ? null : cache.get());
        if (multisetInternal != null) {
            boolean add = multisetInternal.add(obj2);
            Preconditions.checkState(add);
        }
    }

    @Override
    public final void putCountedConditionally(Object obj, Object obj2, boolean z) {
        if (!z) {
            putCounted(obj, obj2);
        }
    }

    @Override
    public final Object removeCounted(Object obj) {
        Object removeCounted = super.removeCounted(obj);
        // The removed value's count is lowered in the cache, and if it is not present there,
        // remove returns false and checkState throws IllegalStateException.
        Reference cache = this.multisetCache;
        Multiset multisetInternal = (Multiset) (cache == null ? null : cache.get());
        if (multisetInternal != null) {
            boolean remove = multisetInternal.remove(removeCounted);
            Preconditions.checkState(remove);
        }
        return removeCounted;
    }

    @Override
    public final Set entriesForKey(Object obj) {
        // Passes the same key as both bounds of the KeyRangeView over backingMap.
        return new KeyRangeView(this, backingMap, obj, obj, 1);
    }
}
