package com.calrano.bluetoothsdk.data

/** Camera remote control steps. */
enum class CameraControlType {
    CameraIn,
    CameraExit,
    TakePhoto
}
