package models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A chosen support category (or the found card, transaction or typed input) passed on to the
 * complaint screen inside TormeVelArgs. name is the same text as title.
 */
@Keep
data class Category(@JvmField val title: String) : Serializable {

    val name get() = title
}
