/*
 * Base class carrying an AccountMeta; login, logout and in-app data classes extend it.
 */
package app.account

 open class BaseData(
    val accountMeta: AccountMeta
) {
    override fun toString(): String = "BaseData(accountMeta=$accountMeta)"
}
