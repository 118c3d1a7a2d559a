// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// where template files come from.
package com.raldador.templatesdk.ad.api;

public interface TemplateFileSource {
}
