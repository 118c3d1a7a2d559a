package com.calrano.bluetoothsdk.data

/** A phone contact to store on the watch. */
data class Contact(val name: String, val number: String)
