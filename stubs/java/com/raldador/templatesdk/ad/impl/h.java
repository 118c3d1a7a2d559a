// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the template loader RenderSDK hands out.
package com.raldador.templatesdk.ad.impl;

import com.raldador.templatesdk.ad.api.TemplateAdLoader;

public class h implements TemplateAdLoader {
}
