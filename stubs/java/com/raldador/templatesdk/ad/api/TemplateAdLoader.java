// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// loads ad templates (no template source is here).
package com.raldador.templatesdk.ad.api;

public interface TemplateAdLoader {
}
