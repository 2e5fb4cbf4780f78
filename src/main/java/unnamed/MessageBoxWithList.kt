/*
 * Shows a modal dialog with a title message and a scrollable single-choice list built from pairs,
 * where each row displays the pair's string. The picked row lives in remembered state inside the
 * dialog, and OK passes the whole picked pair to the caller's callback. The dialog never hides
 * itself, so the caller must stop composing it from both callbacks, as the demo does by flipping a
 * boolean.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun MessageBoxWithList(
    message: String,
    listReadPoints: List<Pair<Int, String>>,
    onItemSelected: (Pair<Int, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // -1 means nothing picked. OK is disabled while it is negative, so listReadPoints[selectedIndex] is
    // only read with a real index.
    var selectedIndex by remember { mutableStateOf(-1) }

    // Back press or a tap outside the dialog goes through onDismiss, the same path as
    // Cancel.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 4.dp
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = message, style = MaterialTheme.typography.titleLarge)
                LazyColumn(modifier = Modifier.padding(vertical = 8.dp)) {
                    // The stored index is the row position, not the pair's Int; in the demo,
                    // tapping "Item 2" sets selectedIndex to 1, and OK then sends 2 to "Item 2".
                    itemsIndexed(listReadPoints) { index, item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedIndex = index },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With onClick null, taps go to the Row's clickable, so the radio
                            // button only shows which row is picked.
                            RadioButton(
                                selected = selectedIndex == index,
                                onClick = null
                            )
                            // Only the second part of each pair is shown; the first is passed back
                            // through onItemSelected unchanged.
                            Text(text = item.second)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onDismiss) {
                        Text("Cancel")
                    }
                    // OK stays disabled until an item has been picked
                    TextButton(
                        onClick = { onItemSelected(listReadPoints[selectedIndex]) },
                        enabled = selectedIndex >= 0
                    ) {
                        Text("OK")
                    }
                }
            }
        }
    }

}

/**
 * showMessageBox starts true, so the dialog appears on first composition. Both callbacks set it
 * false, which removes the dialog from composition. Its remembered selectedIndex is then dropped,
 * so reopening the dialog starts again at -1.
 */
@Composable
fun MessageBoxWithListDemo() {
    var showMessageBox by remember { mutableStateOf(true) }

    if (showMessageBox) {
        MessageBoxWithList(
            message = "Message Box",
            listReadPoints = listOf(1 to "Item 1", 2 to "Item 2", 3 to "Item 3"),
            onItemSelected = { showMessageBox = false },
            onDismiss = { showMessageBox = false }
        )
    }

    // This button sits outside the if, so it is composed whether or not the dialog is showing.
    Button(onClick = { showMessageBox = true }) {
        Text("Show Message Box")
    }
}

/**
 * The preview renders the demo, which shows the dialog open because its flag starts true.
 */
@Preview
@Composable
fun PreviewMessageBoxWithList() {
    MessageBoxWithListDemo()
}
