package si.garleno.trackis.supportclasses

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The server's date format (ISO 8601, local time). */
private fun serverFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

class DateSerializer : JsonSerializer<Date> {
    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        src?.let { JsonPrimitive(serverFormat().format(it)) }
}

class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? =
        json?.asString?.takeIf { it.isNotEmpty() }?.let { serverFormat().parse(it.take(19)) }
}
