package com.dortano.multicriteriasdk.blebooth;

/** A command could not be sent to a device. */
public class EasyBleException extends RuntimeException {
    public EasyBleException(String message) {
        super(message);
    }
}
