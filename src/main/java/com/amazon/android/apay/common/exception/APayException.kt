/*
 * Pairs an ExceptionType with a message and an optional cause, passing the message and cause on to
 * Exception so getMessage and getCause report them.
 */
package com.amazon.android.apay.common.exception

/**
 * Represents common exception structure.
 */
data class APayException(
    val errorType: ExceptionType,
    val errorMessage: String,
    val throwable: Throwable?
) : Exception(errorMessage, throwable) {

    /**
     * Use this when there is no underlying cause.
     */
    constructor(errorType: ExceptionType, errorMessage: String) : this(errorType, errorMessage, null)

    companion object {
        val KEY_TYPE = "type"
        val KEY_ERROR_MESSAGE = "message"
    }

    /**
     * Different types of exception supported
     */
    enum class ExceptionType {
        INITIALIZATION_EXCEPTION,
        APP_NOT_FOUND
    }
}
