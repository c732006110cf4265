/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry here
 * serves: called when a view registered with addChildClickViewIds is tapped; position counts data rows
 * only. The adapter parameter is raw, as the app's overrides (raw in Java, typed in Kotlin) expect. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    @SuppressWarnings("rawtypes")
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
