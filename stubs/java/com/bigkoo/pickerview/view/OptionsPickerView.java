// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve:
// one wheel of options, or three linked wheels where the second and third list depend on the
// options chosen before them.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Builds its wheels as Android NumberPickers rather than the library's own wheel views. The second
 * wheel lists the second-level entry at the first wheel's index, and the third wheel lists the
 * third-level entry at both earlier indexes. These lists are refilled whenever an earlier wheel
 * moves. On confirm, the chosen indexes go to the options listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        if (isShowing()) {
            mWheels.removeAllViews();
            initWheels();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (isShowing()) {
            mWheels.removeAllViews();
            initWheels();
        }
    }

    private <E> String[] texts(List<E> items, String label) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = itemText(items.get(i), label);
        }
        return texts;
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private void fill2(int selected) {
        List<T> items = at(mOptions2, mWheel1.getValue());
        setItems(mWheel2, texts(items, mPickerOptions.label2), selected, mPickerOptions.cyclic2);
    }

    private void fill3(int selected) {
        List<T> items = at(at(mOptions3, mWheel1.getValue()), mWheel2.getValue());
        setItems(mWheel3, texts(items, mPickerOptions.label3), selected, mPickerOptions.cyclic3);
    }

    @Override
    protected void initWheels() {
        mWheel1 = addWheel(mPickerOptions.label1);
        setItems(mWheel1, texts(mOptions1 == null ? Collections.<T>emptyList() : mOptions1, mPickerOptions.label1),
                mPickerOptions.option1, mPickerOptions.cyclic1);
        mWheel2 = null;
        mWheel3 = null;
        if (mOptions2 != null) {
            mWheel2 = addWheel(mPickerOptions.label2);
            fill2(mPickerOptions.option2);
            mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                fill2(mPickerOptions.restoreItem ? 0 : mWheel2.getValue());
                if (mWheel3 != null) {
                    fill3(mPickerOptions.restoreItem ? 0 : mWheel3.getValue());
                }
            });
        }
        if (mOptions2 != null && mOptions3 != null) {
            mWheel3 = addWheel(mPickerOptions.label3);
            fill3(mPickerOptions.option3);
            mWheel2.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill3(mPickerOptions.restoreItem ? 0 : mWheel3.getValue()));
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null || mOptions1 == null || mOptions1.isEmpty()) {
            return;
        }
        int o1 = mWheel1.getValue();
        int o2 = mWheel2 == null ? 0 : mWheel2.getValue();
        int o3 = mWheel3 == null ? 0 : mWheel3.getValue();
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, mSubmit);
    }
}
