// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// turns a template into views.
package com.raldador.templatesdk.ad.api;

public interface ViewRenderer {
}
