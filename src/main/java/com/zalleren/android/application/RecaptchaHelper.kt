/*
 * Gets a reCAPTCHA token for an action and hands it to a callback, creating the tasks client on
 * first use and reusing it afterwards.
 */
package com.zalleren.android.application

import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient

object RecaptchaHelper {
    private val siteKey by lazy { BuildConfig.RECAPTCHA_SITE_KEY }
    private var tasksClient: RecaptchaTasksClient? = null

    /**
     * action receives either the token or, when the client cannot be created or the task does not
     * succeed, an empty string.
     */
    fun executeAction(type: RecaptchaAction, action: (String) -> Unit) {
        fun requestBlock(): Task<String>? =
            tasksClient?.executeTask(type)?.addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result else ""
                action(token)
            }
        if (tasksClient == null) Recaptcha.getTasksClient(BoxApplication.getInstance(), siteKey)
            .addOnCompleteListener { clientResult ->
                if (clientResult.isSuccessful) tasksClient = clientResult.result
                if (tasksClient == null) action("") else requestBlock()
            }
        else requestBlock()
    }
}
