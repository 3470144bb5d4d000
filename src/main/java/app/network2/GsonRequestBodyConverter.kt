/*
 * Writes a value to JSON through a Gson type adapter into an in-memory buffer, then returns the
 * buffered bytes as a request body labelled as UTF-8 JSON.
 */
package app.network2

import okhttp3.MediaType.Companion.toMediaType
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okio.Buffer
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class GsonRequestBodyConverter<T>(
    val gson: Gson,
    val typeAdapter: TypeAdapter<T>
) : Converter<T, Any> {

    @Throws(IOException::class)
    override fun convert(value: T): Any {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), utf8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing the JSON writer also flushes the stream writer into the buffer, so the buffer
        // must not be read before this step.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(mediaType)
    }

    companion object {
        val mediaType = "application/json; charset=UTF-8".toMediaType()
        val utf8 = Charset.forName("UTF-8")
    }
}
