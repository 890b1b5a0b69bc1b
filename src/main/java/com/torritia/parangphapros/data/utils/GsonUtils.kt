/*
 * Supplies two shared Gson instances, each built on first use and then cached in a private field.
 * The plain parser has no custom settings. The upload parser turns JSON for the abstract signature
 * and photo types into concrete visit or leave records. Both read-only properties go through the
 * getter functions, so callers get the same cached instance either way. Each registered
 * deserializer picks the subclass by whether the object has a "visitId" key, and fills absent
 * fields with defaults.
 */
package com.torritia.parangphapros.data.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoVisitDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureVisitDomain

object GsonUtils {

    /**
     * Both fields stay null until the matching getter first runs; after that they hold the single
     * instance returned on every later call.
     */
    private var gson: Gson? = null
    private var uploadGson: Gson? = null

    /**
     * Without the JvmName, the property's JVM getter would be named getGsonParser() and clash with
     * the function of the same signature below; uploadParser has the same clash with
     * getUploadParser().
     */
    @get:JvmName("gsonParser")
    val gsonParser: Gson get() = getGsonParser()

    @get:JvmName("uploadParser")
    val uploadParser: Gson get() = getUploadParser()

    fun getGsonParser(): Gson {
        if (null == gson) {
            val builder = GsonBuilder()
            gson = builder.create()
        }
        return gson!!
    }

    fun getUploadParser(): Gson {
        if (null == uploadGson) {
            val builder = GsonBuilder()
            // A type-hierarchy adapter covers the named base type and every subclass, so requests
            // for the abstract type or a concrete subtype reach the same deserializer.
            builder.registerTypeHierarchyAdapter(
                DocumentationSignatureDomain::class.java,
                signatureUploadDeserialization
            )
            builder.registerTypeHierarchyAdapter(
                DocumentationPhotoDomain::class.java,
                documentationPhotoUploadDeserialization
            )
            uploadGson = builder.create()
        }
        return uploadGson!!
    }

    // A "visitId" field marks a visit record; anything else is read as a leave record
    private val signatureUploadDeserialization =
        JsonDeserializer<DocumentationSignatureDomain> { json, typeOfT, context ->
            val jObject = json!!.asJsonObject
            // The ?: defaults and the ?. calls only cover keys that are absent from the object;
            // statusUpload has no default, so it stays null when missing.
            if (jObject.get("visitId") != null) {
                // Example: {"id":5,"visitId":12,"image":"a"} yields a visit record with id 5,
                // serverId 0, image "a", timestamp "", isDeleted false, errorMsg "", statusUpload
                // null, isSynchronize false and visitId 12.
                DocumentationSignatureVisitDomain(
                    jObject.get("id")?.asLong ?: 0,
                    jObject.get("serverId")?.asLong ?: 0,
                    jObject.get("image")?.asString ?: "",
                    jObject.get("timestamp")?.asString ?: "",
                    jObject.get("isDeleted")?.asBoolean ?: false,
                    jObject.get("errorMsg")?.asString ?: "",
                    jObject.get("statusUpload")?.asString,
                    jObject.get("isSynchronize")?.asBoolean ?: false,
                    jObject.get("visitId")?.asLong ?: 0
                )
            } else {
                // Any object without "visitId" lands here, including one with neither key, which
                // becomes a leave record with leaveId 0.
                DocumentationSignatureLeaveDomain(
                    jObject.get("id")?.asLong ?: 0,
                    jObject.get("serverId")?.asLong ?: 0,
                    jObject.get("image")?.asString ?: "",
                    jObject.get("timestamp")?.asString ?: "",
                    jObject.get("isDeleted")?.asBoolean ?: false,
                    jObject.get("errorMsg")?.asString ?: "",
                    jObject.get("statusUpload")?.asString,
                    jObject.get("isSynchronize")?.asBoolean ?: false,
                    jObject.get("leaveId")?.asLong ?: 0
                )
            }
        }

    /**
     * Chooses visit or leave photo records by the same key rule as signatures, and also reads
     * "description", defaulting to an empty string.
     */
    private val documentationPhotoUploadDeserialization =
        JsonDeserializer<DocumentationPhotoDomain> { json, typeOfT, context ->
            val jObject = json!!.asJsonObject
            if (jObject.get("visitId") != null) {
                DocumentationPhotoVisitDomain(
                    jObject.get("id")?.asLong ?: 0,
                    jObject.get("serverId")?.asLong ?: 0,
                    jObject.get("description")?.asString ?: "",
                    jObject.get("image")?.asString ?: "",
                    jObject.get("timestamp")?.asString ?: "",
                    jObject.get("isDeleted")?.asBoolean ?: false,
                    jObject.get("errorMsg")?.asString ?: "",
                    jObject.get("statusUpload")?.asString,
                    jObject.get("isSynchronize")?.asBoolean ?: false,
                    jObject.get("visitId")?.asLong ?: 0
                )
            } else {
                DocumentationPhotoLeaveDomain(
                    jObject.get("id")?.asLong ?: 0,
                    jObject.get("serverId")?.asLong ?: 0,
                    jObject.get("description")?.asString ?: "",
                    jObject.get("image")?.asString ?: "",
                    jObject.get("timestamp")?.asString ?: "",
                    jObject.get("isDeleted")?.asBoolean ?: false,
                    jObject.get("errorMsg")?.asString ?: "",
                    jObject.get("statusUpload")?.asString,
                    jObject.get("isSynchronize")?.asBoolean ?: false,
                    jObject.get("leaveId")?.asLong ?: 0
                )
            }
        }
}
