/*
 * Converts Authentication.Info to and from a JSON object with Moshi. Reading starts from a default
 * Info and overwrites only fields whose keys carry usable values, skipping unknown keys. Writing
 * emits all three keys with null serialization switched on, then restores the writer's earlier
 * setting.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.Authentication
import com.zalrofen.services.extensions.boolean
import com.zalrofen.services.extensions.name
import com.zalrofen.services.extensions.string
import com.zalrofen.services.extensions.setKeyValue
import com.zalrofen.services.extensions.startObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber
import java.io.IOException

class AuthenticationInfoJsonAdapter: JsonAdapter<Authentication.Info>() {

    override fun fromJson(reader: JsonReader): Authentication.Info {

        return Authentication.Info().apply {

            try {

                reader.startObject {

                    when (reader.name) {
                        "authentication_status" -> {
                            // Unknown or missing values keep the current status
                            status = reader.string?.let { value ->
                                Authentication.Status.values().firstOrNull { it.value == value }
                            } ?: status
                        }
                        "otp_sent_to" -> otpSentTo = reader.string ?: otpSentTo
                        "signup_required" -> signupRequired = reader.boolean ?: signupRequired
                        else -> reader.skipValue()
                    }

                }

            } catch (e: IOException) {
                // The error is not rethrown, so callers get an Info holding whatever fields were
                // read before the failure.
                Timber.e(e)
            }

        }
    }

    override fun toJson(writer: JsonWriter, value: Authentication.Info?) {
        // A null value writes nothing, not even a JSON null.
        value?.let {
            // Saved so the shared writer's null setting can be put back once this object is
            // written.
            val serializeNulls = writer.serializeNulls
            writer.setSerializeNulls(true)

            writer.startObject {
                writer.setKeyValue("authentication_status", it.status.value)
                writer.setKeyValue("otp_sent_to", it.otpSentTo)
                writer.setKeyValue("signup_required", it.signupRequired)
            }
            writer.setSerializeNulls(serializeNulls)
        }

    }

}
