/*
 * Binds each nearby-campus record to a list row, showing its name, address, phone number and, when
 * present, a formatted distance.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseNearlySchoolData;
import com.jalnelia.custom.view.PhoneCallTextView;
import com.jalnelia.alrabex.R;

import java.util.List;

public class NearlySchoolRvAdapter extends BaseQuickAdapter<ResponseNearlySchoolData, BaseViewHolder> {

    public NearlySchoolRvAdapter(int layoutResId, @Nullable List<ResponseNearlySchoolData> data) {
        super(layoutResId, data);
        // Only tv_locate is registered for child clicks, so taps on it reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.tv_locate);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResponseNearlySchoolData item) {
        holder.setText(R.id.tv_nearly_school_title, item.getCampusName());
        // address text view
        holder.setText(R.id.tv_location, item.getAddress());
        // The view is cast by assignment, so tv_call must be a PhoneCallTextView in the row layout
        // or a ClassCastException follows.
        PhoneCallTextView callTextView = holder.getView(R.id.tv_call);
        callTextView.setText(item.getMobile());
        // A null or empty distance hides the view. Otherwise it is shown again and filled through
        // the home_nearly_dis format string. The explicit false matters because a recycled row may
        // still be hidden from an earlier item.
        if (TextUtils.isEmpty(item.getDistance())) {
            holder.setGone(R.id.tv_distance, true);
        } else {
            holder.setGone(R.id.tv_distance, false);
            holder.setText(R.id.tv_distance, String
                    .format(getContext().getString(R.string.home_nearly_dis), item.getDistance()));
        }
    }

}
