/*
 * Renders a dialog body with a centered bold title, a scrollable list built from (Int, String)
 * pairs, and a right-aligned row with a cancel button and a confirm button. The selection lives in
 * the caller's selectedIndex MutableState, where -1 means nothing is chosen. The list item content
 * is given that state, and the confirm button reads it. Confirming passes the pair at the selected
 * index to onOkClicked, while cancel only calls onCancelClicked.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import si.garleno.trackis.R

/**
 * The caller owns selectedIndex, so the selection outlives this object. Because invoke reads its
 * value during composition, changing it recomposes the dialog.
 */
internal class MessageBoxWithListContent(
    private val title: String,
    private val itemList: List<Pair<Int, String>>,
    private val selectedIndex: MutableState<Int>,
    private val onCancelClicked: () -> Unit,
    private val onOkClicked: (Pair<Int, String>) -> Unit,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            // weight(1f) gives the list only the height left after the title, spacer and button
            // row, which keeps the buttons in view however long itemList is.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
            ) {
                // Produces one item per entry in itemList, and the item content factory receives
                // the shared selectedIndex.
                items(
                    count = itemList.size,
                    contentType = messageBoxWithListItemContentType(itemList),
                    itemContent = messageBoxWithListItemContent(itemList, selectedIndex)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            val accentDefaultBlue = colorResource(R.color.default_blue)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = { onCancelClicked() }) {
                    messageBoxLambda1()
                }
                Spacer(modifier = Modifier.width(8.dp))
                // enabled is recomputed on each recomposition, so the button stays disabled until
                // selectedIndex holds a value other than -1.
                Button(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentDefaultBlue
                    ),
                    enabled = selectedIndex.value != -1,
                    onClick = {
                        // -1 means nothing is selected yet
                        if (selectedIndex.value != -1) {
                            // selectedIndex must be a valid position in itemList. For example,
                            // with 3 items and index 2 the third pair is passed, while an index of
                            // 3 would throw IndexOutOfBoundsException.
                            onOkClicked(itemList[selectedIndex.value])
                        }
                    }
                ) {
                    messageBoxLambda2()
                }
            }
        }
    }
}
