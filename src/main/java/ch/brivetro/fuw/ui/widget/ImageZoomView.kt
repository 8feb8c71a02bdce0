/*
 * Shows an image full-screen so it can be pinch-zoomed. Glide loads the image into a Bitmap, a
 * background coroutine encodes it as base64 PNG, and that text is spliced into an HTML asset which
 * a WebView with built-in zoom then displays. showImage makes the view visible and starts the
 * load; the Glide callbacks set the close icon and zoom flag, then load the HTML on the main
 * thread and hide the progress bar. hideZoomView hides the view, blanks the WebView and shows the
 * progress bar again, so the next showImage starts in the loading state.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.utility.AssetHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.view
import org.jetbrains.anko.webView

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class ImageZoomView(context: Context) : _ConstraintLayout(context) {

    /**
     * The scope runs on Dispatchers.Default with its own Job, and nothing in this class cancels
     * it; code that touches views inside it must switch to Dispatchers.Main explicitly.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + Job())
    private val overlayView: View
    private val webView: WebView
    private val closeButton: ImageView
    private val progressBar: ProgressBar

    init {
        // Children are stacked in creation order, so this black overlay lies beneath the WebView,
        // close button and progress bar; it fills the parent and consumes every touch so views
        // behind the zoom view get none.
        overlayView = view {
            id = View.generateViewId()
            backgroundColor = Color.BLACK
            setOnTouchListener(this@ImageZoomView::onOverlayTouch)
        }.lparams(width = matchParent, height = matchParent)


        // Create Webview and apply settings
        webView = webView {
            id = View.generateViewId()
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.apply {
                // Pinch zoom is on while the on-screen zoom buttons stay hidden; the Glide
                // callbacks in showImage switch this flag again for each image.
                builtInZoomControls = true
                displayZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            }
        }.lparams(width = matchParent, height = matchParent)


        closeButton = imageView {
            id = View.generateViewId()
            setOnClickListener(this@ImageZoomView::onCloseClicked)
            dip(16).let{
                setPadding(it,it,it,it)
            }
            imageResource = R.drawable.ic_close
        }


        progressBar = progressBar {
            id = R.id.imageZoomView_progressBar
            isIndeterminate = true
        }

        applyConstraintSet {
            closeButton {
                connect(
                    TOP to TOP of PARENT_ID,
                    LEFT to LEFT of PARENT_ID
                )
            }
            webView {
                connect(
                    TOP to TOP of PARENT_ID,
                    LEFT to LEFT of PARENT_ID
                )
            }
            // The progress bar is constrained on all four sides, which centres it, while the close
            // button and WebView are pinned only to the top-left corner.
            progressBar {
                connect(
                    TOP to TOP of PARENT_ID,
                    BOTTOM to BOTTOM of PARENT_ID,
                    LEFT to LEFT of PARENT_ID,
                    RIGHT to RIGHT of PARENT_ID
                )
            }
        }
    }

    private fun onOverlayTouch(v: View, e: MotionEvent): Boolean {
        // Consume all touches on the overlay
        return true
    }

    /**
     * Runs on the Default dispatcher so PNG compression and base64 encoding stay off the main
     * thread; the caller gets a Deferred<String> to await.
     */
    private fun encodeBitmapAsync(bitmap: Bitmap) = scope.async {
        val byteStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
        return@async Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT)
    }

    private suspend fun buildZoomHtml(bitmap: Bitmap): String {
        val bitmapAsBase64String = encodeBitmapAsync(bitmap).await()
        // Every occurrence of the placeholder in the asset is replaced with the base64 text; if
        // the asset lacks the placeholder, the HTML is returned unchanged without the image.
        return AssetHelper(context).loadHtmlAsString("article_image_zoom/imageZoomBaseHtml.html")
            .replace("REPLACE_WITH_BASE64_IMAGE", bitmapAsBase64String)
    }

    private fun onCloseClicked(v: View) {
        hideZoomView()
    }

    /**
     * Loading about:blank drops the previous image's HTML, and showing the progress bar again
     * means the next showImage displays loading until its content is ready.
     */
    fun hideZoomView() {
        visibility = INVISIBLE
        // Reset the webview with a 'blank' page
        webView.loadUrl("about:blank")
        progressBar.visibility = View.VISIBLE
    }

    fun showImage(imageUrl: Uri) {
        // Show the view right away. The progress is displayed until
        // the webview data is ready for display.
        visibility = VISIBLE

        // We don't load the actual image directly in a WebView and let glide handle the loading.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .error(R.drawable.imagezoom_fallback)
            .fallback(R.drawable.imagezoom_fallback)
            .into(object : CustomTarget<Bitmap>() {

                // A cleared request is handled exactly like a failure, so the given placeholder is
                // shown through the same path.
                override fun onLoadCleared(placeholder: Drawable?) {
                    onLoadFailed(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // For the error image the close icon switches to the black variant and zoom is
                    // turned off; onResourceReady restores both for a real image.
                    closeButton.imageResource = R.drawable.ic_close_black
                    webView.settings.builtInZoomControls = false
                    scope.launch(Dispatchers.Main) {
                            // With a null drawable nothing is loaded and the progress bar stays
                            // visible.
                            errorDrawable?.let {
                                val imageBitmap = errorDrawable as BitmapDrawable
                                webView.loadData(buildZoomHtml(imageBitmap.bitmap), "text/html", "UTF-8")
                                progressBar.visibility = View.INVISIBLE
                            }
                    }
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    closeButton.imageResource = R.drawable.ic_close
                    webView.settings.builtInZoomControls = true
                    // buildZoomHtml awaits the encoding on the Default dispatcher and resumes here
                    // on Main, so loadData and the visibility change run on the UI thread.
                    scope.launch(Dispatchers.Main) {
                        webView.loadData(buildZoomHtml(resource), "text/html", "UTF-8")
                        progressBar.visibility = View.INVISIBLE
                    }
                }
            })
    }
}
