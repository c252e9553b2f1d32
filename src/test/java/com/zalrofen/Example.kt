package com.zalrofen

import com.zalrofen.services.api.jsonAdapters.AuthenticationInfoJsonAdapter

// Reads response bodies from standard input, one a line; prints each Info and its JSON.
fun main() {
    val adapter = AuthenticationInfoJsonAdapter()
    // readLine returns null at end of input, which ends the sequence.
    generateSequence(::readLine).forEach { line ->
        val info = adapter.fromJson(line)
        println(info)
        println(adapter.toJson(info))
    }
}
