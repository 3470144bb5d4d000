package app.support

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds a shared cached thread pool {@link ExecutorService} and a [Handler] bound to the main looper.
 */
internal object ThreadHelper {

    /**
     * The pool is created on first getExecutor() call; a cached pool reuses idle threads and adds
     * threads without limit.
     */
    private val pool: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }

    // For execution on the Main Thread.
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getExecutor(): ExecutorService {
        return ThreadHelper.pool
    }
}
