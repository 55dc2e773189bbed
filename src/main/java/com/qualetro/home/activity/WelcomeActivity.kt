/*
 * Splash screen that waits about a second and then routes to the guide, main or login screen. A
 * process-wide MyApp.SKIP_WELCOME flag lets a later non-root launch close at once. The flag is set
 * after the first pass.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.MyApp
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.databinding.ActivityWelcomeBinding
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.SaveUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity() {
    val tag: String = this::class.java.simpleName
    lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The one-second delay and routing are scheduled before the skip check below.
        launch {
            delay(1000)
            next()
        }
        // The activity closes immediately only when an earlier pass already set the flag and it is
        // not the task's root. A first launch always falls through and sets the flag.
        if (MyApp.SKIP_WELCOME && !isTaskRoot) {
            finish()
            return
        }
        MyApp.SKIP_WELCOME = true
    }

    private fun next() {
        LogUtil.e(tag, "下一步")
        // Routing order: an unseen guide goes to GuideActivity, then a stored logged-in flag picks
        // MainActivity, else LoginActivity.
        if (!SaveUtils.getBoolean(SaveKey.IsGuide)) {
            start(GuideActivity::class.java)
        } else if (SaveUtils.getBoolean("是否登录过")) {
            start(MainActivity::class.java)
        } else {
            start(LoginActivity::class.java)
        }
        // This is saved on every route, not only after login.
        PreferenceUtils.saveUser("MAINLISTENABLE", "true", this)

        finish()
    }
}
