// Stand-in for the sales server, for tests and the start command: the request and reply types, the
// multipart reader and the JSON, criteria and paging helpers the server's endpoints share.
package salesserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.URLDecoder

internal val GSON: Gson = GsonBuilder().serializeNulls().create()

/** One part of a multipart/form-data body. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    fun text(): String = String(bytes, Charsets.UTF_8)
}

/** A file the server keeps (an upload or a seeded file), served back with GET at [uri]. */
class StoredFile(
    val uri: String,
    val kind: String,
    val fileName: String?,
    val contentType: String?,
    val bytes: ByteArray,
    val metadata: JsonObject?,
) {
    fun text(): String = String(bytes, Charsets.UTF_8)
    override fun toString() = "StoredFile($kind $uri, $fileName, ${bytes.size} bytes, metadata=$metadata)"
}

/** An incoming request split into path, query values, headers and body. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val body: ByteArray,
) {
    /** The signed-in account, set once the bearer token has been checked. */
    var user: JsonObject? = null

    /** The signed-in account's employee id, 0 before sign-in. */
    val employeeId: Long get() = user?.obj("employee")?.long("id") ?: 0

    fun header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    fun q(name: String): String? = query[name]?.firstOrNull()

    /** The body read as a JSON object; a missing or malformed body is a bad request. */
    fun json(): JsonObject = JsonParser.parseString(String(body, Charsets.UTF_8)).takeIf { it.isJsonObject }
        ?.asJsonObject ?: throw BadRequest("A JSON object body is required")

    /** The parts of a multipart/form-data body, empty for any other body. */
    fun parts(): List<Part> {
        val boundary = header("Content-Type")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("boundary=") }?.substringAfter('=')?.trim('"') ?: return emptyList()
        // ISO-8859-1 maps every byte to one char, so the split keeps binary content intact.
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { chunk ->
            val c = chunk.removePrefix("\r\n")
            val sep = c.indexOf("\r\n\r\n")
            if (sep < 0) return@mapNotNull null
            val head = String(c.substring(0, sep).toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8).split("\r\n")
            val disposition = head.firstOrNull { it.startsWith("content-disposition", ignoreCase = true) }.orEmpty()
            val type = head.firstOrNull { it.startsWith("content-type", ignoreCase = true) }?.substringAfter(':')?.trim()
            Part(
                param(disposition, "name").orEmpty(),
                param(disposition, "filename"),
                type,
                c.substring(sep + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
            )
        }
    }

    /** The part carrying the uploaded file: the first part with a file name, else the part called "file". */
    fun filePart(): Part = parts().let { parts -> parts.firstOrNull { it.fileName != null } ?: parts.firstOrNull { it.name == "file" } }
        ?: throw BadRequest("A multipart file part is required")

    /** The named multipart part read as a JSON object (the metadata of an upload). */
    fun jsonPart(name: String): JsonObject? = parts().firstOrNull { it.name == name }?.let {
        JsonParser.parseString(it.text()).takeIf { el -> el.isJsonObject }?.asJsonObject
    }

    private fun param(header: String, key: String): String? =
        Regex(";\\s*$key=\"([^\"]*)\"").find(header)?.groupValues?.get(1)
}

/** A reply: status, body bytes, content type and extra headers. */
class Reply(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
)

/** Thrown by an endpoint to answer 400 with [message] as the problem detail. */
class BadRequest(message: String) : RuntimeException(message)

/** A JSON reply; keys starting with "_" are the server's own and are left out. */
internal fun jsonReply(el: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()) =
    Reply(status, GSON.toJson(strip(el)).toByteArray(), headers = headers)

/** An RFC 7807 problem reply, with the fields the app's ErrorResponse reads. */
internal fun problem(status: Int, title: String, detail: String?, headers: Map<String, String> = emptyMap()) =
    jsonReply(
        jsonOf(
            "type" to "about:blank", "title" to title, "status" to status,
            "detail" to detail, "message" to "error.http.$status",
        ),
        status, headers,
    )

internal fun parseQuery(raw: String?): Map<String, List<String>> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
            URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }.groupBy({ it.first }, { it.second })

private val CRITERIA = setOf(
    "equals", "notEquals", "in", "notIn", "contains", "specified",
    "greaterThan", "greaterThanOrEqual", "lessThan", "lessThanOrEqual",
)

/**
 * A list reply: [items] filtered by the request's criteria parameters (`field.operator=value`,
 * where the field may also be a server-only "_field"), sorted by `sort`, cut to `page`/`size`
 * (all rows when neither is given), with the matching row count in `x-total-count`.
 */
internal fun listReply(items: List<JsonObject>, req: Req): Reply {
    val rows = sortRows(items.filter { item -> req.query.all { (key, values) -> matches(item, key, values) } }, req.query["sort"].orEmpty())
    val size = req.q("size")?.toIntOrNull()?.coerceAtLeast(1) ?: if (req.q("page") != null) 20 else Int.MAX_VALUE
    val page = req.q("page")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val from = (page.toLong() * size).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    return jsonReply(jsonArray(rows.drop(from).take(size)), headers = mapOf("X-Total-Count" to rows.size.toString()))
}

private fun matches(item: JsonObject, key: String, values: List<String>): Boolean {
    val field = key.substringBeforeLast('.', "")
    val op = key.substringAfterLast('.')
    if (field.isEmpty() || op !in CRITERIA) return true
    val have = scalars(item.get(field) ?: item.get("_$field"))
    val want = if (op == "in" || op == "notIn") values.flatMap { it.split(',') }.filter { it.isNotEmpty() } else values
    return when (op) {
        "specified" -> have.isNotEmpty() == want.firstOrNull().toBoolean()
        "equals", "in" -> have.any { h -> want.any { compareValues(h, it) == 0 } }
        "notEquals", "notIn" -> have.none { h -> want.any { compareValues(h, it) == 0 } }
        "contains" -> have.any { h -> want.all { h.contains(it, ignoreCase = true) } }
        else -> have.any { h ->
            want.all { w ->
                val c = compareValues(h, w)
                when (op) {
                    "greaterThan" -> c > 0
                    "greaterThanOrEqual" -> c >= 0
                    "lessThan" -> c < 0
                    else -> c <= 0
                }
            }
        }
    }
}

/** The comparable values of a field: its value, each element of an array, or the id of an object. */
private fun scalars(el: JsonElement?): List<String> = when {
    el == null || el.isJsonNull -> emptyList()
    el.isJsonArray -> el.asJsonArray.flatMap { scalars(it) }
    el.isJsonObject -> scalars(el.asJsonObject.get("id"))
    else -> listOf(el.asString)
}

/** Numbers compare as numbers; a date compares with the date part of an instant. */
internal fun compareValues(a: String, b: String): Int {
    val x = a.toDoubleOrNull()
    val y = b.toDoubleOrNull()
    if (x != null && y != null) return x.compareTo(y)
    val n = if (a.length != b.length && (a.length == 10 || b.length == 10)) 10 else Int.MAX_VALUE
    return a.take(n).compareTo(b.take(n))
}

/** Sorts by `sort` values such as "id", "asc" (sent as repeated parameters) or "startVisitTime,desc". */
private fun sortRows(rows: List<JsonObject>, sort: List<String>): List<JsonObject> {
    val keys = mutableListOf<Pair<String, Boolean>>()
    sort.flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }.forEach {
        when {
            it.equals("asc", true) || it.equals("desc", true) ->
                keys.lastOrNull()?.let { last -> keys[keys.size - 1] = last.first to it.equals("asc", true) }
            else -> keys += it to true
        }
    }
    if (keys.isEmpty()) return rows
    return rows.sortedWith { a, b ->
        keys.asSequence().map { (field, asc) ->
            val x = scalars(a.get(field)).firstOrNull()
            val y = scalars(b.get(field)).firstOrNull()
            val c = when {
                x == null && y == null -> 0
                x == null -> -1
                y == null -> 1
                else -> compareValues(x, y)
            }
            if (asc) c else -c
        }.firstOrNull { it != 0 } ?: 0
    }
}

/** A deep copy without the server-only keys (those starting with "_"). */
internal fun strip(el: JsonElement): JsonElement = when {
    el.isJsonObject -> JsonObject().also { o ->
        el.asJsonObject.entrySet().filterNot { it.key.startsWith("_") }.forEach { (k, v) -> o.add(k, strip(v)) }
    }
    el.isJsonArray -> JsonArray().also { a -> el.asJsonArray.forEach { a.add(strip(it)) } }
    else -> el
}

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), toJson(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(toJson(it)) } }
    else -> JsonPrimitive(value.toString())
}

internal fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, toJson(v)) } }

internal fun jsonArray(items: Iterable<JsonElement>): JsonArray = JsonArray().also { a -> items.forEach { a.add(it) } }

internal fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(key: String): String? = value(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.long(key: String): Long? = value(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong()
internal fun JsonObject.double(key: String): Double? = value(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
internal fun JsonObject.bool(key: String): Boolean? = value(key)?.takeIf { it.isJsonPrimitive }?.asString?.toBooleanStrictOrNull()
internal fun JsonObject.obj(key: String): JsonObject? = value(key)?.takeIf { it.isJsonObject }?.asJsonObject

/** The array under [key], created empty when missing. */
internal fun JsonObject.arr(key: String): JsonArray =
    value(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }

internal fun JsonObject.objects(key: String): List<JsonObject> = arr(key).filter { it.isJsonObject }.map { it.asJsonObject }
internal fun JsonObject.put(key: String, value: Any?): JsonObject = apply { add(key, toJson(value)) }
