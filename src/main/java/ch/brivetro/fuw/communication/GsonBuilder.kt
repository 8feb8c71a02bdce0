package ch.brivetro.fuw.communication

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * This object configures the Gson instance objects.
 */
object GsonBuilder {

    /**
     * The DateTimeFormatter to be used for the time serialization and deserialization.
     */
    private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * The DateTimeFormatter to be used for the date serialization and deserialization.
     */
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    /**
     * Instance of the underlying [gsonBuilder].
     */
    private val gsonBuilder: com.google.gson.GsonBuilder

    /**
     * Registers the Joda-Time type adapters.
     */
    init {
        // Serializer and deserializer are separate adapter kinds, so registering both for one type
        // keeps both. The same builder instance is returned by every call to builder, so options
        // one caller adds also reach everyone else's later create().
        gsonBuilder =
            com.google.gson.GsonBuilder()
                //Required for the DateTime adapter
                .registerTypeAdapter(DateTime::class.java, JsonDeserializer<DateTime> { json, typeOfT, context -> deserializeDateTime(json, typeOfT, context) })
                //Required for the DateTime adapter
                .registerTypeAdapter(DateTime::class.java, JsonSerializer<DateTime> { time, typeOfT, context -> serializeDateTime(time, typeOfT, context) })
                //Required for the LocalDate adapter
                .registerTypeAdapter(LocalDate::class.java, JsonDeserializer<LocalDate> { json, typeOfT, context -> deserializeLocalDate(json, typeOfT, context) })
                //Required for the LocalDate adapter
                .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { date, typeOfT, context -> serializeLocalDate(date, typeOfT, context) })
    }

    /**
     * @return the instance of the [com.google.gson.GsonBuilder] to be used to convert the JSON
     * and DTO objects.
     */
    val builder: com.google.gson.GsonBuilder get() = gsonBuilder

    /**
     * Deserializes the given [json] string into a [DateTime] object.
     *
     * @param json The current item to deserialize.
     * @param typeOfT Not used.
     * @param context Not used.
     *
     * @return a [DateTime] object created from the [json] string.
     */
    private fun deserializeDateTime(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime {
        // asString throws for non-primitive JSON, and Joda throws IllegalArgumentException for
        // text not matching the pattern. Both propagate out of the Gson call. The offset in the
        // text fixes the instant, but the result is in the default zone.
        return dateTimeFormatter.parseDateTime(json.asString)
    }

    /**
     * Serializes the given [time] into a [JsonPrimitive] string.
     *
     * @param time The [DateTime] to Serialize.
     * @param typeOfT Not used.
     * @param context Not Used.
     *
     * @return a [JsonPrimitive] created from the [time] DateTime.
     */
    private fun serializeDateTime(time: DateTime, typeOfT: Type, context: JsonSerializationContext): JsonElement {
        // The pattern has no fraction, so milliseconds are dropped. The offset prints as +hhmm
        // without a colon, so a round trip keeps the instant only to the second.
        return JsonPrimitive(dateTimeFormatter.print(time))
    }

    /**
     * Deserializes the given [json] string into a [LocalDate] object.
     *
     * @param json The current item to deserialize.
     * @param typeOfT Not used.
     * @param context Not used.
     *
     * @return a [LocalDate] object created from the [json] string.
     */
    private fun deserializeLocalDate(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate {
        // The text must be exactly yyyy-MM-dd. The resulting LocalDate carries no time or zone.
        return dateFormatter.parseLocalDate(json.asString)
    }

    /**
     * Serializes the given [date] into a [JsonPrimitive] string.
     *
     * @param date The [LocalDate] to Serialize.
     * @param typeOfT Not used.
     * @param context Not Used.
     *
     * @return a [JsonPrimitive] created from the [date] LocalDate.
     */
    private fun serializeLocalDate(date: LocalDate, typeOfT: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(dateFormatter.print(date))
    }
}
