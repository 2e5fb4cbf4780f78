/*
 * Runs an embedded Netty HTTP server on port 8080 for as long as this fragment's view exists. The
 * server module receives a view model scoped to this fragment, and the fragment logs whenever that
 * view model's postData emits. The server is started in onCreateView and stopped in onDestroyView.
 */
package si.garleno.trackis

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import si.garleno.trackis.server.module
import si.garleno.trackis.viewmodel.OdeloHUViewModel

class RemoteEngineDiagnostics : Fragment() {

    private lateinit var server: NettyApplicationEngine

    private lateinit var serverViewModel: OdeloHUViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Start the server
        startServer()

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_remote_engine_diagnostics, container, false)
    }

    override fun onDestroyView() {
        // A zero grace period and zero timeout mean shutdown does not wait for in-flight requests.
        server.stop(0,0)
        super.onDestroyView()
    }

    private fun startServer() {
        serverViewModel = ViewModelProvider(this).get(OdeloHUViewModel::class.java)
        server = embeddedServer(Netty, 8080) {
            module(serverViewModel)
        }
        // wait = false returns at once instead of blocking the main thread.
        server.start(wait = false)
        serverViewModel.postData.observe(viewLifecycleOwner) {
            Log.e("DATA", "Received data in Fragment")
        }
    }

    companion object
}
