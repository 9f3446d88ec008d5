/*
 * Binds three names into a RecyclerView through a SimpleRecyclerAdapter2 subclass. It checks that
 * row clicks, long clicks and clicks on a registered child view reach their listeners with the
 * row's item and adapter position. Listener arguments are copied into small arrays so the
 * assertions can read them after each click. The list is measured and laid out by hand at 100 by
 * 400 px, so all three 40 px rows exist as children.
 */
package androidx.appcompat.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleRecyclerAdapter2Test {

    /** Rows are a frame holding one text view, registered as a clickable child. */
    static class NameAdapter extends SimpleRecyclerAdapter2<String> {
        NameAdapter(ArrayList<String> names) {
            super(names);
        }

        @NonNull
        @Override
        public RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(context(parent));
            row.addView(new TextView(context(parent)), new FrameLayout.LayoutParams(100, 40));
            // -1 is MATCH_PARENT. Each row is 40 px tall, so the three rows take 120 of the list's
            // 400 px and are all laid out.
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, 40));
            return new RecyclerViewHolder(row);
        }

        @Override
        public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView name = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
            name.setText(getItem(position));
            // The child is registered on every bind, so a click on it is reported with the item
            // and position of the row it currently shows.
            registerChildItemListener(holder, name);
        }
    }

    @Test
    public void itemLongAndChildClicksReachTheirListenersWithItemAndPosition() {
        Application context = RuntimeEnvironment.getApplication();
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("red", "green", "blue")));
        // Each array has one slot per listener argument being checked.
        Object[] clicked = new Object[3];
        Object[] longClicked = new Object[2];
        Object[] child = new Object[4];
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter2.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position) {
                clicked[0] = view;
                clicked[1] = item;
                clicked[2] = position;
            }

            @Override
            public void onLongItemClick(View view, String item, int position) {
                longClicked[0] = item;
                longClicked[1] = position;
            }
        });
        adapter.setOnChildItemClickListener((itemView, childView, item, position) -> {
            child[0] = itemView;
            child[1] = childView;
            child[2] = item;
            child[3] = position;
        });

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new WrapLinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 400);

        // Child index equals adapter position here because nothing has scrolled: child 1 is
        // "green" at position 1.
        ViewGroup second = (ViewGroup) list.getChildAt(1);
        second.performClick();
        assertSame(second, clicked[0]);
        assertEquals("green", clicked[1]);
        assertEquals(1, clicked[2]);

        // A long click on the third row reports "blue" at position 2 through onLongItemClick
        // rather than onItemClick.
        list.getChildAt(2).performLongClick();
        assertEquals("blue", longClicked[0]);
        assertEquals(2, longClicked[1]);

        View name = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        name.performClick();
        // The child listener gets the row's item view and the clicked child, with the first row's
        // "red" and position 0.
        assertSame(list.getChildAt(0), child[0]);
        assertSame(name, child[1]);
        assertEquals("red", child[2]);
        assertEquals(0, child[3]);
    }
}
