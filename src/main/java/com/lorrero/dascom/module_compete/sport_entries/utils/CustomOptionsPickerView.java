package com.lorrero.dascom.module_compete.sport_entries.utils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * An options picker whose confirm button can be handed to a click listener instead: the
 * listener gets the chosen positions and the picker stays open until the listener dismisses
 * it (e.g. to refuse a souvenir size that is out of stock). Without such a listener the picker
 * reports to its select listener and closes, as the plain picker does.
 */
public class CustomOptionsPickerView<T> extends OptionsPickerView<T> {

    private OnPickerViewClick pickerViewClick;

    public CustomOptionsPickerView(PickerOptions options) {
        super(options);
        final OnOptionsSelectListener selectListener = options.optionsSelectListener;
        options.optionsSelectListener = (options1, options2, options3, v) -> {
            if (pickerViewClick != null) {
                pickerViewClick.onClick(options1, options2, options3);
            } else if (selectListener != null) {
                selectListener.onOptionsSelect(options1, options2, options3, v);
            }
        };
    }

    public void setPickerViewClick(OnPickerViewClick pickerViewClick) {
        this.pickerViewClick = pickerViewClick;
    }

    @Override
    public void show() {
        super.show();
        mSubmit.setOnClickListener(v -> {
            returnData();
            if (pickerViewClick == null) {
                dismiss();
            }
        });
    }

    public interface OnPickerViewClick {
        void onClick(int options1, int option2, int options3);
    }
}
