// Stand-in for the getstream AvatarView library's Coil module (not served by any registry here):
// only the extension the app calls, loading with Coil 2. See README, "Stand-ins".
package io.getstream.avatarview.coil

import coil.load
import coil.request.ImageRequest
import io.getstream.avatarview.AvatarView

/** Loads [data] (URL, file, Uri, resource...) into this view with Coil, configured by [builder]. */
fun AvatarView.loadImage(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    load(data, builder = builder)
}
