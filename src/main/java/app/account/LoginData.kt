/*
 * Adds nothing to BaseData, so its toString still prints as BaseData.
 */
package app.account

class LoginData(
    accountMeta: AccountMeta
) :BaseData(accountMeta)
