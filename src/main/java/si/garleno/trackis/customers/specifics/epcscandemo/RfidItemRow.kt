package si.garleno.trackis.customers.specifics.epcscandemo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of ScanRfidScreen's list: the EPC (its tail, in the header's first column) and the
 * product name.
 */
@Composable
fun RfidItemRow(item: RfidItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        EllipsizedText(input = item.epc, modifier = Modifier.weight(1f))
        Text(
            text = item.productName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
