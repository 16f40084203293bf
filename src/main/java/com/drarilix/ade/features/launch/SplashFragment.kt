/*
 * Runs the launch screen: it may first ask for notification permission, then loads remote config,
 * and then either logs in or settles the user's country before logging in. Control runs from
 * onViewCreated through a coroutine that waits on the permission dialog, then fetchRemoteConfig,
 * whose completion callback picks performLogin or showCountryPicker; the picker also ends in
 * performLogin. Navigation happens in the observer of viewModel.uiState. With a country already
 * chosen it waits on a 7-second timer; otherwise it stores the launcher alias, fetches a
 * notification token and marks the country chosen. The session's country-selected and Egypt flags
 * are the state these steps share, and a required update found in the config stops the sequence at
 * a dialog whose choices end in closing the activity.
 */
package com.drarilix.ade.features.launch

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.dalnelio.AliasManager
import app.dalnelio.HiltFragment
import base.prepareLaunch
import com.applovin.mediation.ads.MaxInterstitialAd
import com.drarilix.ade.R
import com.drarilix.ade.app.AppServiceLocator
import app.ui.binding.CountryDialogBinding
import app.ui.binding.FragmentSplashBinding
import com.drarilix.ade.features.main.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import lifecycle.ObserveResourceKt
import model.UpdateInfo
import permission.FragmentPermissions
import app.startup.NotificationSetup
import ui.BindingDialog
import version.parseAppVersion

@AndroidEntryPoint
class SplashFragment : HiltFragment<FragmentSplashBinding>() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return createViewBinding(container, FragmentSplashBinding::inflate, false, null)
    }

    /**
     * Scoped to this fragment; performLogin delegates to it, and its uiState drives navigation.
     */
    private val viewModel by viewModels<SplashViewModel>()

    lateinit var interstitialAd: MaxInterstitialAd

    private var dialog: AlertDialog? = null

    var adShown = false

    var elapsedTime: Double = 0.0

    /**
     * Hilt injects this when the fragment attaches, so it is ready before the uiState observer
     * selects an alias.
     */
    @Inject
    lateinit var aliasManager: AliasManager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On later launches the country is already stored, so prepareLaunch runs right away; on a
        // first launch it is skipped.
        if (session.isCountrySelected()) {
            prepareLaunch()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // versions skip the request.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !session.getHasRefusedNotificationsPermission()) {
                    // Suspends the coroutine until the dialog is answered, so the config fetch
                    // below waits for the user; the Boolean result is not used.
                    askNotificationPermission()
                }
            }
            // The config fetch starts once, when the view is first resumed; leaving and coming back
            // does not repeat it or what follows it.
            viewLifecycleOwner.withResumed {
                // On completion, a stored country goes straight to login; otherwise the country is
                // found first.
                fetchRemoteConfig {
                    if (session.isCountrySelected())
                        performLogin()
                    else
                        showCountryPicker()
                }
            }
        }

        // Runs for each uiState value while the view exists; every path here ends in
        // navigateToMain.
        ObserveResourceKt.observeInView(this, viewModel.uiState) {
            if (session.isCountrySelected()) {
                // Gives the splash up to 7 seconds before moving on, with ticks every second that
                // do nothing; each uiState value while a country is selected starts its own timer.
                val countDownTimer = object : CountDownTimer(7000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        // Navigation happens only if adShown is still false when the time runs
                        // out.
                        if (!adShown) {
                            navigateToMain()
                        }
                    }
                }
                // The timer is not bound to the view lifecycle, so it can fire after the view is
                // gone; navigateToMain's catch absorbs that.
                countDownTimer.start()

            } else {
                // First-launch path: the launcher alias follows the Egypt flag set during
                // showCountryPicker.
                if (session.isEgypt())
                    aliasManager.selectAlias("com.drarilix.ade.features.launch.EgyptRootActivity")
                else
                    aliasManager.selectAlias("com.drarilix.ade.features.launch.LebanonRootActivity")

                // Both callbacks mark the country chosen and navigate, so a failed token fetch
                // never holds up the launch; the next launch then takes the timer branch above.
                NotificationSetup.fetchToken(
                        {
                            // Success callback
                            session.setCountrySelected(true)
                            navigateToMain()
                        },
                        {
                            // Error callback
                            session.setCountrySelected(true)

                            navigateToMain()
                        }
                )
            }
        }
    }

    override fun onViewReady() {
        // Hides the host's action bar so none shows over the splash.
        actionBar?.hide()

    }

    /**
     * Settings and defaults are applied before the fetch, and onComplete is called on every
     * outcome except a required update, which leaves the flow at the update dialog.
     */
    private fun fetchRemoteConfig(onComplete: () -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch within 300 seconds of the last one is served from the cached values.
        val configSettings = remoteConfigSettings { setMinimumFetchIntervalInSeconds(300)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Used whenever the backend has no value for a key.
        val defaults = mapOf(
                "BASE_URL" to "https://www.service.example",
                "ANDROID_VERSION" to "3.0.14"
        )
        // Waiting for the defaults means the fetch starts with them in place; if setting them
        // fails, the fetch is skipped and the flow continues.
        remoteConfig.setDefaultsAsync(defaults).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.fetchAndActivate()
                        .addOnCompleteListener { fetchTask ->
                            if (fetchTask.isSuccessful) {
                                // The base URL is stored and wrapper.refresh() called only after a
                                // successful fetch; a failed fetch keeps the URL already in the
                                // session.
                                session.setBaseUrl(remoteConfig.getString("BASE_URL"))
                                wrapper.refresh()
                                val minVersion = parseAppVersion(remoteConfig.getString("ANDROID_VERSION"))
                                // 30014 is the installed version 3.0.14 as a code
                                if (30014 < minVersion.toCode()) {
                                    showUpdateDialog(UpdateInfo(true, "Please Update", "Update"))
                                } else {
                                    onComplete()
                                }
                            } else {
                                // A failed fetch does not block; the flow proceeds with the values
                                // already in the session.
                                onComplete()
                            }
                        }
            } else {
                onComplete()
            }
        }
    }

    /**
     * Resumes true only from the granted handler, and false for Not now, a denial or cancelling
     * the dialog; with no activity, the continuation is cancelled instead of showing anything.
     */
    private suspend fun askNotificationPermission(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            activity?.let {
                MaterialAlertDialogBuilder(it).apply {
                    setTitle(getString(R.string.notifications_permission))
                    setMessage(getString(R.string.enable_notifications_to_get_the_latest_updated_prices))
                    setPositiveButton(getString(R.string.allow)) { _, _ ->
                        val permissions = FragmentPermissions(this@SplashFragment)
                        permissions.setOnGranted(permissions) {
                            session.setHasRefusedNotificationsPermission(true)
                            continuation.resume(true) // Permission granted
                        }
                        permissions.setOnDenied(permissions) {
                            continuation.resume(false) // Permission denied
                        }
                        // The handlers set just above are the only places this branch resumes the
                        // coroutine.
                        permissions.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    }
                    // The stored refusal is read by the check in onViewCreated, so this dialog is
                    // not offered again on later launches.
                    setNegativeButton(getString(R.string.not_now)) { _, _ ->
                        session.setHasRefusedNotificationsPermission(true)

                        continuation.resume(false) // Permission denied
                    }
                    // Dismissing the dialog without a choice must not leave the splash waiting
                    setOnCancelListener {
                        continuation.resume(false)
                    }
                }.create()
            }?.show() ?: continuation.cancel()
        }
    }

    /**
     * The market scheme is tried first, then the web address. If neither opens, a non-cancelable
     * dialog closes the activity, and false is returned so the caller leaves that to the dialog.
     */
    private fun openPlayStore(appPackageName: String): Boolean {
        try {
            // Opens the store app when one handles market links.
            val uri = Uri.parse("market://details?id=$appPackageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            try {
                // Fallback for when no app handles the market scheme; a browser can open this
                // address.
                val uri = Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                activity?.let {
                    MaterialAlertDialogBuilder(it).apply {
                        setMessage("Your device cannot access the Google Play Store.")
                        // Closing finishes the activity, the only way out since the dialog cannot
                        // be cancelled.
                        setPositiveButton(R.string.close) { _, _ -> activity?.finish() }
                        setCancelable(false)
                    }.create()
                }?.show()
                return false
            }
        }
    }

    /**
     * Reached only when the remote minimum version is above the installed one; because onComplete
     * is never called on that path, login never starts.
     */
    private fun showUpdateDialog(update: UpdateInfo) {
        activity?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(update.title)
                setMessage(update.message)
                // The activity is finished here only when a store opened; otherwise
                // openPlayStore's own dialog closes it.
                setPositiveButton(R.string.update) { _, _ ->
                    if (openPlayStore("com.drarilix.ade")) activity?.finish()
                }
                setNegativeButton(R.string.close) { _, _ ->
                    activity?.finish()
                }
                setCancelable(false)
            }.create()
        }?.show()
    }


    private fun showCountryPicker() {

        val telephonyManager =
                requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without a SIM card the country is always chosen by the user
        val countryCode = if (telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT)
            // Network country code, uppercased to match the EG and LB cases below.
            telephonyManager.networkCountryIso.uppercase(Locale.getDefault())
        else
            null

        // EG and LB set the Egypt flag and log in without asking; any other value, or no SIM,
        // shows the picker.
        when (countryCode) {
            "EG" -> {
                // Shows egypt
                AppServiceLocator.instance.session.setEgypt(true)
                performLogin()

            }

            "LB" -> {
                // Shows lebanon
                AppServiceLocator.instance.session.setEgypt(false)
                performLogin()
            }

            else -> {
                BindingDialog(
                        requireContext(),
                        CountryDialogBinding::inflate
                ).apply {
                    // Back and outside taps cannot dismiss the picker, so Next is the only way
                    // forward.
                    cancelable(false)
                    cornerRadius(32.0F)
                }.show { binding, dialog ->
                    binding.apply {
                        // Next does not check that a box was ticked; if neither was tapped, the
                        // Egypt flag keeps its earlier session value.
                        nextBtn.setOnClickListener {
                            dialog.dismiss()
                            performLogin()
                        }


                        // The two boxes act as a pair: tapping one leaves it checked, even if it
                        // was already checked, clears the other and writes the matching Egypt
                        // flag.
                        lebanonCheckBox.setOnClickListener {
                            lebanonCheckBox.setChecked(true)
                            egyptCheckBox.setChecked(false)
                            session.setEgypt(false)

                        }

                        egyptCheckBox.setOnClickListener {
                            lebanonCheckBox.setChecked(false)
                            egyptCheckBox.setChecked(true)
                            session.setEgypt(true)

                        }
                    }

                }
            }
        }
    }


    /**
     * Finishing the host activity after starting MainActivity keeps back from returning to the
     * splash; requireActivity throws once the fragment is detached, so a late timer or callback
     * falls into the empty catch and does nothing.
     */
    fun navigateToMain() {
        try {
            dialog?.dismiss()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()

        } catch (e: Exception) {
        }
    }

    /**
     * Only forwards to the view model; what follows is handled by the uiState observer in
     * onViewCreated.
     */
    private fun performLogin() {
        viewModel.performLogin()
    }
}
