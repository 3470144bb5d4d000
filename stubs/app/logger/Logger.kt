// Stand-in for the push/analytics SDK's static logger (renamed as app.logger.Logger): logs a message
// built on demand through the SDK's logger (app.logging.Logger2).
package app.logger

import app.logging.Logger2

object Logger {
    fun print(level: Int, throwable: Throwable?, message: () -> Any?) {
        Logger2.log(level, throwable) { "${message()}" }
    }
}
