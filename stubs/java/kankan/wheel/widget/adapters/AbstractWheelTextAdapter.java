// Stand-in for the kankan android-wheel widget (kankan.wheel.widget), which no registry here serves:
// a wheel adapter whose items show text: a plain TextView, or a layout with a TextView in it.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** No layout or text view id: the item is a plain TextView, or the item layout's root is the TextView. */
    public static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResourceId == NO_RESOURCE) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                text.setLines(1);
                view = text;
            } else {
                view = inflater.inflate(itemResourceId, parent, false);
            }
        }
        View textView = itemTextResourceId == NO_RESOURCE ? view : view.findViewById(itemTextResourceId);
        if (!(textView instanceof TextView)) {
            throw new IllegalStateException("AbstractWheelTextAdapter requires the item text view to be a TextView");
        }
        ((TextView) textView).setText(getItemText(index));
        return view;
    }
}
