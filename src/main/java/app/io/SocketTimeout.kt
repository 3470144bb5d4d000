package app.io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

/**
 * A timeout that closes its socket when it fires.
 */
class SocketTimeout(val socket: Socket) : AsyncTimeout() {
  /**
   * The original failure is kept as the cause of the timeout exception.
   */
  override fun newTimeoutException(cause: IOException?): IOException =
    SocketTimeoutException("timeout").apply { if (cause != null) initCause(cause) }

  /**
   * Runs when the timeout fires. Closing the socket ends blocked reads and writes on it, and close
   * failures are logged rather than thrown.
   */
  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      p_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
    } catch (e: AssertionError) {
      // Only assertion errors recognised by the platform check are logged; others are rethrown.
      if (o_2.c(e)) {
        p_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
      } else {
        throw e
      }
    }
  }
}
