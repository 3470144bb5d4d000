// Stands in for the push/analytics SDK's log message of a posted block that threw (renamed).
package runtime

object BlockFailedMessage : () -> String {
    override fun invoke(): String = "run() : block failed"
}
