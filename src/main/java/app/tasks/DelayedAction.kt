package app.tasks

import com.elranex.android.wordgame.fragment.WordgameFragment

/**
 * Work posted to run later on [target]; [code] picks it. 6: the solved word game closes.
 */
class DelayedAction(val target: Any, val code: Int) : Runnable {
    override fun run() {
        when (code) {
            6 -> (target as WordgameFragment).dismiss()
        }
    }
}
