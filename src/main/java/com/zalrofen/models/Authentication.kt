/*
 * Models authentication state: a Status enum carrying lowercase string values, and a mutable Info
 * that starts unauthenticated with no OTP target.
 */
package com.zalrofen.models

object Authentication {

    enum class Status(val value: String) {
        UNAUTHENTICATED("unauthenticated"),
        OTP_SENT("otp_sent"),
        AUTHENTICATED("authenticated")
    }

    data class Info(
        var status: Status = Status.UNAUTHENTICATED,
        var otpSentTo: String? = null,
        var signupRequired: Boolean = false
    )

}
