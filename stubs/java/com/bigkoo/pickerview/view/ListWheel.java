/* Stand-in for PickerView's wheel (com.bigkoo.pickerview), which no registry here serves: one picker column as a plain
 * five-row list. A tapped row, or the row left in the middle when a scroll stops, becomes the selected one; it is drawn
 * in the centre colour and reported to the owning picker. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class ListWheel extends ListView {
    static final int ROWS = 5;

    interface OnPickListener {
        void onPick(ListWheel wheel, int index);
    }

    private final PickerOptions options;
    private final List<String> items = new ArrayList<>();
    private final String label;
    private final int rowHeight;
    private final Adapter adapter = new Adapter();
    private int selected;
    private boolean scrolling;
    OnPickListener onPickListener;

    ListWheel(Context context, PickerOptions options, int id, String label) {
        super(context);
        this.options = options;
        this.label = label == null ? "" : label;
        setId(id);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                getResources().getDisplayMetrics());
        rowHeight = (int) (textPx * (1f + Math.max(options.lineSpacingMultiplier, 1f)));
        // Padding of two rows above and below lets the first and the last row reach the middle.
        setPadding(0, rowHeight * 2, 0, rowHeight * 2);
        setClipToPadding(false);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, rowId) -> pick(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state != SCROLL_STATE_IDLE) {
                    scrolling = true;
                } else if (scrolling) {
                    scrolling = false;
                    int position = pointToPosition(getWidth() / 2, getHeight() / 2);
                    if (position != INVALID_POSITION) pick(position);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    int getRowHeight() {
        return rowHeight;
    }

    /** Replaces the rows (each item's toString) and selects index, clamped into range, without reporting it. */
    void setItems(List<?> list, int index) {
        items.clear();
        if (list != null) {
            for (Object o : list) items.add(o == null ? "" : o.toString());
        }
        adapter.notifyDataSetChanged();
        select(index);
    }

    /** Selects index, clamped into range, without reporting it. */
    void select(int index) {
        selected = Math.max(0, Math.min(index, items.size() - 1));
        adapter.notifyDataSetChanged();
        setSelectionFromTop(selected, rowHeight * 2);
    }

    int getSelected() {
        return selected;
    }

    private void pick(int index) {
        select(index);
        if (onPickListener != null) onPickListener.onPick(this, selected);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                row.setGravity(Gravity.CENTER);
                row.setSingleLine(true);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                if (options.typeface != null) row.setTypeface(options.typeface);
            }
            boolean centre = position == selected;
            row.setText(centre || !options.isCenterLabel ? items.get(position) + label : items.get(position));
            row.setTextColor(centre ? options.textColorCenter : options.textColorOut);
            return row;
        }
    }
}
