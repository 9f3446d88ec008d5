/*
 * Pairs an item, passed to IndexedBase, with a fixed index that getIndex returns.
 */
package unnamed;

public final class IndexedItem extends IndexedBase {
    public final int index;

    public IndexedItem(final Object item, final int index) {
        super(item);
        this.index = index;
    }

    @Override
    public final int getIndex() {
        return index;
    }
}
