// Stand-in for the sales server, for tests and the start command: the seed data, what the app
// uploads, and the endpoints that read and change them. Callers hold the store's lock.
package salesserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.gson.io.GsonDeserializer
import io.jsonwebtoken.gson.io.GsonSerializer
import io.jsonwebtoken.security.Keys
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class SalesStore(rawSeed: JsonObject, private val zone: ZoneId) {
    private val seed = resolveDates(rawSeed).asJsonObject

    /** Base URL the server answers on, put into seeded links that name `${baseUrl}`. */
    var baseUrl = ""

    /** Requests whose `X-Client-Version-Code` is an android code below this get the version error. */
    var minClientVersion: Int = seed.long("minClientVersion")?.toInt() ?: 250

    /** Lifetime of the tokens issued by /api/authenticate. */
    var tokenValiditySeconds: Long = seed.long("tokenValiditySeconds") ?: 86_400

    private val key = Keys.hmacShaKeyFor(seed.str("jwtSecret")!!.toByteArray())
    private val plainGson = Gson()

    val users = seed.objects("users")
    private val channels = seed.objects("channels")
    private val customerCategories = seed.objects("customerCategories")
    val locations = seed.objects("locations").toMutableList()
    private val customers = seed.objects("customers").toMutableList()
    val callPlans = seed.objects("callPlans").toMutableList()
    private val products = seed.objects("products")
    val surveys = seed.objects("surveys").toMutableList()
    private val leaves = seed.objects("leaves")
    val leavePlans = seed.objects("leavePlans").toMutableList()
    val holidays = seed.objects("holidays").toMutableList()
    val applicationSettings = seed.objects("applicationSettings").toMutableList()
    private val documentationRules = seed.objects("documentationRules")
    private val nooValidations = seed.objects("nooValidations")
    private val nooAttachments = seed.objects("nooAttachments")
    val geofences = seed.objects("geofences")
    val broadcasts = seed.objects("broadcasts").toMutableList()
    private val absentReasons = seed.objects("absentReasons")
    val absentDates = seed.objects("absentDates").toMutableList()
    private val supportingFiles = seed.objects("supportingFiles")
    val dashboards = seed.objects("dashboards").toMutableList()

    /** Every kept file by the path it is served at. */
    val files = LinkedHashMap<String, StoredFile>()

    /** Bodies of POST /api/android/visit-list, in arrival order. */
    val uploadedVisits = mutableListOf<JsonObject>()

    /** Bodies of POST /api/android/leave-plans, in arrival order. */
    val uploadedLeavePlans = mutableListOf<JsonObject>()

    /** Replies to visit uploads by uuid, so a repeated upload is answered without applying it twice. */
    private val visitRepliesByUuid = HashMap<String, JsonObject>()
    private var lastId = 10_000L

    init {
        supportingFiles.forEach {
            val uri = "/api/salesman-supporting-files/${it.long("id")}/file"
            files[uri] = StoredFile(uri, "supporting-file", it.str("fileName"), "text/plain", it.str("_content").orEmpty().toByteArray(), null)
        }
    }

    private class Route(val method: String, val regex: Regex, val handler: (Req, List<String>) -> Reply)

    private fun route(method: String, path: String, handler: (Req, List<String>) -> Reply) =
        Route(method, Regex(path.replace(".", "\\.").replace("{}", "([^/:]+)")), handler)

    private val routes = listOf(
        route("POST", "/api/authenticate") { r, _ -> authenticate(r) },
        route("GET", "/api/account") { r, _ -> jsonReply(accountJson(r.user!!)) },
        route("POST", "/api/account") { r, _ -> changeProfile(r) },
        route("POST", "/api/account/change-password") { r, _ -> changePassword(r) },
        route("GET", "/api/employees/{}/territory-branches") { r, p ->
            listReply(users.firstOrNull { employeeIdOf(it) == p[0].toLongOrNull() }?.objects("_branches").orEmpty(), r)
        },
        route("POST", "/api/employees/{}/image") { r, _ -> keepFile(r, "profile-image", r.path); Reply(200) },
        route("DELETE", "/api/employees/{}/image") { r, _ -> deleteFile(r.path) },
        route("GET", "/api/android/visit-list") { r, _ -> visitList(r) },
        route("POST", "/api/android/visit-list") { r, _ -> uploadVisit(r) },
        route("GET", "/api/android/customers") { r, _ -> customerList(r) },
        route("GET", "/api/products") { r, _ -> listReply(products, r) },
        route("GET", "/api/products/recommendation") { r, _ -> recommendation(r) },
        route("GET", "/api/locations") { r, _ -> listReply(locations, r) },
        route("GET", "/api/holidays") { r, _ -> listReply(holidays, r) },
        route("GET", "/api/android/leave-plans") { r, _ -> leavePlanList(r) },
        route("POST", "/api/android/leave-plans") { r, _ -> uploadLeavePlan(r) },
        route("POST", "/api/android/leave-plans/{}/document") { r, p -> leaveFile(r, p[0], "document", true) },
        route("DELETE", "/api/android/leave-plans/{}/document") { r, p -> leaveFile(r, p[0], "document", false) },
        route("POST", "/api/android/leave-plans/{}/signature") { r, p -> leaveFile(r, p[0], "signature", true) },
        route("DELETE", "/api/android/leave-plans/{}/signature") { r, p -> leaveFile(r, p[0], "signature", false) },
        route("GET", "/api/employee-absents:needReasons") { r, _ -> absentDatesNeedingReasons(r) },
        route("GET", "/api/employee-absent-reasons") { r, _ -> listReply(absentReasons, r) },
        route("GET", "/api/application-settings") { r, _ -> listReply(applicationSettings, r) },
        route("GET", "/api/documentation-rules") { r, _ -> listReply(documentationRules, r) },
        route("GET", "/api/noo-attachments") { r, _ -> listReply(nooAttachments, r) },
        route("GET", "/api/noo-validations") { r, _ -> listReply(nooValidations, r) },
        route("GET", "/api/preseller-geofences") { r, _ -> listReply(geofences, r) },
        route("GET", "/api/salesman-supporting-files") { r, _ -> listReply(supportingFiles, r) },
        route("GET", "/api/surveys") { r, _ -> listReply(surveys.map { it.deepCopy().put("questions", JsonArray()) }, r) },
        route("GET", "/api/surveys/{}:withQuestions") { _, p ->
            surveys.firstOrNull { it.long("id") == p[0].toLongOrNull() }?.let { jsonReply(it) } ?: problem(404, "Not Found", "No survey ${p[0]}")
        },
        route("GET", "/api/survey-responses") { r, _ -> listReply(surveyResponseRows(), r) },
        route("GET", "/api/call-plan-check-inout-histories") { r, _ -> listReply(historyRows(), r) },
        route("GET", "/api/android/dashboard") { r, _ -> dashboard(r) },
        route("GET", "/api/_search/dashboards") { r, _ -> searchDashboards(r) },
        route("POST", "/api/mobile-databases") { r, _ -> uploadDatabase(r) },
        route("POST", "/api/android/customers/{}/images/{}") { r, p -> uploadCustomerImage(r, p[0], p[1]) },
        route("POST", "/api/android/noo-customers/{}/images/{}") { r, p -> uploadCustomerImage(r, p[0], p[1]) },
        route("DELETE", "/api/android/customers/{}/images/{}") { _, p -> deleteCustomerImage(p[0], p[1]) },
        route("DELETE", "/api/android/noo-customers/{}/images/{}") { _, p -> deleteCustomerImage(p[0], p[1]) },
        route("PATCH", "/api/android/customers/{}/images/{}") { r, p -> updateImageSequence(r, p[0], p[1]) },
        route("POST", "/api/android/call-plan-documentations") { r, _ -> uploadVisitDocument(r, "documentation") },
        route("DELETE", "/api/android/call-plan-documentations/{}") { _, p -> deleteVisitDocument(p[0], "documentation") },
        route("POST", "/api/android/customer-signatures") { r, _ -> uploadVisitDocument(r, "customerSignature") },
        route("DELETE", "/api/android/customer-signatures/{}") { _, p -> deleteVisitDocument(p[0], "customerSignature") },
        route("POST", "/api/android/customers/{}/survey-response-files") { r, p -> uploadSurveyFile(r, p[0]) },
        route("DELETE", "/api/android/customers/{}/survey-response-files/{}") { _, p -> deleteSurveyFile(p[1]) },
        route("GET", "/api/broadcasts") { r, _ -> listReply(broadcasts, r) },
        route("GET", "/api/channels") { r, _ -> listReply(channels, r) },
        route("GET", "/api/customer-categories") { r, _ -> listReply(customerCategories, r) },
        route("GET", "/api/leaves") { r, _ -> listReply(leaves, r) },
    )

    /** Answers one request: version check, then sign-in check, then kept files, then the endpoints. */
    fun handle(req: Req): Reply {
        if (req.path.startsWith("/metabase/embed/dashboard/")) return metabaseEmbed(req.path.substringAfterLast('/'))
        versionError(req)?.let { return it }
        val candidates = routes.mapNotNull { r -> r.regex.matchEntire(req.path)?.let { r to it.groupValues.drop(1) } }
        val found = candidates.firstOrNull { it.first.method == req.method }
        if (found?.first?.regex?.pattern != "/api/authenticate") {
            req.user = signedInUser(req)
                ?: return problem(401, "Unauthorized", "Full authentication is required to access this resource")
        }
        if (req.method == "GET") files[req.path]?.let { return Reply(200, it.bytes, it.contentType ?: "application/octet-stream") }
        if (found == null) {
            return if (candidates.isEmpty() || req.method == "GET") problem(404, "Not Found", "Nothing at ${req.method} ${req.path}")
            else problem(405, "Method Not Allowed", "${req.method} is not supported on ${req.path}")
        }
        return try {
            found.first.handler(req, found.second)
        } catch (e: BadRequest) {
            problem(400, "Bad Request", e.message)
        } catch (e: JsonParseException) {
            problem(400, "Bad Request", "Malformed JSON: ${e.message}")
        } catch (e: IllegalStateException) {
            problem(400, "Bad Request", e.message)
        } catch (e: UnsupportedOperationException) {
            problem(400, "Bad Request", e.message)
        } catch (e: IllegalArgumentException) {
            problem(400, "Bad Request", e.message)
        }
    }

    // ---- version and session ----

    private fun versionError(req: Req): Reply? {
        val header = req.header("X-Client-Version-Code") ?: return null
        val code = header.substringBefore('-').trim().toIntOrNull() ?: return null
        if (!header.substringAfter('-', "").trim().equals("android", true) || code >= minClientVersion) return null
        return problem(
            400, "Bad Request", "Client version $code is no longer supported",
            mapOf(
                "X-presellerApp-error" to "error.clientversion",
                "X-presellerApp-minClientVersion" to "$minClientVersion-android;$minClientVersion-ios",
            ),
        )
    }

    private fun authenticate(req: Req): Reply {
        val body = if (req.body.isEmpty()) throw BadRequest("Credentials are required") else req.json()
        val login = body.str("username").orEmpty().trim().lowercase()
        val user = users.firstOrNull { it.str("login") == login }
        if (user == null || user.str("_password") != body.str("password")) return problem(401, "Unauthorized", "Bad credentials")
        if (user.bool("activated") == false || user.obj("employee")?.bool("active") == false) {
            return problem(401, "Unauthorized", "user not active")
        }
        val token = issueToken(user, tokenValiditySeconds)
        return jsonReply(
            jsonOf("id_token" to token, "refresh_token" to issueToken(user, tokenValiditySeconds * 30)),
            headers = mapOf("Authorization" to "Bearer $token"),
        )
    }

    /** An HS256 token for [user] with the claims the app reads: sub, empId, empName, empPosName, exp. */
    fun issueToken(user: JsonObject, validitySeconds: Long = tokenValiditySeconds): String {
        val employee = user.obj("employee")
        val now = System.currentTimeMillis()
        return Jwts.builder()
            .serializeToJsonWith(GsonSerializer<Map<String, *>>(plainGson))
            .setSubject(user.str("login"))
            .claim("auth", "ROLE_USER")
            .claim("empId", employee?.long("id")?.toString())
            .claim("empName", employee?.str("name") ?: user.str("name"))
            .claim("empPosName", employee?.obj("position")?.str("name"))
            .setIssuedAt(Date(now))
            .setExpiration(Date(now + validitySeconds * 1000))
            .signWith(key, SignatureAlgorithm.HS256)
            .compact()
    }

    private fun signedInUser(req: Req): JsonObject? {
        val token = req.header("Authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
            ?: return null
        val subject = try {
            Jwts.parserBuilder().setSigningKey(key).deserializeJsonWith(GsonDeserializer<Map<String, *>>(plainGson))
                .build().parseClaimsJws(token).body.subject
        } catch (e: RuntimeException) {
            // Malformed, forged or expired tokens all leave the caller signed out.
            return null
        }
        return users.firstOrNull { it.str("login") == subject }
    }

    fun user(login: String): JsonObject? = users.firstOrNull { it.str("login") == login }

    private fun employeeIdOf(user: JsonObject): Long? = user.obj("employee")?.long("id")

    fun accountJson(user: JsonObject): JsonObject =
        user.deepCopy().put("imageUrl", "/api/employees/${employeeIdOf(user)}/image")

    private fun changeProfile(req: Req): Reply {
        val body = req.json()
        val user = req.user!!
        if (body.str("login") != null && body.str("login") != user.str("login")) throw BadRequest("Login cannot be changed")
        listOf("name", "phone", "email", "address").forEach { user.put(it, body.value(it)) }
        return Reply(200)
    }

    private fun changePassword(req: Req): Reply {
        val body = req.json()
        val user = req.user!!
        if (body.str("currentPassword") != user.str("_password")) return problem(400, "Incorrect password", "Incorrect password")
        val next = body.str("newPassword").orEmpty()
        if (next.length !in 4..100) return problem(400, "Incorrect password", "The new password must have 4 to 100 characters")
        user.put("_password", next)
        return Reply(200)
    }

    // ---- visits, customers and locations ----

    fun customerByCode(code: String?) = customers.firstOrNull { it.str("code") == code }
    private fun locationByCode(code: String?) = locations.firstOrNull { it.str("code") == code }

    fun customerJson(c: JsonObject): JsonObject = c.deepCopy().apply {
        put("channel", channels.firstOrNull { it.long("id") == c.long("_channelId") })
        put("category", customerCategories.firstOrNull { it.long("id") == c.long("_categoryId") })
        put("locations", c.arr("_locationCodes").mapNotNull { locationByCode(it.asString) })
        if (str("phone") == null) put("phone", "")
    }

    /** A call plan as the visit list sends it, with its customer and location filled in. */
    fun visitJson(cp: JsonObject): JsonObject = cp.deepCopy().apply {
        put("customer", customerByCode(cp.str("_customerCode"))?.let { customerJson(it) })
        put("location", locationByCode(cp.str("_locationCode")))
    }

    fun visitRows(employeeId: Long, from: String, to: String): List<JsonObject> =
        callPlans.filter {
            it.long("_employeeId") == employeeId && it.str("visitDate").orEmpty().let { d -> d >= from && d <= to }
        }.sortedWith(compareBy({ it.str("visitDate") }, { it.long("sequence") ?: Long.MAX_VALUE })).map { visitJson(it) }

    private fun visitList(req: Req): Reply = listReply(
        visitRows(req.q("employeeId")?.toLongOrNull() ?: req.employeeId, req.q("visitDateFrom") ?: "0000", req.q("visitDateTo") ?: "9999"),
        req,
    )

    private fun customerList(req: Req): Reply {
        val employeeId = req.q("employeeId")?.toLongOrNull() ?: req.employeeId
        val active = req.q("active")?.toBooleanStrictOrNull()
        return listReply(
            customers.filter { c ->
                c.arr("_employeeId").any { it.asLong == employeeId } && (active == null || (c.bool("active") ?: true) == active)
            }.map { customerJson(it) },
            req,
        )
    }

    private fun uploadVisit(req: Req): Reply {
        val body = req.json()
        val uuid = body.str("uuid").orEmpty()
        if (uuid.isNotEmpty()) visitRepliesByUuid[uuid]?.let { return jsonReply(it) }
        val plan = body.obj("callPlan")
        val existing = plan?.long("id")?.let { id -> callPlans.firstOrNull { it.long("id") == id } ?: return notExists("callPlan", id) }
            // NOO and extra calls come without an id: a later upload of the same one updates it.
            ?: plan?.let { p -> callPlans.firstOrNull { it.long("_employeeId") == req.employeeId && it.str("_customerCode") == p.str("customerCode") &&
                it.str("visitDate") == p.str("visitDate") && it.str("type") == p.str("type") } }
        uploadedVisits += body.deepCopy()
        body.obj("customer")?.let { saveCustomer(it, req.employeeId) }
        body.objects("locations").forEach { saveLocation(it, req.employeeId) }
        val reply = plan?.let { visitJson(savePlan(it, existing, req.employeeId)) } ?: JsonObject()
        if (uuid.isNotEmpty()) visitRepliesByUuid[uuid] = reply
        return jsonReply(reply)
    }

    /** Adds or updates a location by code; coordinates of a locked location stay as they are. */
    private fun saveLocation(upload: JsonObject, employeeId: Long): String {
        val code = upload.str("code") ?: throw BadRequest("A location needs a code")
        val location = locationByCode(code) ?: jsonOf(
            "id" to nextId(), "code" to code, "lonLatLocked" to false, "radiusToleranceInMeters" to 100, "_employeeId" to listOf<Long>(),
        ).also { locations += it }
        upload.str("name")?.let { location.put("name", it) }
        upload.str("address")?.let { location.put("address", it) }
        if (location.bool("lonLatLocked") != true) {
            upload.double("lat")?.let { location.put("latitude", it) }
            upload.double("lon")?.let { location.put("longitude", it) }
        }
        upload.obj("area")?.let { location.put("area", it) }
        if (location.arr("_employeeId").none { it.asLong == employeeId }) location.arr("_employeeId").add(employeeId)
        return code
    }

    private fun saveCustomer(upload: JsonObject, employeeId: Long) {
        val code = upload.str("code") ?: throw BadRequest("A customer needs a code")
        val customer = customerByCode(code) ?: jsonOf(
            "id" to nextId(), "code" to code, "active" to true, "mandatory" to false, "orderLimit" to null,
            "lastVisitTime" to null, "images" to listOf<Any>(), "_employeeId" to listOf<Long>(), "_locationCodes" to listOf<String>(),
        ).also { customers += it }
        listOf("name", "phone", "email", "pic", "isDoctor").forEach { customer.put(it, upload.value(it)) }
        customer.put("_channelId", upload.value("channelId"))
        customer.put("_categoryId", upload.value("categoryId"))
        val codes = upload.objects("locations").map { saveLocation(it, employeeId) }
        if (codes.isNotEmpty()) customer.put("_locationCodes", codes)
        upload.obj("imageSequences")?.entrySet()?.forEach { (imageCode, seq) ->
            customer.objects("images").filter { it.str("code") == imageCode }.forEach { it.add("seq", seq) }
        }
        if (customer.arr("_employeeId").none { it.asLong == employeeId }) customer.arr("_employeeId").add(employeeId)
    }

    /** Applies an uploaded call plan to [existing], or adds it as a new one (NOO and extra calls). */
    private fun savePlan(upload: JsonObject, existing: JsonObject?, employeeId: Long): JsonObject {
        val customer = customerByCode(upload.str("customerCode")) ?: throw BadRequest("Unknown customer ${upload.str("customerCode")}")
        val plan = existing ?: jsonOf(
            "id" to nextId(), "_employeeId" to employeeId, "visitDate" to (upload.str("visitDate") ?: today().toString()),
            "customerSignature" to null, "documentation" to null, "surveyResponses" to listOf<Any>(), "_histories" to listOf<Any>(),
        ).also { p ->
            p.put("sequence", callPlans.count { it.long("_employeeId") == employeeId && it.str("visitDate") == p.str("visitDate") } + 1)
            callPlans += p
        }
        plan.put("_customerCode", customer.str("code"))
        plan.put("_locationCode", upload.obj("location")?.let { saveLocation(it, employeeId) } ?: plan.str("_locationCode")
            ?: customer.arr("_locationCodes").firstOrNull()?.asString)
        listOf("status", "type", "visitDate").forEach { k -> upload.str(k)?.let { plan.put(k, it) } }
        listOf("startVisitTime", "endVisitTime", "visitResume", "customerDiscussion").forEach { plan.put(it, upload.value(it)) }
        plan.put("productsOffered", upload.arr("productsOffered").mapNotNull { productIdOf(it) }.distinct().mapNotNull { id ->
            products.firstOrNull { it.long("id") == id }?.let { jsonOf("id" to id, "name" to it.str("name")) }
        })
        saveHistories(plan, upload.objects("callPlanCheckInOutHistories"))
        plan.objects("_histories").lastOrNull()?.let { plan.put("okCheckInRadius", withinRadius(it)) }
        upload.objects("surveyResponses").forEach { saveSurveyAnswers(plan, it) }
        if (plan.str("status") == "VISITED") customer.put("lastVisitTime", plan.value("endVisitTime") ?: plan.value("startVisitTime"))
        return plan
    }

    private fun productIdOf(el: JsonElement): Long? = when {
        el.isJsonPrimitive -> el.asString.toLongOrNull()
        el.isJsonObject -> el.asJsonObject.let { it.long("productId") ?: it.long("id") ?: it.obj("product")?.long("id") }
        else -> null
    }

    private fun saveHistories(plan: JsonObject, uploads: List<JsonObject>) {
        uploads.forEach { h ->
            val kept = plan.objects("_histories").firstOrNull { it.str("startVisitTime") == h.str("startVisitTime") }
                ?: jsonOf("id" to nextId()).also { plan.arr("_histories").add(it) }
            listOf(
                "startVisitTime", "endVisitTime", "customerLatitude", "customerLongitude",
                "checkInLatitude", "checkInLongitude", "radiusToleranceInMeters",
            ).forEach { kept.put(it, h.value(it)) }
        }
    }

    /** Whether a check-in lies within the tolerance radius of the customer's coordinates. */
    private fun withinRadius(h: JsonObject): Boolean? {
        val lat1 = h.double("checkInLatitude") ?: return null
        val lon1 = h.double("checkInLongitude") ?: return null
        val lat2 = h.double("customerLatitude") ?: return null
        val lon2 = h.double("customerLongitude") ?: return null
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a)) <= (h.double("radiusToleranceInMeters") ?: 100.0)
    }

    private fun historyRows(): List<JsonObject> = callPlans.flatMap { plan ->
        val employee = users.firstOrNull { employeeIdOf(it) == plan.long("_employeeId") }?.obj("employee")
        plan.objects("_histories").map { h ->
            h.deepCopy().put("okCheckInRadius", withinRadius(h))
                .put("callPlan", jsonOf("id" to plan.long("id"), "employee" to employee))
                .put("_customerCode", plan.str("_customerCode"))
                .put("_callPlanVisitDate", plan.str("visitDate"))
        }
    }

    private fun recommendation(req: Req): Reply {
        val productId = req.q("productId")?.toLongOrNull() ?: throw BadRequest("productId is required")
        val code = customers.firstOrNull { it.long("id") == req.q("customerId")?.toLongOrNull() }?.str("code")
            ?: return problem(404, "Not Found", "No customer ${req.q("customerId")}")
        val times = callPlans.count { p -> p.str("_customerCode") == code && p.objects("productsOffered").any { it.long("id") == productId } }
        return jsonReply(jsonOf("quantity" to times))
    }

    private fun dashboard(req: Req): Reply {
        val employeeId = req.q("employeeId")?.toLongOrNull() ?: req.employeeId
        val from = req.q("from").orEmpty().take(10)
        val to = req.q("to")?.take(10) ?: "9999"
        val plans = callPlans.filter { it.long("_employeeId") == employeeId && it.str("visitDate").orEmpty().let { d -> d >= from && d <= to } }
        val visited = plans.filter { it.str("status") == "VISITED" }
        return jsonReply(
            jsonOf(
                "callPlanSummary" to jsonOf(
                    "extraCall" to plans.count { it.str("type") == "EXTRA_CALL" }, "totalAmount" to 0,
                    "scheduled" to plans.count { it.str("type") == "SCHEDULED" }, "noo" to plans.count { it.str("type") == "NOO" },
                ),
                "callPlanStatus" to jsonOf(
                    "visited" to jsonOf("withSalesOrder" to 0, "withoutSalesOrder" to visited.size),
                    "unvisited" to plans.count { it.str("status") == "UNVISITED" },
                ),
                "topProducts" to visited.flatMap { it.objects("productsOffered") }.groupingBy { it.str("name") }.eachCount()
                    .entries.sortedByDescending { it.value }.take(5).map { jsonOf("quantity" to it.value, "name" to it.key, "unitName" to null) },
                "topCustomers" to visited.mapNotNull { customerByCode(it.str("_customerCode"))?.str("name") }.distinct().take(5)
                    .map { jsonOf("totalAmount" to 0, "name" to it) },
            ),
        )
    }

    // ---- surveys ----

    private fun question(id: Long): Pair<JsonObject, JsonObject>? =
        surveys.firstNotNullOfOrNull { s -> s.objects("questions").firstOrNull { it.long("id") == id }?.let { s to it } }

    private fun questionRef(survey: JsonObject, question: JsonObject) =
        jsonOf("id" to question.long("id"), "type" to question.str("type"), "survey" to jsonOf("id" to survey.long("id")))

    private fun checksum(survey: JsonObject): String =
        MessageDigest.getInstance("SHA-256").digest(survey.arr("questions").toString().toByteArray())
            .joinToString("") { "%02x".format(it) }.take(16)

    /** The kept answers of one question in a call plan, created empty when missing. */
    private fun responseOf(plan: JsonObject, questionId: Long, title: String?): JsonObject {
        val (survey, question) = question(questionId) ?: throw BadRequest("Unknown survey question $questionId")
        return plan.objects("surveyResponses").firstOrNull { it.obj("question")?.long("id") == questionId }
            ?: jsonOf(
                "questionTitle" to (title ?: question.str("title")), "question" to questionRef(survey, question),
                "answers" to listOf<Any>(), "fileUris" to listOf<Any>(), "answeredAt" to now(), "surveyChecksum" to checksum(survey),
            ).also { plan.arr("surveyResponses").add(it) }
    }

    private fun saveSurveyAnswers(plan: JsonObject, upload: JsonObject) {
        val questionId = upload.obj("question")?.long("id") ?: upload.long("questionId") ?: throw BadRequest("A survey response needs its question")
        val response = responseOf(plan, questionId, upload.str("questionTitle"))
        val options = question(questionId)!!.second.objects("options")
        response.put("answers", upload.objects("answers").map { a ->
            val option = a.obj("answerOpted")?.long("id")?.let { id -> options.firstOrNull { it.long("id") == id } ?: throw BadRequest("Unknown option $id") }
            jsonOf("answerTitle" to (a.str("answerTitle") ?: option?.str("title")).orEmpty(), "answerOpted" to option, "_id" to nextId())
        })
        upload.str("questionTitle")?.let { response.put("questionTitle", it) }
        response.put("answeredAt", now())
    }

    private fun surveyResponseRows(): List<JsonObject> = callPlans.flatMap { plan ->
        plan.objects("surveyResponses").flatMap { r ->
            val common = jsonOf(
                "question" to r.obj("question"), "questionTitle" to r.str("questionTitle"), "answeredAt" to r.str("answeredAt"),
                "surveyChecksum" to r.str("surveyChecksum"), "_callPlanId" to plan.long("id"), "_surveyId" to r.obj("question")?.obj("survey")?.long("id"),
            )
            r.objects("answers").map { a ->
                common.deepCopy().put("id", a.long("_id")).put("answerTitle", a.str("answerTitle")).put("answerOpted", a.obj("answerOpted")).put("fileCode", null)
            } + r.objects("fileUris").map { f ->
                common.deepCopy().put("id", f.long("surveyResponseId")).put("answerTitle", "").put("answerOpted", null).put("fileCode", f.str("uri"))
            }
        }
    }

    private fun uploadSurveyFile(req: Req, customerCode: String): Reply {
        val meta = req.jsonPart("metadata") ?: throw BadRequest("The metadata part is required")
        val plan = meta.long("callId")?.let { id -> callPlans.firstOrNull { it.long("id") == id } ?: return notExists("callPlan", id) }
            ?: callPlans.lastOrNull {
                it.str("_customerCode") == customerCode && it.str("visitDate") == meta.str("visitDate")?.take(10) &&
                    it.long("_employeeId") == (meta.long("employeeId")?.takeIf { e -> e != 0L } ?: req.employeeId)
            }
        val questionId = meta.long("questionId") ?: throw BadRequest("questionId is required")
        val id = nextId()
        val uri = "/api/survey-responses/$id/file"
        keepFile(req, "survey-image", uri, meta)
        plan?.let { responseOf(it, questionId, meta.str("questionTitle")).arr("fileUris").add(jsonOf("surveyResponseId" to id, "uri" to uri)) }
        return jsonReply(jsonOf("id" to id, "uri" to uri))
    }

    private fun deleteSurveyFile(id: String): Reply {
        val uri = "/api/survey-responses/$id/file"
        files.remove(uri) ?: return problem(404, "Not Found", "No survey response file $id")
        callPlans.forEach { plan ->
            plan.objects("surveyResponses").forEach { r ->
                r.put("fileUris", r.objects("fileUris").filter { it.str("uri") != uri })
            }
            plan.put("surveyResponses", plan.objects("surveyResponses").filter { it.arr("answers").size() + it.arr("fileUris").size() > 0 })
        }
        return Reply(200)
    }

    // ---- visit documentation, signatures and customer images ----

    private fun uploadVisitDocument(req: Req, field: String): Reply {
        val meta = req.jsonPart("metadata") ?: throw BadRequest("The metadata part is required")
        val plan = callPlans.lastOrNull {
            it.str("_customerCode") == meta.str("customerCode") && it.str("visitDate") == meta.str("visitDate")?.take(10) &&
                it.long("_employeeId") == (meta.long("employeeId")?.takeIf { e -> e != 0L } ?: req.employeeId) &&
                (meta.str("type") == null || it.str("type") == meta.str("type"))
        } ?: return notExists("callPlan", "${meta.str("customerCode")}@${meta.str("visitDate")}")
        val id = nextId()
        val base = if (field == "documentation") "/api/android/call-plan-documentations" else "/api/android/customer-signatures"
        plan.obj(field)?.let { files.remove(it.str("fileUri")) }
        keepFile(req, field, "$base/$id", meta)
        plan.put(field, jsonOf("id" to id, "fileUri" to "$base/$id", "timestamp" to meta.str("timestamp")).apply {
            if (field == "documentation") put("description", meta.value("description"))
        })
        return jsonReply(jsonOf("id" to id))
    }

    private fun deleteVisitDocument(id: String, field: String): Reply {
        val plan = callPlans.firstOrNull { it.obj(field)?.long("id") == id.toLongOrNull() }
            ?: return problem(404, "Not Found", "No $field $id")
        files.remove(plan.obj(field)!!.str("fileUri"))
        plan.put(field, null)
        return Reply(200)
    }

    private fun uploadCustomerImage(req: Req, code: String, imageCode: String): Reply {
        val customer = customerByCode(code) ?: return problem(404, "Not Found", "No customer $code")
        keepFile(req, if (req.path.contains("/noo-customers/")) "noo-image" else "customer-image", req.path,
            jsonOf("label" to req.q("label"), "seq" to req.q("seq")?.toIntOrNull()))
        customer.put("images", customer.objects("images").filter { it.str("code") != imageCode } + jsonOf(
            "code" to imageCode, "uri" to req.path, "seq" to (req.q("seq")?.toIntOrNull() ?: 0), "label" to req.q("label")?.ifBlank { null },
        ))
        return Reply(200)
    }

    private fun deleteCustomerImage(code: String, imageCode: String): Reply {
        val customer = customerByCode(code) ?: return problem(404, "Not Found", "No customer $code")
        val image = customer.objects("images").firstOrNull { it.str("code") == imageCode }
            ?: return problem(404, "Not Found", "No image $imageCode")
        files.remove(image.str("uri"))
        customer.put("images", customer.objects("images").filter { it !== image })
        return Reply(200)
    }

    private fun updateImageSequence(req: Req, code: String, imageCode: String): Reply {
        val image = customerByCode(code)?.objects("images")?.firstOrNull { it.str("code") == imageCode }
            ?: return problem(404, "Not Found", "No image $imageCode")
        image.put("seq", req.json().long("seq") ?: throw BadRequest("seq is required"))
        return Reply(200)
    }

    // ---- leave plans and absences ----

    fun leavePlanJson(lp: JsonObject): JsonObject = lp.deepCopy().put("leave", leaves.firstOrNull { it.long("id") == lp.long("_leaveId") })

    private fun leavePlanList(req: Req): Reply {
        val employeeId = req.q("employeeId")?.toLongOrNull() ?: req.employeeId
        val date = req.q("leaveDate")?.take(10)
        return listReply(
            leavePlans.filter { it.long("_employeeId") == employeeId && (date == null || it.str("leaveDate") == date) }
                .sortedBy { it.long("sequence") ?: 0 }.map { leavePlanJson(it) },
            req,
        )
    }

    private fun uploadLeavePlan(req: Req): Reply {
        val body = req.json()
        val existing = body.long("id")?.let { id -> leavePlans.firstOrNull { it.long("id") == id } ?: return notExists("leavePlan", id) }
        val leaveId = body.long("leaveId")
        if (leaves.none { it.long("id") == leaveId }) throw BadRequest("Unknown leave $leaveId")
        val date = body.str("leaveDate")?.take(10) ?: throw BadRequest("leaveDate is required")
        uploadedLeavePlans += body.deepCopy()
        val plan = existing ?: jsonOf(
            "id" to nextId(), "_employeeId" to req.employeeId, "type" to (body.str("type") ?: "EXTRA_LEAVE"),
            "sequence" to leavePlans.count { it.long("_employeeId") == req.employeeId && it.str("leaveDate") == date } + 1,
            "signatureUri" to null, "signatureTimestamp" to null, "documentUri" to null, "documentDesc" to null, "documentTimestamp" to null,
        ).also { leavePlans += it }
        plan.put("leaveDate", date).put("_leaveId", leaveId).put("status", body.value("leaveStatus") ?: plan.value("status"))
        listOf("remarks", "startLeaveTime", "endLeaveTime", "checkInLat", "checkInLon").forEach { plan.put(it, body.value(it)) }
        body.str("type")?.let { plan.put("type", it) }
        return jsonReply(jsonOf("id" to plan.long("id")))
    }

    private fun leaveFile(req: Req, id: String, what: String, upload: Boolean): Reply {
        val plan = leavePlans.firstOrNull { it.long("id") == id.toLongOrNull() } ?: return notExists("leavePlan", id)
        val uri = "/api/android/leave-plans/$id/$what"
        if (!upload) {
            files.remove(uri) ?: return problem(404, "Not Found", "No $what for leave plan $id")
            plan.put("${what}Uri", null).put("${what}Timestamp", null)
            if (what == "document") plan.put("documentDesc", null)
            return Reply(200)
        }
        val meta = req.jsonPart("metadata")
        keepFile(req, "leave-$what", uri, meta)
        plan.put("${what}Uri", uri).put("${what}Timestamp", meta?.value("timestamp"))
        if (what == "document") plan.put("documentDesc", meta?.value("description"))
        return Reply(200)
    }

    /** Seeded absent days of the employee that no leave plan explains yet. */
    fun absentDates(employeeId: Long): List<String> = absentDates.filter { it.long("employeeId") == employeeId }
        .mapNotNull { it.str("date") }
        .filter { date -> leavePlans.none { it.long("_employeeId") == employeeId && it.str("leaveDate") == date } }
        .distinct().sorted()

    private fun absentDatesNeedingReasons(req: Req): Reply {
        val dates = absentDates(req.q("employeeId")?.toLongOrNull() ?: req.employeeId)
        return jsonReply(jsonArray(dates.map { JsonPrimitive(it) }), headers = mapOf("X-Total-Count" to dates.size.toString()))
    }

    /** Sets fields of call plan [id]; dates may be written as in the seed ("@todayT09:00"). */
    fun updateCallPlan(id: Long, fields: Map<String, Any?>) {
        val plan = callPlans.first { it.long("id") == id }
        fields.forEach { (k, v) -> plan.add(k, resolveDates(toJson(v))) }
    }

    /** Adds a holiday from [start] to [end], both inclusive, written as in the seed ("@today+1"). */
    fun addHoliday(name: String, start: String, end: String) {
        holidays += resolveDates(jsonOf("id" to nextId(), "name" to name, "dateStart" to start, "dateEnd" to end)).asJsonObject
    }

    /** Adds an active broadcast shown from [start] to [end], instants written as in the seed ("@todayT23:59"). */
    fun addBroadcast(name: String, description: String, start: String, end: String) {
        broadcasts += resolveDates(
            jsonOf(
                "id" to nextId(), "name" to name, "description" to description, "active" to true,
                "startDate" to start, "endDate" to end, "createdDate" to start,
            ),
        ).asJsonObject
    }

    // ---- dashboards and the database upload ----

    private fun dashboardJson(d: JsonObject) = d.deepCopy().put("url", d.str("url")?.replace("\${baseUrl}", baseUrl))

    private fun searchDashboards(req: Req): Reply {
        val query = req.q("query").orEmpty().trim()
        return listReply(dashboards.filter { it.str("title").orEmpty().contains(query, ignoreCase = true) }.map { dashboardJson(it) }, req)
    }

    /** The page an embedded dashboard link opens: the link's token must be signed with a dashboard's secret key. */
    private fun metabaseEmbed(token: String): Reply {
        for (d in dashboards) {
            val claims = try {
                Jwts.parserBuilder().setSigningKey(d.str("secretKey")!!.toByteArray())
                    .deserializeJsonWith(GsonDeserializer<Map<String, *>>(plainGson)).build().parseClaimsJws(token).body
            } catch (e: RuntimeException) {
                continue
            }
            fun claim(group: String, name: String) = (claims[group] as? Map<*, *>)?.get(name).let { (it as? Number)?.toLong() ?: it }
            val html = "<html><body><h1>${d.str("title")}</h1><p>dashboard ${claim("resource", "dashboard")}," +
                " employee ${claim("params", "employee_id_filter")}</p></body></html>"
            return Reply(200, html.toByteArray(), "text/html; charset=utf-8")
        }
        return Reply(401, "Invalid dashboard token".toByteArray(), "text/plain")
    }

    private fun uploadDatabase(req: Req): Reply {
        val meta = req.jsonPart("mobileDatabase") ?: throw BadRequest("The mobileDatabase part is required")
        val id = nextId()
        val record = meta.deepCopy().put("id", id)
        keepFile(req, "mobile-database", "/api/mobile-databases/$id/file", record)
        return jsonReply(record, 201)
    }

    // ---- shared ----

    private fun keepFile(req: Req, kind: String, uri: String, metadata: JsonObject? = null) {
        val part = req.filePart()
        files[uri] = StoredFile(uri, kind, part.fileName, part.contentType, part.bytes, metadata)
    }

    private fun deleteFile(uri: String): Reply =
        if (files.remove(uri) != null) Reply(200) else problem(404, "Not Found", "Nothing stored at $uri")

    /** The app's "no longer exists" error for a call plan or leave plan the server does not have. */
    private fun notExists(entity: String, id: Any?) = problem(
        400, "Bad Request", "$entity $id does not exist",
        mapOf("X-presellerApp-error" to "error.notexists", "X-presellerApp-params" to entity),
    )

    fun nextId() = ++lastId

    fun today(): LocalDate = LocalDate.now(zone)

    private fun now(): String = INSTANT.format(Instant.now())

    /** Replaces "@today", "@today+N", "@today-N" (dates) and "...THH:mm" (instants) in the seed. */
    private fun resolveDates(el: JsonElement): JsonElement = when {
        el.isJsonObject -> JsonObject().also { o -> el.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolveDates(v)) } }
        el.isJsonArray -> JsonArray().also { a -> el.asJsonArray.forEach { a.add(resolveDates(it)) } }
        el.isJsonPrimitive && el.asJsonPrimitive.isString -> TODAY.matchEntire(el.asString)?.let { m ->
            val day = LocalDate.now(zone).plusDays(m.groupValues[1].ifEmpty { "0" }.toLong())
            if (m.groupValues[2].isEmpty()) JsonPrimitive(day.toString())
            else JsonPrimitive(INSTANT.format(day.atTime(m.groupValues[2].toInt(), m.groupValues[3].toInt()).atZone(zone).toInstant()))
        } ?: el
        else -> el
    }

    companion object {
        private val TODAY = Regex("@today([+-]\\d+)?(?:T(\\d{2}):(\\d{2}))?")

        /** Instants as the app parses them: UTC with milliseconds and a literal Z. */
        val INSTANT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}
