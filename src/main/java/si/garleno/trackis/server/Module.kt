package si.garleno.trackis.server

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import si.garleno.trackis.data.models.OdeloGateHUCheckResult
import si.garleno.trackis.viewmodel.OdeloHUViewModel

/**
 * The embedded server's routes: the gate posts its HU check results (OdeloGateHUCheckResult as
 * JSON) to "/", and "/clear" empties the list.
 */
fun Application.module(viewModel: OdeloHUViewModel) {
    val gson = Gson()
    routing {
        post("/") {
            val result = try {
                gson.fromJson(call.receiveText(), OdeloGateHUCheckResult::class.java)
            } catch (e: JsonParseException) {
                null
            }
            if (result == null) {
                call.respondText("Invalid HU check result", status = HttpStatusCode.BadRequest)
            } else {
                viewModel.addPostData(result)
                call.respondText("OK")
            }
        }
        post("/clear") {
            viewModel.clearPostData()
            call.respondText("OK")
        }
    }
}
