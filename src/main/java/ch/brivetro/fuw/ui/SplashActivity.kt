package ch.brivetro.fuw.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.jetbrains.anko.intentFor

class SplashActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch intent's extras and data are forwarded to MainActivity. A "link" extra clears
        // the existing task first (clearing takes effect only with the new-task flag).
        with(intentFor<MainActivity>()) {
            putExtras(intent)
            data = intent.data
            if (intent.hasExtra("link")) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(this)
            finish()
        }
    }
}
