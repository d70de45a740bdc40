// Stand-in for androidx's RecyclerView (not served as a jar).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling column with one row per adapter item, made by the adapter's own create (d) and bind (c),
 * and made again when the adapter tells of a change.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private e_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setAdapter(e_2 adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        rebuild();
    }

    /** Drops the rows and makes one per item again. */
    void rebuild() {
        rows.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            a0_2 holder = adapter.d(rows, 0);
            holder.position = i;
            adapter.c(holder, i);
            rows.addView(holder.itemView);
        }
    }

    /** The adapter: a() item count, d(parent, type) a new holder, c(holder, position) binds it. */
    public abstract static class e_2 {
        public final ChangeNotice a = new ChangeNotice();

        public abstract int a();

        public abstract void c(a0_2 holder, int position);

        public abstract a0_2 d(ViewGroup parent, int viewType);
    }

    /** The adapter's change notice: b() has the list showing the adapter built again. */
    public static class ChangeNotice {
        RecyclerView view;

        public void b() {
            if (view != null) {
                view.rebuild();
            }
        }
    }

    /** A row's holder: its view and e() its position. */
    public abstract static class a0_2 {
        public final View itemView;
        int position = -1;

        public a0_2(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }
}
