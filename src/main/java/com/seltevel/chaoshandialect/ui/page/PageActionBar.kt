/*
 * Draws a fixed-height page header in Jetpack Compose: a round, tappable back icon, then the page
 * title. The caller supplies both the title text and the back action. The bar keeps no state of
 * its own, so each recomposition draws it from these two arguments alone.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PageActionBar(pageTitle: String, onBack: () -> Unit) {
    // A back button then the title on one line; an empty title leaves only the back button.
    Row(
        modifier = Modifier.fillMaxWidth().height(150.dp).padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before clickable so the press ripple is drawn inside the 120 dp circle rather
        // than a square.
        Box(
            modifier = Modifier.size(120.dp).clip(CircleShape).clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            // The 80 dp icon is centred in the 120 dp circle, leaving a margin of 20 dp on each
            // side.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                modifier = Modifier.size(80.dp)
            )
        }
        // A title wider than the space left after the button and the 20 dp gap is cut to one line
        // ending in an ellipsis.
        Text(text = pageTitle, fontSize = 60.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
