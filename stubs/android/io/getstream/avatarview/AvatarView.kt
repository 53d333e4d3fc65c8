// Stand-in for the getstream AvatarView library (not served by any registry here): only what the
// app uses, a plain image view usable from XML. See README, "Stand-ins".
package io.getstream.avatarview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view for avatars; the app rounds the image itself with Coil transformations. */
open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
