/*
 * Base adapter that turns an index into a text item for the wheel. Subclasses supply the count and
 * the text for each index. getItem creates a View or reuses the one passed in, finds the TextView
 * to fill and sets the text. Observers registered by the wheel are called through
 * notifyDataChangedEvent when the subclass's data changes.
 */
package com.lorrero.dascom.lib_base.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮的适配器：子类给出条目数和每条的文字，条目View由布局itemResource生成，
 * 文字填进其中的itemTextResource（为0时布局本身就是TextView）。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * 不用布局，直接生成一个TextView
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * Means no text view id is set. In that case the item View itself must be a TextView to
     * receive text.
     */
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private final List<DataSetObserver> datasetObservers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public int getItemTextResource() {
        return itemTextResourceId;
    }

    /**
     * @return 第index条的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null, and the wheel skips null items when measuring and
        // drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Only a null convertView leads to a new View; a supplied one just has its text replaced.
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty, so a reused view does not keep the previous item's
            // text.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    private View createView(ViewGroup parent) {
        // With the -1 marker no layout is inflated. The TextView is built in code: centred, 18sp,
        // with 8dp top and bottom padding (24 px each at density 3).
        if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(DEFAULT_TEXT_COLOR);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            return view;
        }
        // With attachToRoot set to false, parent only supplies layout params and the view is not
        // added to it.
        return inflater.inflate(itemResourceId, parent, false);
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == NO_RESOURCE) {
            // Without a text id, a layout whose root is not a TextView gets no text, and getItem
            // returns it unchanged.
            return view instanceof TextView ? (TextView) view : null;
        }
        return view.findViewById(itemTextResourceId);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        datasetObservers.remove(observer);
    }

    /**
     * 数据变了，通知滚轮重画
     */
    public void notifyDataChangedEvent() {
        // Iterates over a copy so that an observer may register or unregister during its callback
        // without a ConcurrentModificationException.
        for (DataSetObserver observer : new ArrayList<>(datasetObservers)) {
            observer.onChanged();
        }
    }
}
