/*
 * Base error record for the BLE library that pairs a BleErrorType code with a text description. It
 * is Serializable, not Throwable, so it is passed around as a value rather than thrown. Subclasses
 * fix the code.
 */
package drarebex.blelib.exception;

import java.io.Serializable;

import drarebex.blelib.model.BleErrorType;

/**
 * 蓝牙错误封装的一个类型
 */
public class BleException implements Serializable {

    private BleErrorType code;   //错误的代号
    private String description; //对这个错误的描述

    public BleException(BleErrorType code, String description) {
        this.code = code;
        this.description = description;
    }

    public BleErrorType getCode() {
        return code;
    }

    /**
     * Returns this so calls can be chained.
     */
    public BleException setCode(BleErrorType code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }


    @Override
    public String toString() {
        return "BleException{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }
}
