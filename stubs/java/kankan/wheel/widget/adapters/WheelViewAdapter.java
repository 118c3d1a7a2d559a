// Stand-in for the kankan android-wheel widget (kankan.wheel.widget), which no registry here serves:
// gives a WheelView its items.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
