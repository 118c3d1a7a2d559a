package com.lorrero.dascom.lib_base.rxutils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An RxJava 3 consumer of results or errors, written as a lambda.
 */
public interface RxAction<T> extends Consumer<T> {
}
