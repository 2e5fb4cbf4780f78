/*
 * Draws an RFID scan screen from one top-level snapshot list, `displayedItems`, which Compose
 * observes. The screen shows a title and a fixed status line, then either an empty-state message
 * or a scrollable table with a total count. Any code that adds to or removes from the list makes
 * the screen recompose with the new contents. `EllipsizedText` shortens long strings by keeping
 * their end. Both previews reset the shared list before calling `ScanRfidScreen`, so each renders
 * only the items it put there.
 */
package si.garleno.trackis.customers.specifics.epcscandemo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import si.garleno.trackis.R

/**
 * A single top-level list shared by every caller, so `ScanRfidScreen` and the previews read and
 * write the same instance; adding or removing items recomposes any composable that reads it.
 */
val displayedItems: SnapshotStateList<RfidItem> = mutableStateListOf<RfidItem>()


/**
 * With the default `maxLength` of 10, "EPC1234567890" (13 chars) becomes "..." plus its last 7
 * chars, "...4567890", which is exactly 10 chars. Input of 10 chars or fewer is shown unchanged.
 * `maxLength` must be at least 3 so that `takeLast` gets a non-negative count.
 */
@Composable
fun EllipsizedText(
    input: String,
    modifier: Modifier = Modifier,
    maxLength: Int = 10,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    textAlign: TextAlign? = null
) {
    // Keep the tail of the text, prefixed with an ellipsis, when it is too long
    val displayedText = if (input.length > maxLength) {
        "..." + input.takeLast(maxLength - 3)
    } else {
        input
    }

    // A single line with no soft wrap and `Clip` overflow means only the shortened string controls
    // the width. The colour is always replaced by `onSurface`, whatever colour the passed style
    // carries.
    Text(
        text = displayedText,
        modifier = modifier,
        textAlign = textAlign,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        style = style.copy(
            color = MaterialTheme.colorScheme.onSurface
        ),
    )
}

/**
 * Composable function to display the RFID scanning screen.
 */
@Composable
fun ScanRfidScreen() {
    // The background is applied before the padding, so the background colour also fills the 16dp
    // padded margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.epc_scan_rfid_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Scanner Status / Feedback
        Text(
            text = stringResource(R.string.scanner_status_ready),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(8.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // RFID Items Table/List
        if (displayedItems.isEmpty()) {
            // `fillMaxSize` followed by `wrapContentHeight` centres the message vertically within
            // the space left below the status line.
            Text(
                text = stringResource(R.string.no_items_read),
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
                    .padding(16.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            // Taking the remaining height keeps the total-count footer below the list in view
            // while the rows scroll.
            LazyColumn(
                modifier = Modifier
                    .weight(1f) // Allow the list to take available space
                    .fillMaxWidth()
            ) {
                // Table header
                item {
                    // The header is the first lazy item, so it scrolls away with the rows rather
                    // than staying pinned. Its two equal weights split the width into halves.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                    ) {
                        Text(
                            text = "EPC",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            text = "Name",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
                // No key is passed, so rows are identified by their position in the list.
                items(displayedItems) { item ->
                    RfidItemRow(item)
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The list size fills the format argument of `total_items`, for example 3 with the
            // preview's sample data.
            Text(
                text = stringResource(R.string.total_items, displayedItems.size),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.tertiaryContainer)
                    .padding(8.dp),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Preview function for the ScanRfidScreen.
 */
@Composable
@Preview(showBackground = true, name = "RFID Scan Screen Preview")
fun PreviewScanRfidScreen() {
    // Add some dummy data for the preview
    val sampleItems = remember {
        // `remember` keeps the same three sample items across recompositions of the preview.
        mutableStateListOf(
            RfidItem("EPC1234567890", "Product A"),
            RfidItem("EPC0987654321", "Product B", true),
            RfidItem("EPC1122334455", "Product C")
        )
    }
    // Clearing first replaces whatever an earlier composition left in the shared list, so exactly
    // three items are shown instead of an accumulating copy.
    displayedItems.clear()
    displayedItems.addAll(sampleItems)
    ScanRfidScreen()
}

@Composable
@Preview(showBackground = true, name = "RFID Scan Screen Empty Preview")
fun PreviewScanRfidScreenEmpty() {
    // Emptying the shared list makes `ScanRfidScreen` take its no-items branch.
    displayedItems.clear()
    ScanRfidScreen()
}
