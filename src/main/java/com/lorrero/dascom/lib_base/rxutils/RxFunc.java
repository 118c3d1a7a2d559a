package com.lorrero.dascom.lib_base.rxutils;

import io.reactivex.rxjava3.functions.Function;

/**
 * An RxJava 3 mapping function, written as a lambda.
 */
public interface RxFunc<T, R> extends Function<T, R> {
}
