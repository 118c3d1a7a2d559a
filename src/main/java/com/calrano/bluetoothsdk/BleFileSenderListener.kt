package com.calrano.bluetoothsdk

/** What BleFileSender asks the app to do, and tells it, while a file goes to the watch. */
abstract class BleFileSenderListener {
    /** Send the file header (dial, firmware or diff header). */
    abstract fun onStart()

    /** Send the next checksum package of a diff (BleFileSender.checksumSendIndex). */
    abstract fun onCheckSum()

    /** Send the next slice of the file. */
    abstract fun onSend()

    /** Every slice of a diff is sent: tell the watch. */
    abstract fun onSendComplete()

    /** Percent of the file sent. */
    abstract fun onProgress(progress: Double)

    /** The watch took the whole file. */
    abstract fun onSuccess()

    /** All files of a multi-file transfer are done. */
    abstract fun onTotalSuccess()

    /** The watch refused a step with this status. */
    abstract fun onFailure(status: Int)
}
