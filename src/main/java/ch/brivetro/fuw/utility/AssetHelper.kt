/*
 * Reads a text asset into a single string through a BufferedReader.
 */
package ch.brivetro.fuw.utility

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

class AssetHelper(context: Context) {

    private val appContext: Context = context

    fun loadHtmlAsString(path: String): String {
        val assetManager = appContext.assets
        val builder = StringBuilder()
        val inputStream = assetManager.open(path)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // Lines are appended without their line breaks, so a multi-line file comes back as one
        // line; the loop ends when readLine returns null at end of stream.
        var str: String? = ""
        while (str != null) {
            str = bufferedReader.readLine()
            if (str != null) {
                builder.append(str)
            }
        }
        bufferedReader.close()
        return builder.toString()
    }
}
