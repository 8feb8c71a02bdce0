// Stand-in for Anko (not served here): the ViewPager builder and Fragment.share.
package org.jetbrains.anko.support.v4

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.ViewManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.custom.ankoView

fun ViewManager.viewPager(init: ViewPager.() -> Unit = {}) = ankoView({ ViewPager(it) }, 0, init)

// Offers text through an ACTION_SEND chooser; false if no activity can take it.
fun Fragment.share(text: String, subject: String): Boolean = try {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null))
    true
} catch (e: ActivityNotFoundException) {
    false
}
