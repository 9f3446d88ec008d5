/*
 * Backs a CursorAdapter's filtering: performFiltering asks the adapter for a cursor matching the
 * constraint and wraps it with its row count, and publishResults puts that cursor on the adapter.
 * A null cursor gives a count of zero and leaves the adapter's current cursor in place.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public final class CursorFilter extends Filter {

    public final CursorAdapter cursorAdapter;

    public CursorFilter(CursorAdapter cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return cursorAdapter.convertToString((Cursor)resultValue);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = cursorAdapter.runQueryOnBackgroundThread(constraint);

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        final CursorAdapter adapter = cursorAdapter;
        Cursor oldCursor = adapter.getCursor();

        // A result that is the same object as the current cursor is skipped, so a cursor is never
        // replaced by itself.
        if (results.values != null && results.values != oldCursor) {
            adapter.changeCursor((Cursor) results.values);
        }
    }
}
