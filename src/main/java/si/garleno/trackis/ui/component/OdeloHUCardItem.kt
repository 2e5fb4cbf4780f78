/*
 * Shows a list of handling-unit check results as coloured status cards and supplies mock data for
 * previews. OdeloHUList takes a nullable OdeloGateHUCheckResult and shows either a centred empty
 * message or a lazy column with one OdeloHUCardItem per unit. Each card gets the unit's
 * orderNumber, the count of checked items over the total, and its messageCode as the state. The
 * card resolves that state through getColorsForState and getIconForState, and it picks a row or
 * column layout from the current screen orientation.
 */
package si.garleno.trackis.ui.component

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import si.garleno.trackis.R
import si.garleno.trackis.data.models.OdeloGateHUCheck
import si.garleno.trackis.data.models.OdeloGateHUCheckItem
import si.garleno.trackis.data.models.OdeloGateHUCheckResult

/**
 * Builds three units whose items are all checked, two of three checked, and none checked, with
 * message codes 0, 1 and 2, so the previews show a spread of fractions and states.
 */
fun generateMockOdeloHUData(): OdeloGateHUCheckResult {
    val mockItemsState0 = listOf(
        OdeloGateHUCheckItem("Item1", true),
        OdeloGateHUCheckItem("Item2", true),
        OdeloGateHUCheckItem("Item3", true)
    )
    val mockItemsState1 = listOf(
        OdeloGateHUCheckItem("Item4", true),
        OdeloGateHUCheckItem("Item5", false),
        OdeloGateHUCheckItem("Item6", true)
    )
    val mockItemsState2 = listOf(
        OdeloGateHUCheckItem("Item7", false),
        OdeloGateHUCheckItem("Item8", false),
        OdeloGateHUCheckItem("Item9", false)
    )
    val mockHUCheckState0 = OdeloGateHUCheck("HU001", mockItemsState0, 0)
    val mockHUCheckState1 = OdeloGateHUCheck("HU002", mockItemsState1, 1)
    val mockHUCheckState2 = OdeloGateHUCheck("HU003", mockItemsState2, 2)
    // The tag list is built as a mutable list while the unit list is read-only; the list component
    // only reads items, never the tags.
    return OdeloGateHUCheckResult(
        listOf(mockHUCheckState0, mockHUCheckState1, mockHUCheckState2),
        mutableListOf("Tag1", "Tag2")
    )
}

@Composable
fun OdeloHUList(huDataList: OdeloGateHUCheckResult?) {
    var previousListSize by remember { mutableStateOf(huDataList?.items?.size) }
    // The empty message takes its colour from the system dark setting rather than from
    // MaterialTheme colours, so it stays white or black whatever app theme wraps it.
    val isDarkMode = isSystemInDarkTheme()
    val textColor = if (isDarkMode) Color.White else Color.Black
    val context = LocalContext.current
    // Holds the unit whose card was tapped last; remember keeps it across recompositions, and it
    // starts as null again when this composable re-enters composition.
    var selectedHu by remember { mutableStateOf<OdeloGateHUCheck?>(null) }

    // A null result, a null items list and an empty items list all take the else branch and show
    // the no-items message.
    if (huDataList?.items != null && huDataList.items.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (huDataList.items.isNotEmpty()) {
                // The fraction is worked out per unit: for HU002, Item4 and Item6 are checked and
                // Item5 is not, so the card shows 2/3. bottomText is passed empty, so the lower
                // text line has nothing to draw but keeps its padding.
                itemsIndexed(huDataList.items) { _, hu ->
                    OdeloHUCardItem(
                        topText = hu.orderNumber,
                        xValue = hu.items.count { it.checked },
                        yValue = hu.items.size,
                        bottomText = "",
                        state = hu.messageCode,
                        onClick = { selectedHu = hu }
                    )
                }
            }
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.no_items_to_display_message),
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayMedium
            )
        }
    }
}

// Returns (background, text) colors for the given card state
fun getColorsForState(state: Int, isDarkMode: Boolean): Pair<Color, Color> {
    // Dark and light mode use different shades for the same state. Any state that matches none of
    // the three CardState ids falls to a white background with red text in both modes.
    return if (isDarkMode) {
        when (state) {
            CardState.OK.id -> Pair(Color(0xFF388E3C), Color.White)
            // Warning is the only state with black text; its amber background in both modes gets
            // dark text, while OK and Failure get white.
            CardState.Warning.id -> Pair(Color(0xFFFFC107), Color.Black)
            CardState.Failure.id -> Pair(Color(0xFFB71C1C), Color.White)
            else -> Pair(Color(0xFFFFFFFF), Color.Red)
        }
    } else {
        when (state) {
            CardState.OK.id -> Pair(Color(0xFF00B35A), Color.White)
            CardState.Warning.id -> Pair(Color(0xFFFFA000), Color.Black)
            CardState.Failure.id -> Pair(Color(0xFFD32F2F), Color.White)
            else -> Pair(Color(0xFFFFFFFF), Color.Red)
        }
    }
}

/**
 * Unknown states get the Clear icon, matching the white and red fallback colours. Failure uses the
 * Build icon rather than an error symbol.
 */
fun getIconForState(state: Int): ImageVector {
    return when (state) {
        CardState.OK.id -> Icons.Filled.CheckCircle
        CardState.Warning.id -> Icons.Filled.Warning
        CardState.Failure.id -> Icons.Filled.Build
        else -> Icons.Filled.Clear
    }
}

/**
 * Purely presentational: it holds no state, and a tap only runs onClick, so callers decide what
 * selecting a card means. xValue and yValue are printed as given, with no check that x is at most
 * y.
 */
@Composable
fun OdeloHUCardItem(
    topText: String,
    xValue: Int,
    yValue: Int,
    bottomText: String,
    state: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // An empty topText is replaced with the items-without-HU string, so a unit with an empty order
    // number still gets a readable heading.
    val topTxt = if (topText.isEmpty()) {
        context.getString(R.string.items_without_hu)
    } else {
        topText
    }

    val isDarkMode = isSystemInDarkTheme() // Check for theme

    // Both colours come from one lookup, so background and text always stay a matched pair for the
    // same state and mode.
    val (backgroundColor, textColor) = getColorsForState(
        state = state,
        isDarkMode = isDarkMode
    )

    val icon = getIconForState(state)
    // Reading the configuration through LocalConfiguration makes the card recompose on rotation
    // and switch between the row and column layouts.
    val orientation = LocalConfiguration.current.orientation
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

    // padding comes before clickable in the chain, so the 12 dp outer margin sits outside the tap
    // target and the ripple covers only the card itself.
    Card(
        modifier = Modifier
            .padding(12.dp)
            .clickable { onClick() }
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Landscape puts icon, texts and fraction side by side; the weighted spacer below pushes
        // the fraction to the far right edge.
        if (isLandscape) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon Section
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(Color.White.copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon tint reuses the text colour, so it stays readable on the state
                    // background; the translucent white circle behind it lightens the area under
                    // the icon slightly.
                    Icon(
                        imageVector = icon,
                        contentDescription = null, // Decorative icon
                        modifier = Modifier.size(32.dp),
                        tint = textColor
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                // Text Section
                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = topTxt,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        color = textColor,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                    Text(
                        text = bottomText,
                        style = MaterialTheme.typography.bodySmall,
                        color = textColor.copy(alpha = 0.8f),
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }

                // A weight of 1f takes all the row space left over, so the fraction stays
                // right-aligned however long topTxt is.
                Spacer(modifier = Modifier.weight(1f))

                // xValue/yValue
                Text(
                    text = "$xValue/$yValue",
                    style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.Bold),
                    color = textColor
                )
            }
        } else {
            // Portrait stacks everything centred and places the large fraction between the heading
            // and the bottom text, unlike landscape, where the fraction comes after both texts.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon Section
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(Color.White.copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null, // Decorative icon
                        modifier = Modifier.size(32.dp),
                        tint = textColor
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Text Section
                Text(
                    text = topTxt,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    color = textColor,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
                // xValue/yValue
                Text(
                    text = "$xValue/$yValue",
                    style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.Bold),
                    color = textColor
                )
                // bottomText is drawn at 80 % alpha, so it reads as secondary to the heading and
                // fraction.
                Text(
                    text = bottomText,
                    style = MaterialTheme.typography.bodySmall,
                    color = textColor.copy(alpha = 0.8f),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewOdeloHUList() {
    OdeloHUList(generateMockOdeloHUData())
}

/**
 * Renders the same mock data as the default preview; which layout appears depends on the
 * orientation the preview is rendered in.
 */
@Preview
@Composable
fun PreviewOdeloHUListLandscape() {
    OdeloHUList(generateMockOdeloHUData())
}

@Preview
@Composable
fun PreviewOdeloHUListEmpty() {
    // Passing null exercises the empty branch, so the preview shows only the centred no-items
    // message.
    OdeloHUList(null)
}
