// Server stand-in: the app's content API, special API, identity service, entitlement service and NetMetrix pixel on localhost, serving a data folder.
package stubs.server

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Paths are those under the app's base URLs. The content items are the JSON files front.json,
 * article/{id}.json and split-article/{id}.json in [data], the special API's list is
 * special-front.json. Clients whose User-Agent names a version below [minimumVersion] get 426.
 */
class StandInServer private constructor(private val data: File, port: Int, private val minimumVersion: String) {

    data class NetMetrixHit(val query: String?, val cookie: String?)

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()
    // Signs the tokens this server issues, so it can check those it gets back.
    private val algorithm = Algorithm.HMAC256(randomToken())
    // Login code -> redirect URI and e-mail
    private val codes = ConcurrentHashMap<String, Pair<String, String>>()

    val baseUrl get() = "http://127.0.0.1:${http.address.port}"
    val netMetrixHits = CopyOnWriteArrayList<NetMetrixHit>()
    // Content requests as they came: path and If-None-Match.
    val contentRequests = CopyOnWriteArrayList<Pair<String, String?>>()

    init {
        http.createContext("/api/v1/") {
            val item = it.requestURI.path.removePrefix("/api/v1/")
            content(it, item.takeIf { item.matches(Regex("front|(article|split-article)/[\\w-]+")) })
        }
        http.createContext("/api/app-news/front") { content(it, "special-front") }
        http.createContext("/identity-service/login", ::login)
        http.createContext("/identity-service/auth/token", ::token)
        http.createContext("/entitlement-service/api/", ::entitlements)
        http.createContext("/cgi-bin/ivw/CP/", ::netMetrix)
        http.start()
    }

    fun stop() = http.stop(0)

    private fun content(exchange: HttpExchange, item: String?) {
        contentRequests.add(exchange.requestURI.path to exchange.requestHeaders.getFirst("If-None-Match"))
        val file = File(data, "$item.json")
        val version = Regex("V(\\d+(\\.\\d+)*)").find(exchange.requestHeaders.getFirst("User-Agent") ?: "")?.groupValues?.get(1)
        when {
            isBelow(version ?: "0", minimumVersion) -> send(exchange, 426)
            item == null || !file.isFile -> send(exchange, 404)
            else -> {
                val body = file.readBytes()
                val eTag = "\"" + MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) }.take(32) + "\""
                exchange.responseHeaders.add("ETag", eTag)
                if (exchange.requestHeaders.getFirst("If-None-Match") == eTag) send(exchange, 304) else send(exchange, 200, body)
            }
        }
    }

    /**
     * Without an e-mail, shows the sign-in form; with one, redirects to redirect_uri with a code.
     */
    private fun login(exchange: HttpExchange) {
        val query = query(exchange)
        val redirectUri = query["redirect_uri"] ?: return send(exchange, 400)
        val email = query["email"]
        if (email.isNullOrBlank()) {
            val hidden = redirectUri.replace("&", "&amp;").replace("\"", "&quot;")
            return send(exchange, 200, ("<form><input type=\"hidden\" name=\"redirect_uri\" value=\"$hidden\">" +
                "<input type=\"email\" name=\"email\"><button>Sign in</button></form>").toByteArray(), "text/html")
        }
        val code = randomToken()
        codes[code] = redirectUri to email
        exchange.responseHeaders.add("Location", redirectUri + (if ('?' in redirectUri) "&" else "?") + "code=" + code)
        send(exchange, 302)
    }

    /**
     * Exchanges a code, once, for AuthTokens whose id_token carries the e-mail and an expiry.
     */
    private fun token(exchange: HttpExchange) {
        val params = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
        val grant = codes.remove(params?.get("code")?.asString ?: "")
        if (grant == null || params.get("grant_type")?.asString != "authorization_code" || grant.first != params.get("redirect_uri")?.asString) {
            return sendJson(exchange, 400, mapOf("error" to "invalid_grant"))
        }
        val idToken = JWT.create().withSubject(grant.second).withClaim("email", grant.second)
            .withExpiresAt(Date(System.currentTimeMillis() + 3_600_000)).sign(algorithm)
        sendJson(exchange, 200, mapOf("id_token" to idToken, "refresh_token" to randomToken()))
    }

    /**
     * Answers a signed entitlements token, always without premium access: for a user with a valid
     * id token (GET entitlements) or for an anonymous purchase token (POST anonymous-entitlements).
     */
    private fun entitlements(exchange: HttpExchange) {
        val (subject, tenant) = when (exchange.requestURI.path.substringAfterLast('/')) {
            "entitlements" -> try {
                val idToken = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                JWT.require(algorithm).build().verify(idToken).subject to query(exchange)["tenant"]
            } catch (e: Exception) {
                return send(exchange, 401)
            }
            "anonymous-entitlements" -> gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
                ?.takeIf { it.get("receipt")?.asString?.isNotEmpty() == true }
                ?.let { it.get("deviceId")?.asString to it.get("tenant")?.asString } ?: return send(exchange, 400)
            else -> return send(exchange, 404)
        }
        if (tenant == null) return send(exchange, 400)
        val token = JWT.create().withSubject(subject).withClaim("tenant", tenant)
            .withClaim("entitlements", mapOf("premium" to false))
            .withExpiresAt(Date(System.currentTimeMillis() + 86_400_000)).sign(algorithm)
        sendJson(exchange, 200, token)
    }

    /**
     * Records the hit and gives a client without the counter's cookie one for a year.
     */
    private fun netMetrix(exchange: HttpExchange) {
        val cookie = exchange.requestHeaders.getFirst("Cookie")
        netMetrixHits.add(NetMetrixHit(exchange.requestURI.query, cookie))
        if (cookie?.contains("netmetrix_id=") != true) {
            exchange.responseHeaders.add("Set-Cookie", "netmetrix_id=${randomToken()}; Max-Age=31536000; Path=/")
        }
        send(exchange, 204)
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery?.split('&')?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    private fun sendJson(exchange: HttpExchange, code: Int, body: Any) =
        send(exchange, code, gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray? = null, type: String = "application/json; charset=utf-8") {
        if (body != null) exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body?.size?.toLong()?.takeIf { it > 0 } ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    companion object {
        /**
         * Starts serving [data] on [port] (0: a free one) of 127.0.0.1.
         */
        fun start(data: File, port: Int = 0, minimumVersion: String = "0") = StandInServer(data, port, minimumVersion)

        private fun randomToken() = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

        private fun isBelow(version: String, minimum: String): Boolean {
            val (v, m) = listOf(version, minimum).map { it.split('.').map(String::toInt) }
            return (0 until maxOf(v.size, m.size)).map { v.getOrElse(it) { 0 } - m.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it < 0 } ?: false
        }
    }
}

/**
 * Starts the server alone: [data folder] [port] [minimum app version].
 */
fun main(args: Array<String>) {
    val server = StandInServer.start(File(args.getOrElse(0) { "stubs/server/data" }), args.getOrElse(1) { "8080" }.toInt(), args.getOrElse(2) { "0" })
    println("Serving on ${server.baseUrl}; start the app with -Dfuw.server=${server.baseUrl}")
}
