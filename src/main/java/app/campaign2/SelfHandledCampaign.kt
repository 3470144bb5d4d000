/*
 * Value object for a self-handled campaign's payload and dismiss interval; equality and hashing
 * both use these two fields.
 */
package app.campaign2

class SelfHandledCampaign(
    val payload: String,
    val dismissInterval: Long
) {
    override fun toString(): String =
        "SelfHandledCampaign(payload=$payload, dismissInterval$dismissInterval)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelfHandledCampaign) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return dismissInterval == other.dismissInterval
    }

    override fun hashCode(): Int {
        // XOR with the top 32 bits folds the Long into an Int, the same way Java's Long.hashCode
        // does; dismissInterval 5 gives 5, so the hash is payload.hashCode()*31+5.
        return payload.hashCode() * 31 + (dismissInterval xor (dismissInterval ushr 32)).toInt()
    }
}
