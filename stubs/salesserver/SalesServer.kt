// Stand-in for the sales server, for tests and the start command: an HTTP server on the loopback
// address that answers the app's API from seed.json and keeps what the app uploads.
package salesserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves the sales API on 127.0.0.1:[requestedPort] (0 picks a free port) from the seed file at
 * [seedPath], relative to the working directory unless absolute. [start] returns once it listens;
 * [baseUrl] then names it. Every call but `POST /api/authenticate` needs a bearer token this
 * server issued. The accessors below read and change its state for tests.
 */
class SalesServer @JvmOverloads constructor(
    seedPath: String = DEFAULT_SEED,
    private val requestedPort: Int = 0,
    zone: ZoneId = ZoneId.systemDefault(),
) : AutoCloseable {
    private val newStore = { SalesStore(JsonParser.parseString(File(seedPath).readText()).asJsonObject, zone) }
    @Volatile
    private var store = newStore()
    private val log = mutableListOf<String>()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    /** The port listened on; only valid after [start]. */
    val port: Int get() = http?.address?.port ?: error("The sales server is not started")

    /** Base URL without a trailing slash, e.g. "http://127.0.0.1:41234". */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): SalesServer = apply {
        check(http == null) { "Already started" }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "sales-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { serve(it) }
        server.start()
        http = server
        synchronized(store) { store.baseUrl = baseUrl }
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
        pool = null
    }

    override fun close() = stop()

    private fun serve(exchange: HttpExchange) {
        try {
            val req = Req(
                exchange.requestMethod.uppercase(), exchange.requestURI.path, parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders, exchange.requestBody.readBytes(),
            )
            val reply = try {
                synchronized(store) { store.handle(req) }
            } catch (e: Exception) {
                problem(500, "Internal Server Error", e.toString())
            }
            synchronized(log) { log += "${req.method} ${exchange.requestURI} -> ${reply.status}" }
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            if (reply.body.isNotEmpty()) exchange.responseHeaders.add("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
        } finally {
            exchange.close()
        }
    }

    private fun <T> locked(block: SalesStore.() -> T): T = synchronized(store) { store.block() }

    /** Version code below which android clients get the version error (HTTP 400, error.clientversion). */
    var minClientVersion: Int
        get() = locked { minClientVersion }
        set(value) = locked { this.minClientVersion = value }

    /** Lifetime of the tokens issued from now on. */
    var tokenValiditySeconds: Long
        get() = locked { tokenValiditySeconds }
        set(value) = locked { this.tokenValiditySeconds = value }

    /** The server's "today", from which the seed's relative dates were resolved. */
    val today: LocalDate get() = locked { today() }

    /** A valid token for [login] (as "Bearer" would carry it, without the prefix). */
    fun token(login: String): String = locked { issueToken(user(login) ?: error("No user $login")) }

    /** Puts everything back as the seed has it (and forgets the requests); tokens issued stay valid. */
    fun reset() {
        val fresh = newStore()
        synchronized(store) { fresh.baseUrl = store.baseUrl; store = fresh }
        synchronized(log) { log.clear() }
    }

    /** Every request answered so far, as "METHOD /path?query -> status". */
    fun requests(): List<String> = synchronized(log) { log.toList() }

    /** Bodies of the visit uploads (BodyUpload JSON), oldest first. */
    fun uploadedVisits(): List<JsonObject> = locked { uploadedVisits.map { it.deepCopy() } }

    /** Bodies of the leave plan uploads (BodyLeaveUpload JSON), oldest first. */
    fun uploadedLeavePlans(): List<JsonObject> = locked { uploadedLeavePlans.map { it.deepCopy() } }

    /**
     * Kept files by the path they are served at. Kinds: profile-image, customer-image, noo-image,
     * documentation, customerSignature, survey-image, leave-document, leave-signature,
     * mobile-database, supporting-file; [StoredFile.metadata] holds the upload's metadata part.
     */
    fun files(): Map<String, StoredFile> = locked { LinkedHashMap(files) }

    fun files(kind: String): List<StoredFile> = locked { files.values.filter { it.kind == kind } }

    /** The visit list as GET /api/android/visit-list sends it (dates as yyyy-MM-dd, inclusive). */
    fun visitList(employeeId: Long, from: LocalDate, to: LocalDate = from): List<JsonObject> =
        locked { visitRows(employeeId, from.toString(), to.toString()).map { strip(it).asJsonObject } }

    /** One call plan as the visit list sends it, or null when there is none. */
    fun callPlan(id: Long): JsonObject? =
        locked { callPlans.firstOrNull { it.long("id") == id }?.let { strip(visitJson(it)).asJsonObject } }

    /** Removes a call plan, so later uploads naming it get the "call plan deleted" error. */
    fun deleteCallPlan(id: Long): Boolean = locked { callPlans.removeIf { it.long("id") == id } }

    /** Adds a copy of call plan [id] dated [date] under a new id, which it returns. */
    fun copyCallPlan(id: Long, date: LocalDate): Long = locked {
        val copy = callPlans.first { it.long("id") == id }.deepCopy().put("id", nextId()).put("visitDate", date.toString())
        callPlans += copy
        copy.long("id")!!
    }

    /** Leave plans of an employee as GET /api/android/leave-plans sends them. */
    fun leavePlans(employeeId: Long): List<JsonObject> =
        locked { leavePlans.filter { it.long("_employeeId") == employeeId }.map { strip(leavePlanJson(it)).asJsonObject } }

    fun leavePlan(id: Long): JsonObject? =
        locked { leavePlans.firstOrNull { it.long("id") == id }?.let { strip(leavePlanJson(it)).asJsonObject } }

    /** Removes a leave plan, so later uploads naming it get the "leave plan deleted" error. */
    fun deleteLeavePlan(id: Long): Boolean = locked { leavePlans.removeIf { it.long("id") == id } }

    /** Absent days of the employee that still need a reason. */
    fun absentDates(employeeId: Long): List<String> = locked { absentDates(employeeId) }

    /** Removes every survey, so no visit is asked for one. */
    fun clearSurveys() = locked { surveys.clear() }

    /** Removes every seeded absent day, so no employee is asked for absence reasons. */
    fun clearAbsentDates() = locked { absentDates.clear() }

    /** Adds an absent day of the employee that needs a reason. */
    fun addAbsentDate(employeeId: Long, date: LocalDate) = locked {
        absentDates += jsonOf("employeeId" to employeeId, "date" to date.toString())
        Unit
    }

    /** Adds a scheduled leave plan of leave [leaveId], not yet started unless [status] says else; returns its id. */
    fun addLeavePlan(employeeId: Long, date: LocalDate, leaveId: Long, sequence: Int, status: String = "NOT_DONE"): Long = locked {
        val id = nextId()
        leavePlans += jsonOf(
            "id" to id, "_employeeId" to employeeId, "leaveDate" to date.toString(), "_leaveId" to leaveId,
            "type" to "SCHEDULED", "status" to status, "sequence" to sequence,
        )
        id
    }

    /** Replaces the divisions of the employee of [login], each as GET /api/account sends it. */
    fun setDivisions(login: String, divisions: JsonArray) = locked {
        user(login)!!["employee"].asJsonObject.add("divisions", divisions.deepCopy())
    }

    /** Sets fields of call plan [id] (e.g. "status" to "VISITED"); dates may be written as in the seed ("@todayT09:00"). */
    fun updateCallPlan(id: Long, vararg fields: Pair<String, Any?>) = locked { updateCallPlan(id, fields.toMap()) }

    /** Adds a holiday from [start] to [end], both inclusive, written as in the seed ("@today", "@today+1"). */
    fun addHoliday(name: String, start: String, end: String = start) = locked { addHoliday(name, start, end) }

    /** Adds an active broadcast shown from [start] to [end], instants written as in the seed ("@today-1T00:00"). */
    fun addBroadcast(name: String, description: String, start: String, end: String) =
        locked { addBroadcast(name, description, start, end) }

    /** Removes every dashboard record, so the dashboard search finds none. */
    fun clearDashboards() = locked { dashboards.clear() }

    /** Sets the salesman geofence: its radius and whether leaving it blocks a check-in. */
    fun setGeofence(radiusInMeters: Int, active: Boolean) = locked {
        geofences.forEach { it.put("radiusInMeters", radiusInMeters).put("active", active) }
    }

    /** Whether the salesman [login] must take a customer signature and an activity photo before check-out. */
    fun setDocumentationRequired(login: String, signature: Boolean, photo: Boolean) = locked {
        user(login)!!.obj("employee")!!.put("requestCustomerSignature", signature).put("captureActivityPhoto", photo)
        Unit
    }

    /** Gives the customer [code] an image; one with a [label] is the attachment of that name. */
    fun addCustomerImage(code: String, label: String?) = locked {
        val imageCode = "IMG-${nextId()}"
        customerByCode(code)!!.let { it.put("images", it.objects("images") + jsonOf(
            "code" to imageCode, "uri" to "/api/android/customers/$code/images/$imageCode", "seq" to 0, "label" to label,
        )) }
        Unit
    }

    /** Adds the location [locationCode] to the customer [code]'s locations. */
    fun addCustomerLocation(code: String, locationCode: String) = locked {
        customerByCode(code)!!.let { it.put("_locationCodes", it.arr("_locationCodes").map { c -> c.asString } + locationCode) }
        Unit
    }

    /** Takes the position (latitude and longitude) off the location [code]. */
    fun clearLocationPosition(code: String) = locked {
        locations.first { it.str("code") == code }.put("latitude", null).put("longitude", null)
        Unit
    }

    /** The account as GET /api/account sends it. */
    fun account(login: String): JsonObject? = locked { user(login)?.let { strip(accountJson(it)).asJsonObject } }

    /** The stored password of [login] (changed by POST /api/account/change-password). */
    fun password(login: String): String? = locked { user(login)?.str("_password") }

    /** Adds or replaces an application setting by name. */
    fun setApplicationSetting(name: String, active: Boolean, content: String?) = locked {
        val setting = applicationSettings.firstOrNull { it.str("name") == name }
            ?: jsonOf("id" to (applicationSettings.maxOfOrNull { it.long("id") ?: 0 } ?: 0) + 1, "name" to name)
                .also { applicationSettings += it }
        setting.put("active", active).put("content", content)
        Unit
    }

    companion object {
        /** Seed path used when none is given, relative to the working directory (the project root). */
        const val DEFAULT_SEED = "stubs/salesserver/seed.json"

        /** Runs the server on its own: `SalesServer [port, default 8080] [seed path]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SalesServer(args.getOrNull(1) ?: DEFAULT_SEED, args.getOrNull(0)?.toInt() ?: 8080).start()
            println("Sales server stand-in listening at ${server.baseUrl} (login salesman / salesman123)")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
