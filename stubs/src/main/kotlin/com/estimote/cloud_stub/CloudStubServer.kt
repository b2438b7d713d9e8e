// Stand-in for the device-management cloud's REST service, which can't be had here. It serves the
// paths and methods that the library's REST interfaces declare, on 127.0.0.1 at the port it is
// given, from state held in memory and seeded from a JSON data file. Writes change that state.
package com.estimote.cloud_stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

class CloudStubServer(val state: JsonObject, port: Int = 0) {

    private class HttpError(val status: Int, message: String) : Exception(message)

    /** A route's reply: the status, the JSON body, and for a write, what it stored. */
    private class Reply(val body: JsonElement?, val stored: String? = null, val status: Int = 200)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    val port: Int get() = server.address.port

    fun start(): CloudStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val reply = try {
            if (!authorized(exchange)) throw HttpError(401, "unauthorized")
            route(method, path, query(exchange), exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: HttpError) {
            Reply(JsonObject().apply { addProperty("error", e.message) }, status = e.status)
        } catch (e: RuntimeException) {
            Reply(JsonObject().apply { addProperty("error", e.toString()) }, status = 400)
        }
        println("$method $path ${reply.status}" + (reply.stored?.let { " stored $it" } ?: ""))
        val bytes = (reply.body?.toString() ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun authorized(exchange: HttpExchange): Boolean {
        val basic = "Basic " + Base64.getEncoder()
                .encodeToString("${state["app_id"].asString}:${state["app_token"].asString}".toByteArray())
        val cookie = state["auth_cookie"]?.takeUnless { it.isJsonNull }?.asString
        return exchange.requestHeaders["Authorization"].orEmpty().contains(basic) ||
                (cookie != null && exchange.requestHeaders["Cookie"].orEmpty().contains(cookie))
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
            exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (key, value) = (it.split("=", limit = 2) + "")
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }

    private fun route(method: String, path: String, query: Map<String, String>, body: String): Reply {
        val parts = path.trim('/').split("/")
        fun matches(m: String, vararg pattern: String) =
                method == m && parts.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == parts[it] }
        return when {
            matches("GET", "v3", "devices", "*") -> deviceSettings(device(parts[2]))
            matches("POST", "v3", "devices", "*") -> updateSettingsVersion(parts[2], parse(body).asJsonObject)
            matches("GET", "v3", "devices", "*", "commands") -> Reply(JsonObject().apply { add("commands", device(parts[2])["commands"]) })
            matches("DELETE", "v3", "devices", "*", "commands") -> deleteCommands(parts[2])
            matches("POST", "v3", "devices", "*", "commands", "confirm") -> confirmCommands(parts[2], parse(body).asJsonObject)
            matches("GET", "v2", "mesh") -> meshList()
            matches("GET", "v3", "mesh", "*", "message_buffer") -> messageBuffer(mesh(parts[2]))
            matches("PUT", "v3", "mesh", "*", "message_buffer") -> putMessageBuffer(parts[2], parse(body).asJsonObject)
            matches("POST", "v2", "mesh", "confirm") -> confirmMeshSettings(parse(body).asJsonArray)
            matches("POST", "v3", "asset_tracking", "reports") -> append("scan_reports", parse(body), "report_id")
            matches("POST", "v1", "analytics", "events") -> appendAll("analytics_events", parse(body).asJsonObject["data"].asJsonArray)
            matches("POST", "v1", "analytics", "telemetry") -> appendAll("telemetry", parse(body).asJsonObject["data"].asJsonArray)
            matches("POST", "v1", "analytics", "usage_metrics", "*") -> countUsage(parts[3])
            matches("GET", "v3", "attachments") -> attachments(parse(query["payload"] ?: "{}").asJsonObject)
            matches("GET", "v1", "decrypt") -> decrypt(query["ef"].orEmpty())
            else -> throw HttpError(404, "no such path")
        }
    }

    private fun parse(body: String): JsonElement = JsonParser().parse(body)

    private fun table(name: String): JsonObject =
            state.getAsJsonObject(name) ?: JsonObject().also { state.add(name, it) }

    private fun list(name: String): JsonArray =
            state.getAsJsonArray(name) ?: JsonArray().also { state.add(name, it) }

    private fun device(id: String): JsonObject =
            table("devices").getAsJsonObject(id) ?: throw HttpError(404, "unknown device $id")

    private fun mesh(id: String): JsonObject =
            table("meshes").getAsJsonObject(id) ?: throw HttpError(404, "unknown mesh $id")

    /** The device resource, with its mesh (if any) under data.settings.advertisers.mesh. */
    private fun deviceSettings(device: JsonObject): Reply {
        val meshes = JsonArray()
        val meshId = device["mesh_id"]
        if (meshId != null && !meshId.isJsonNull) {
            meshes.add(JsonObject().apply {
                add("mesh_identifier", meshId)
                add("settings_version", device["settings_version"])
            })
        }
        val advertisers = JsonObject().apply { add("mesh", meshes) }
        val settings = JsonObject().apply { add("advertisers", advertisers) }
        return Reply(JsonObject().apply { add("data", JsonObject().apply { add("settings", settings) }) })
    }

    private fun updateSettingsVersion(id: String, update: JsonObject): Reply {
        val version = update.getAsJsonObject("settings").getAsJsonObject("advertisers")
                .getAsJsonArray("mesh")[0].asJsonObject["settings_version"]
        device(id).add("settings_version", version)
        return Reply(JsonObject().apply { addProperty("success", true) }, "settings_version=$version for $id")
    }

    private fun deleteCommands(id: String): Reply {
        val device = device(id)
        val deleted = device["commands"].asJsonArray.size()
        device.add("commands", JsonArray())
        return Reply(null, "no commands for $id ($deleted deleted)")
    }

    private fun confirmCommands(id: String, commands: JsonObject): Reply {
        val device = device(id)
        val confirmed = commands["commands"].asJsonArray
        val pending = JsonArray().apply { device["commands"].asJsonArray.filter { it !in confirmed }.forEach(::add) }
        device.add("commands", pending)
        device.add("confirmed_commands", confirmed)
        return Reply(null, "confirmed_commands=$confirmed for $id")
    }

    private fun meshList(): Reply = Reply(JsonArray().apply {
        table("meshes").entrySet().forEach { (id, mesh) ->
            add(JsonObject().apply {
                addProperty("mesh_identifier", id.toLong())
                add("devices", mesh.asJsonObject["devices"])
            })
        }
    })

    private fun messageBuffer(mesh: JsonObject): Reply = Reply(JsonObject().apply {
        add("data", JsonObject().apply {
            add("message_buffer", mesh["message_buffer"])
            add("settings_version", mesh["settings_version"])
        })
    })

    private fun putMessageBuffer(id: String, message: JsonObject): Reply {
        mesh(id).add("message_buffer", message["message_buffer"])
        return Reply(null, "message_buffer=${message["message_buffer"]} for mesh $id")
    }

    private fun confirmMeshSettings(requests: JsonArray): Reply {
        requests.forEach {
            val request = it.asJsonObject
            mesh(request["mesh_identifier"].asString).add("confirmed_settings_version", request["settings_version"])
        }
        return Reply(JsonObject().apply { addProperty("confirmed", requests.size()) }, "confirmations=$requests")
    }

    private fun append(listName: String, item: JsonElement, idName: String): Reply {
        list(listName).add(item)
        return Reply(JsonObject().apply { addProperty(idName, list(listName).size()) }, "$listName[${list(listName).size()}]=$item")
    }

    private fun appendAll(listName: String, items: JsonArray): Reply {
        list(listName).addAll(items)
        return Reply(null, "${items.size()} $listName (${list(listName).size()} in all): $items")
    }

    private fun countUsage(deviceId: String): Reply {
        device(deviceId)
        val counts = table("usage_metrics")
        val count = (counts[deviceId]?.asInt ?: 0) + 1
        counts.addProperty(deviceId, count)
        return Reply(null, "usage_metrics[$deviceId]=$count")
    }

    /** The attachments whose payload holds every key/value pair of the query's payload. */
    private fun attachments(wanted: JsonObject): Reply = Reply(JsonObject().apply {
        add("data", JsonArray().apply {
            list("attachments").filter { attachment ->
                val payload = attachment.asJsonObject.getAsJsonObject("payload")
                wanted.entrySet().all { (key, value) -> payload?.get(key) == value }
            }.forEach(::add)
        })
    })

    private fun decrypt(frame: String): Reply {
        // Unlike the real cloud, which decrypts the frame, this stub decrypts nothing: it looks up
        // the lowercased frame as a key in the seeded "frames" table, so any frame that was not
        // seeded gives 404.
        val packet = table("frames")[frame.lowercase()] ?: throw HttpError(404, "unknown frame $frame")
        return Reply(JsonObject().apply { add("data", packet) })
    }

    companion object {
        /** The seeded state: the given data file, or the one that ships with the stand-in. */
        fun loadState(dataFile: String? = null): JsonObject = JsonParser().parse(
                dataFile?.let { File(it).readText() }
                        ?: CloudStubServer::class.java.getResource("/cloud_stub_data.json")!!.readText()).asJsonObject

        /** Arguments: the port, then optionally the data file. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CloudStubServer(loadState(args.getOrNull(1)), args[0].toInt()).start()
            println("cloud stand-in listening on 127.0.0.1:${server.port}")
        }
    }
}
