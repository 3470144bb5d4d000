/*
 * Holds an account's app identifier and prints it in toString.
 */
package app.account

class AccountMeta(
    val appId: String
) {
    override fun toString(): String = "AccountMeta(appId='$appId')"
}
