// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit; its sources are not in it and cannot be had.
package com.raldador.templatesdk.re.core;

public class ComponentViewHolder {
}
