/*
 * Read-only Guava ImmutableList that answers get, size and partial-view status by delegating to an
 * IndexedCollection, without copying its elements.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ImmutableListView extends ImmutableList {
    public final IndexedCollection source;

    public ImmutableListView(IndexedCollection source) {
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        return this.source.get(i);
    }

    @Override
    public final boolean isPartialView() {
        return this.source.isPartialView();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
