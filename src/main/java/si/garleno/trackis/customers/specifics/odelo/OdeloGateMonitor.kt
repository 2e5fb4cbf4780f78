/*
 * Runs an embedded Netty HTTP server on port 8080 for as long as the gate monitor stays in the
 * composition, and draws a status screen beside it. OdeloGateMonitor builds the server once and
 * hands the view model to module. It starts the server when it enters composition and stops it on
 * disposal. It also observes the view model's postData, so every new value recomposes
 * RemoteViewScreenContent, which shows the read point, the device IP and the connection status
 * above OdeloHUList.
 */
package si.garleno.trackis.customers.specifics.odelo

import android.content.res.Configuration

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty

import si.garleno.trackis.R
import si.garleno.trackis.data.models.OdeloGateHUCheckResult
import si.garleno.trackis.server.module
import si.garleno.trackis.ui.component.OdeloHUList
import si.garleno.trackis.viewmodel.OdeloHUViewModel

@Composable
fun OdeloGateMonitor(
    readPoint: Pair<Int, String>?,
    serverViewModel: OdeloHUViewModel,
    deviceIp: String?,
    connectionStatus: Boolean
) {

    // remember keeps one engine across recompositions, so the instance started below is the same
    // one stopped in onDispose; without it a recomposition would build a fresh, unstarted engine.
    val server = remember {
        embeddedServer(Netty, port = 8080) {
            module(serverViewModel) // Pass serverViewModel to the module
        }
    }

    // Keyed on Unit, so start runs once on entering composition; wait = false returns at once
    // instead of blocking the effect's coroutine.
    LaunchedEffect(Unit) {
        server.start(wait = false)
    }

    // When the composable leaves composition, the server is stopped with zero grace period and
    // zero timeout, releasing port 8080 at once so a later instance can bind it.
    DisposableEffect(Unit) {
        onDispose {
            server.stop(0, 0)
        }
    }

    // observeAsState yields null until the LiveData holds a value, and that null is passed
    // straight down to OdeloHUList.
    val postData by serverViewModel.postData.observeAsState()

    RemoteViewScreenContent(postData, readPoint, deviceIp, connectionStatus)
}

@Composable
fun RemoteViewScreenContent(
    postData: OdeloGateHUCheckResult?, readPoint: Pair<Int, String>?,
    deviceIp: String?, connectionStatus: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Colour comes from the system dark-theme setting rather than from MaterialTheme's
            // colour scheme.
            val isDarkMode = isSystemInDarkTheme()
            // Select text color based on light/dark mode
            val textColor = if (isDarkMode) Color.White else Color.Black


            val orientation = LocalConfiguration.current.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

            Column(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The format receives the name before the id, e.g. Pair(3, "Gate A") fills the
                // string with "Gate A" then 3.
                val readPointText = if (readPoint == null) {
                    stringResource(R.string.please_select_a_read_point)
                } else {
                    stringResource(R.string.selected_read_point, readPoint.second, readPoint.first)
                }

                // These texts are literals, not string resources; the "port 8080" wording must be
                // kept in step with the port given to embeddedServer.
                val ipAddressText = deviceIp?.let { "Device IP: $it" } ?: "Device has no IP address"
                val connectionStatusText = if (connectionStatus) {
                    "Connected (listening on port 8080)"
                } else { "Disconnected" }

                Text(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    text = readPointText,
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )

                // Portrait stacks the IP and status lines, each full width and centred; landscape
                // puts them on one row.
                if (!isLandscape) {
                    // Vertical stacking in portrait mode
                    Text(
                        text = ipAddressText,
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        text = connectionStatusText,
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Horizontal arrangement in landscape mode
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both texts take weight 1f, so each gets half the row, with the IP
                        // aligned left and the status aligned right.
                        Text(
                            text = ipAddressText,
                            modifier = Modifier.weight(1f),
                            color = textColor,
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Left
                        )

                        Text(
                            text = connectionStatusText,
                            modifier =Modifier.weight(1f),
                            color = textColor,
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Right
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The list sits below the header and gets postData as observed, possibly null.
            OdeloHUList(postData)

        }
    }
}

/**
 * The preview body is empty, so it renders only the background.
 */
@Preview(showBackground = true)
@Composable
fun RemoteViewScreenPreview() {
}
