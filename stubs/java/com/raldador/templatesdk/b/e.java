// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// a callback with one value.
package com.raldador.templatesdk.b;

public interface e<T> {
    void a(T value);
}
