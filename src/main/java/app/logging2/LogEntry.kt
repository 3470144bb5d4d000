/*
 * Holds one log record: a type label, a time and a message.
 */
package app.logging2

class LogEntry(val logType: String, val time: String, val remoteMessage: RemoteMessage2) {

}
