package com.lorrero.dascom.newcompete.subscaleview.decoder;

/**
 * Produces decoder instances; make may fail with the reflection exceptions declared.
 */
public interface DecoderFactory<T> {

    /**
     * Make a new instance of a decoder.
     * @return A new instance of your decoder.
     */
    T make() throws IllegalAccessException, InstantiationException;

}
