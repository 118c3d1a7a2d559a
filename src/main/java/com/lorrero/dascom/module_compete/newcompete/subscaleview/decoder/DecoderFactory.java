package com.lorrero.dascom.module_compete.newcompete.subscaleview.decoder;

/**
 * Interface for classes that can make instances of a given decoder class.
 */
public interface DecoderFactory<T> {
    /**
     * Creates a new decoder instance; reflection errors propagate to the caller.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
