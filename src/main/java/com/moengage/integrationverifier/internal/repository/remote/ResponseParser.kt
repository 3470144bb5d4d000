/*
 * Maps a Response to a Tagged result: a success becomes Wrapper(true) and a failure a
 * ResultFailure, with no else branch needed.
 */
package com.moengage.integrationverifier.internal.repository.remote

import com.moengage.core.internal.model.ResultFailure
import response.FailureResponse
import response.Response
import response.SuccessResponse
import app.privacy.Tagged
import app.privacy.Wrapper

class ResponseParser {
    fun parseResponse(response: Response): Tagged {
        return when (response) {
            is SuccessResponse -> Wrapper(true)
            is FailureResponse -> ResultFailure()
        }
    }
}
