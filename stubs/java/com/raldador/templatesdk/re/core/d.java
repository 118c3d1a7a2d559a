// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// a rendered template: its root element and all its elements.
package com.raldador.templatesdk.re.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class d {
    public ComponentViewHolder a;
    public final List<ComponentViewHolder> d;
    private final Set<String> clicked = new HashSet<>();
    private SubClickListener subClickListener;

    public d(ComponentViewHolder root, List<ComponentViewHolder> holders) {
        a = root;
        d = new ArrayList<>(holders);
    }

    /** The view of the element of that type, if it is of the class asked for; else null. */
    public <T> T a(String type, Class<T> cls) {
        for (ComponentViewHolder holder : d) {
            if (type.equals(holder.getType()) && cls.isInstance(holder.view())) {
                return cls.cast(holder.view());
            }
        }
        return null;
    }

    public ComponentViewHolder c(String id) {
        for (ComponentViewHolder holder : d) {
            if (id.equals(holder.getId())) {
                return holder;
            }
        }
        return null;
    }

    /** Notes that the element was clicked. */
    public void b(String id) {
        clicked.add(id);
    }

    public void a(SubClickListener listener) {
        subClickListener = listener;
    }

    public void destroy() {
        d.clear();
        a = null;
        subClickListener = null;
    }

    /** Told of a click on a part of an element. */
    public interface SubClickListener {
        void onSubClick(String targetId, String subId);
    }
}
