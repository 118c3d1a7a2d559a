/*
 * Holds one invoice record of nine strings and two Int codes, with equality, hashing and text form
 * each covering all eleven fields in declaration order.
 */
package com.lorrero.dascom.lib_http.response

data class OrderInvoiceDetailResponse(
    val address: String,
    val bank: String,
    val cardnumber: String,
    val headertype: Int,
    val id: Int,
    val invoicename: String,
    val invoicetype: Int,
    val mailbox: String,
    val mobile: String,
    val telphone: String,
    val unittaxno: String
) {
    /**
     * Returns true only if every field is equal; strings compare exactly and case-sensitively, so
     * "abc" and "ABC" in mailbox make two records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInvoiceDetailResponse) return false

        if (address != other.address) return false
        if (bank != other.bank) return false
        if (cardnumber != other.cardnumber) return false
        if (headertype != other.headertype) return false
        if (id != other.id) return false
        if (invoicename != other.invoicename) return false
        if (invoicetype != other.invoicetype) return false
        if (mailbox != other.mailbox) return false
        if (mobile != other.mobile) return false
        if (telphone != other.telphone) return false
        if (unittaxno != other.unittaxno) return false

        return true
    }

    /**
     * Int fields enter the hash as their raw value, which is what Int.hashCode returns anyway;
     * repeated multiplication by 31 wraps on overflow without error, so the result can be any Int,
     * negative included.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + bank.hashCode()
        result = 31 * result + cardnumber.hashCode()
        result = 31 * result + headertype
        result = 31 * result + id
        result = 31 * result + invoicename.hashCode()
        result = 31 * result + invoicetype
        result = 31 * result + mailbox.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + telphone.hashCode()
        result = 31 * result + unittaxno.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderInvoiceDetailResponse(address=$address, bank=$bank, cardnumber=$cardnumber, headertype=$headertype, id=$id, invoicename=$invoicename, invoicetype=$invoicetype, mailbox=$mailbox, mobile=$mobile, telphone=$telphone, unittaxno=$unittaxno)"
    }
}
