// Stand-in for androidx's RecyclerView (not served as a jar).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling column with one row per adapter item, made by the adapter's own create and bind,
 * and made again when the adapter tells of a change.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.observable.view = this;
        rebuild();
    }

    /** Drops the rows and makes one per item again. */
    void rebuild() {
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }

    /** The adapter: item count, a new holder for a parent, binding a holder to a position. */
    public abstract static class Adapter {
        final ChangeNotice observable = new ChangeNotice();

        /** Has the list showing the adapter built again. */
        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    /** The adapter's change notice: notifyChanged() has the list showing the adapter built again. */
    static class ChangeNotice {
        RecyclerView view;

        void notifyChanged() {
            if (view != null) {
                view.rebuild();
            }
        }
    }

    /** A row's holder: its view and e() its position. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }
}
