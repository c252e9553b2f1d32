/*
 * Kotlin extensions for Moshi that wrap object begin and end calls around a block, and read
 * strings or booleans as null on a JSON null token.
 */
package com.zalrofen.services.extensions

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

fun JsonReader.startObject(block: () -> Unit) {
    beginObject()
    // Each block call must consume one name and its value, or hasNext stays true and this loop
    // never ends.
    while (hasNext()) block()
    endObject()
}

val JsonReader.name: String get() = nextName()

val JsonReader.string: String? get() = if (peek() == JsonReader.Token.NULL) nextNull() else nextString()

val JsonReader.boolean: Boolean? get() = if (peek() == JsonReader.Token.NULL) nextNull() else nextBoolean()

fun JsonWriter.startObject(block: () -> Unit) {
    beginObject()
    block()
    endObject()
}

fun JsonWriter.setKeyValue(key: String, value: Any?) {
    name(key).jsonValue(value)
}
