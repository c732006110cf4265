/*
 * Backs a tag-style layout of search-history entries, each row showing the entry's search text. It
 * reports selected positions from an externally supplied list of indices. clearAndAddAll replaces
 * the entries and onlyAddAll appends; both refresh the layout.
 */
package com.jalnelia.alrabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnelia.custom.bean.ResponseSearchHistoryData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.customview.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter implements
        OnInitSelectedPosition {

    private final Context mContext;
    private final List<ResponseSearchHistoryData> mDataList;

    private List<Integer> chooseList;

    /**
     * The list is kept by reference and setting it does not notify, so callers re-render with
     * mynotify after a change.
     */
    public void setChooseList(List<Integer> chooseList) {
        this.chooseList = chooseList;
    }

    public SearchHistoryAdapter(Context ctx) {
        mContext = ctx;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view argument is ignored. With a
        // null parent, the root layout params from the XML are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
        ((TextView) inflate.findViewById(R.id.tv_search)).setText(mDataList.get(position).getSearchInfo());
        return inflate;
    }

    public void onlyAddAll(List<ResponseSearchHistoryData> history) {
        // A null list is treated as empty, so the call still triggers a refresh.
        if (history == null) {
            history = new ArrayList<>();
        }
        mDataList.addAll(history);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating means a null argument leaves the list empty.
     */
    public void clearAndAddAll(List<ResponseSearchHistoryData> history) {
        this.mDataList.clear();
        onlyAddAll(history);
    }

    public void mynotify() {
        notifyDataSetChanged();
    }

    /**
     * Does a linear scan of chooseList, comparing each Integer by unboxing. A null list means no
     * position is selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        if (chooseList == null) {
            return false;
        }
        for (int i = 0; i < chooseList.size(); i++) {
            if (position == chooseList.get(i)) {
                return true;
            }
        }
        return false;
    }
}
