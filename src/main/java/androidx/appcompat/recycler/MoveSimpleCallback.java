/*
 * Drag-to-reorder callback for ItemTouchHelper that moves items inside a BaseRecyclerAdapter's
 * list. While a row is dragged over another row of the same view type, onMove walks the item to
 * the target slot by adjacent swaps in the adapter's list and notifies the adapter.
 * ItemTouchHelper then calls onMoved and, when the drag ends, clearView; these pass on to the
 * empty hooks onNotifyItemMoved and onNotifyItemIdle for subclasses, and any error a hook throws
 * is swallowed. Swiping stays off whatever swipe directions are given.
 */
package androidx.appcompat.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.StringHelper;

public class MoveSimpleCallback extends ItemTouchHelper.SimpleCallback {
    private static final String nullMessage;
    /**
     * The adapter whose item list is reordered in place and then notified; it is never null after
     * construction.
     */
    private final BaseRecyclerAdapter<?> adapter;

    static {
        // Decodes the message used when no adapter is given
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length > index) { // encoded data absent: nothing to decode
            do {
                int next = index;
                while (true) {
                    char current = chars[index];
                    int key;
                    switch (next % 7) {
                        case 0:
                            key = 104;
                            break;
                        case 1:
                            key = 41;
                            break;
                        case 2:
                            key = 106;
                            break;
                        case 3:
                            key = 48;
                            break;
                        case 4:
                            key = 23;
                            break;
                        case 5:
                            key = 5;
                            break;
                        default:
                            key = 112;
                    }

                    chars[index] = (char) (current ^ key);
                    next++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = next;
            } while (length > index);
        }

        nullMessage = StringHelper.fromChars(chars);
    }

    public MoveSimpleCallback(BaseRecyclerAdapter<?> adapter, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        // A null adapter fails here, at construction, rather than on the first drag.
        if (adapter == null) {
            throw new NullPointerException(nullMessage);
        } else {
            this.adapter = adapter;
        }
    }

    /**
     * Drag directions 3 are ItemTouchHelper.UP (1) | DOWN (2), and swipe directions 0 allow none.
     */
    public static MoveSimpleCallback newInstanceUpDownCallback(BaseRecyclerAdapter<?> adapter) {
        return new MoveSimpleCallback(adapter, 3, 0);
    }

    /**
     * A drag onto a row of another view type is refused, and onMove then returns false. Subclasses
     * can override this to widen or narrow which rows may trade places.
     */
    public boolean checkSourceTarget(@NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The super call resets the dragged view's appearance first. The hook runs afterwards, and
        // its errors are swallowed so they can't break ItemTouchHelper's cleanup.
        super.clearView(recyclerView, viewHolder);

        try {
            this.onNotifyItemIdle();
        } catch (Throwable ignored) {
        }

    }

    /**
     * Fixed to false and final, so the swipe directions passed to the constructor have no effect
     * and subclasses can't turn touch swiping back on.
     */
    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
            @NonNull RecyclerView.ViewHolder target) {
        // sharedFlag is the static field that SimpleRecyclerAdapter.onAdViewHolder toggles; it
        // decides which swap path below runs.
        boolean flag = SimpleRecyclerAdapter.sharedFlag;

        if (this.checkSourceTarget(source, target)) {
            try {
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                int start;
                // With sharedFlag false, dragging down from 1 to 4 swaps (1,2), (2,3) and (3,4).
                // The item lands at 4, the items formerly at 2 to 4 shift up by one, and
                // notifyItemMoved(1, 4) is sent.
                if (from < to) {
                    start = from;
                    if (flag || from < to) {
                        do {
                            ArrayList<?> itemList = this.adapter.getItemList();
                            int next = from + 1;
                            Collections.swap(itemList, from, next);
                            from = next;
                        } while (from < to);
                    }
                    if (!flag) {
                        this.adapter.notifyItemMoved(start, to);
                        return true;
                    }
                    from = start;
                }
                // Dragging up from 4 to 1 swaps (4,3), (3,2) and (2,1). When from equals to,
                // nothing is swapped, but notifyItemMoved(from, from) is still sent and true is
                // returned.
                start = from;
                if (flag || from > to) {
                    do {
                        Collections.swap(this.adapter.getItemList(), from, from - 1);
                        from--;
                    } while (from > to);
                }
                this.adapter.notifyItemMoved(start, to);
                return true;
            } catch (Throwable ignored) {
                // Any error during the swaps or the notification, such as an out-of-range
                // position, reports the move as refused.
                return false;
            }
        }
        return false;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos,
            @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // ItemTouchHelper calls this only after onMove returned true, passing the positions it
        // read before onMove ran. The hook's errors are swallowed.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

        try {
            this.onNotifyItemMoved(fromPos, toPos);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Hook for subclasses, run from clearView once the interaction on a row has ended; it does
     * nothing by default.
     */
    public void onNotifyItemIdle() {
    }

    /**
     * Hook for subclasses, run once for each accepted move step, so a drag across several rows can
     * call it several times.
     */
    public void onNotifyItemMoved(int fromPosition, int toPosition) {
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
