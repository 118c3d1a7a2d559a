/*
 * Decodes the device's contact reply. A frame longer than one byte is read as a contact list, and
 * a single byte is read as the status of a set request. buildProtobuf and buildMap share the
 * private builders, so both views of one frame hold the same values, and both need at least one
 * byte.
 */
package com.calrano.bluetoothsdk.factory

import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify
import com.calrano.bluetoothsdk.StarmaxMapResponse
import com.calrano.bluetoothsdk.data.NotifyType

class ContactFactory {

    fun buildProtobuf(data: ByteArray): GeneratedMessageLite<*, *> {
        return if (data.size > 1) {
            buildGet(data)
        } else {
            buildSet(data).build()
        }
    }

    fun buildMap(data: ByteArray): StarmaxMapResponse {
        val map = HashMap<String, Int>()
        map["status"] = data[0].toInt()
        return if (data.size > 1) {
            val contacts = buildGet(data)
            val list = contacts.contactsList.map { contact ->
                hashMapOf("name" to contact.name, "phone" to contact.phone)
            }.toMutableList()
            StarmaxMapResponse(
                mapOf("status" to contacts.status, "contacts" to list),
                NotifyType.GetContact
            )
        } else {
            val set = buildSet(data)
            StarmaxMapResponse(
                mapOf("status" to set.status),
                NotifyType.SetContact
            )
        }
    }

    /**
     * Layout: status at byte 0 and contact count at byte 1, then for each contact a name-length
     * byte, that many UTF-16LE name bytes and a 16-byte ASCII phone field. For example, with count
     * 1 and length 4 in a 23-byte frame, the name is bytes 3..6, the phone is 7..22 and the cursor
     * ends at 23. A record that would run past the end stops the loop, and contacts already read
     * are kept.
     */
    private fun buildGet(data: ByteArray): Notify.ContactData {
        val contacts = Notify.ContactData.newBuilder().setStatus(data[0].toInt())
        var cursor = 2
        for (index in 0 until data[1]) {
            if (cursor >= data.size) break
            val nameLength = data[cursor].toInt()
            if (nameLength < 0 || cursor + 1 + nameLength + 16 > data.size) break
            // A little-endian byte-order mark is prepended so the UTF-16 decoder reads the name correctly
            val nameBytes =
                byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + data.sliceArray(++cursor until cursor + nameLength)
            // The name slice already moved cursor past the length byte, so the phone begins at
            // cursor + nameLength. All 16 phone bytes become characters, including any filler.
            contacts.addContacts(
                Notify.Contact.newBuilder().setName(String(nameBytes, Charsets.UTF_16))
                    .setPhone(String(data.sliceArray(cursor + nameLength until cursor + nameLength + 16), Charsets.US_ASCII))
                    .build()
            )
            cursor = cursor + nameLength + 16
        }
        return contacts.build()
    }

    private fun buildSet(data: ByteArray) =
        Notify.Reply.newBuilder().setStatus(data[0].toInt()).setType(NotifyType.SetContact.name)

}
