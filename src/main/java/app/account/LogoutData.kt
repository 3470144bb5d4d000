/*
 * Logout counterpart of LoginData; toString is overridden so it prints as LogoutData.
 */
package app.account

class LogoutData(
    accountMeta: AccountMeta
) :BaseData(accountMeta) {
    override fun toString(): String = "LogoutData(accountMeta=$accountMeta)"
}
