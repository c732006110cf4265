/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: up to three linked option columns.
 * Column 2 lists options2.get(index of column 1), column 3 options3.get(column 1).get(column 2); a change in one column
 * moves the columns after it back to their first row. returnData reports the selected indexes. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final ListWheel wheel1, wheel2, wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(R.id.pickerview_options1, options.label1);
        wheel2 = addWheel(R.id.pickerview_options2, options.label2);
        wheel3 = addWheel(R.id.pickerview_options3, options.label3);
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
        wheel1.onPickListener = (w, i) -> fill(i, 0, 0);
        wheel2.onPickListener = (w, i) -> fill(wheel1.getSelected(), i, 0);
        wheel3.onPickListener = (w, i) -> fill(wheel1.getSelected(), wheel2.getSelected(), i);
    }

    /** Null second or third lists leave those columns out. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        fill(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        fill(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(option1, option2, option3);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Refills the columns for the given indexes, each clamped into its list. */
    private void fill(int o1, int o2, int o3) {
        wheel1.setItems(options1, o1);
        int i1 = wheel1.getSelected();
        wheel2.setItems(at(options2, i1), o2);
        wheel3.setItems(at(at(options3, i1), wheel2.getSelected()), o3);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getSelected(),
                    options2 == null ? 0 : wheel2.getSelected(), options3 == null ? 0 : wheel3.getSelected(), rootView);
        }
    }
}
