package app.network2

import bs.MediaType
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okio.Buffer
import app.io.OutputStreamSink
import retrofit2.Converter

class GsonRequestBodyConverter<T>(
    val gson: Gson,
    val typeAdapter: TypeAdapter<T>
) : Converter<T, Any> {

    @Throws(IOException::class)
    override fun convert(value: T): Any {
        val buffer = Buffer()
        val writer = OutputStreamWriter(OutputStreamSink(buffer), utf8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing the JSON writer flushes the UTF-8 encoder into the buffer; reading the buffer
        // before the close would miss characters still held by the writer.
        jsonWriter.close()
        return okhttp3.e_2(buffer.n(), mediaType)
    }

    companion object {
        val mediaType = MediaType.b("application/json; charset=UTF-8")
        val utf8 = Charset.forName("UTF-8")
    }
}
