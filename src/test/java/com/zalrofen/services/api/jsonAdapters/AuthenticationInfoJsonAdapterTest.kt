/*
 * Tests AuthenticationInfoJsonAdapter in both directions: decoding known keys into Info, keeping
 * defaults on odd input, and encoding every key including nulls.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.Authentication.Info
import com.zalrofen.models.Authentication.Status
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthenticationInfoJsonAdapterTest {

    private val adapter = AuthenticationInfoJsonAdapter()

    @Test
    fun readsAllKeysAndSkipsUnknownOnes() {
        // The unknown device key holds a nested array, so skipping it must consume the whole
        // subtree before the later keys can be read.
        val body = """{"device":{"os":["x"]},"authentication_status":"otp_sent","otp_sent_to":"+1","signup_required":true}"""
        assertEquals(Info(Status.OTP_SENT, "+1", true), adapter.fromJson(body))
    }

    @Test
    fun unknownStatusNullsAndMissingKeysKeepDefaults() {
        // An unrecognized status and a null boolean both leave the Info defaults in place.
        assertEquals(Info(), adapter.fromJson("""{"authentication_status":"bogus","signup_required":null}"""))
    }

    @Test
    fun truncatedBodyKeepsWhatWasReadAndThrowsNothing() {
        // Input ends right after the signup_required name, so the otp_sent_to already read must
        // survive and no exception may escape.
        val reader = JsonReader.of(Buffer().writeUtf8("""{"otp_sent_to":"+1","signup_required":"""))
        assertEquals(Info(otpSentTo = "+1"), adapter.fromJson(reader))
    }

    @Test
    fun writesAllKeysWithNullsAndNothingForNullInfo() {
        val json = """{"authentication_status":"authenticated","otp_sent_to":null,"signup_required":true}"""
        assertEquals(json, adapter.toJson(Info(Status.AUTHENTICATED, null, true)))
        assertEquals("", adapter.toJson(null))
        // The writer's serializeNulls flag must still be false after writing, although the
        // expected output above contains a null.
        assertEquals(false, JsonWriter.of(Buffer()).apply { adapter.toJson(this, Info()) }.serializeNulls)
    }

}
