/*
 * Self-reposting Runnable that scrolls an AutoPollRecyclerView by one step every pollTime ms.
 */
package unnamed;

import androidx.appcompat.recycler.AutoPollRecyclerView;

public final class PollRunnable implements Runnable {

    private final AutoPollRecyclerView recyclerView;

    public PollRunnable(AutoPollRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // Clearing polling ends the loop, because the next run neither scrolls nor posts itself
        // again.
        if (recyclerView.polling) {
            recyclerView.scrollBy(recyclerView.scrollStepX, recyclerView.scrollStepY);
            recyclerView.postDelayed(this, recyclerView.pollTime);
        }
    }
}
