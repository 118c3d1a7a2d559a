/*
 * Keeps a fluent chain typed as this builder. Each overridden setter forwards to
 * OptionsPickerBuilder and returns this, so chained calls still end in this class's build. build
 * hands the collected mPickerOptions to a CustomOptionsPickerView.
 */
package com.lorrero.dascom.module_compete.sport_entries.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Builds a {@link CustomOptionsPickerView} with the settings of the plain options picker.
 */
public class CustomOptionsPickerBuilder extends OptionsPickerBuilder {

    public CustomOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    /**
     * Returning this rather than the parent's result keeps the chain's static type as this class,
     * so build's result is typed CustomOptionsPickerView without a cast.
     */
    @Override
    public CustomOptionsPickerBuilder setSelectOptions(int option1) {
        super.setSelectOptions(option1);
        return this;
    }

    @Override
    public CustomOptionsPickerBuilder setBgColor(int color) {
        super.setBgColor(color);
        return this;
    }

    @Override
    public CustomOptionsPickerBuilder setContentTextSize(int size) {
        super.setContentTextSize(size);
        return this;
    }

    @Override
    public CustomOptionsPickerBuilder setTitleSize(int size) {
        super.setTitleSize(size);
        return this;
    }

    @Override
    public CustomOptionsPickerBuilder setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }

    @Override
    public CustomOptionsPickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }

    @Override
    public CustomOptionsPickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }

    /**
     * mPickerOptions carries every setting made above and the select listener given to the
     * constructor; each call creates a new picker over that same options object.
     */
    @Override
    public <T> CustomOptionsPickerView<T> build() {
        return new CustomOptionsPickerView<>(mPickerOptions);
    }
}
