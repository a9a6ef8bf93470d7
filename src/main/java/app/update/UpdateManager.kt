/*
 * Drives the app's self-update: it checks remote JSON for a newer release, downloads the APK in
 * the background, verifies it and hands it to the system installer, notifying the user along the
 * way. Progress is a persisted state machine: transitionState reads the state saved under
 * "upd.state" in the "node" preferences, applies the UpdateAction reducer, writes the result back
 * and publishes it through the state flow, so each step reads the saved state afresh. startUpdate
 * records a release and starts a service or thread that runs runDownload. runDownload retries
 * failed downloads, verifies the file and moves to READY, and installDownloadedApk verifies again
 * before launching the installer. The volatile flags coordinate the download thread, cancellation
 * and deferred installs across threads, and resumeOnStart reconciles saved state with the cached
 * files when the activity starts.
 */
package app.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.lifecycle.h0_2
import app.event.LocaleUtils
import app.event.WidgetStoreUrls
import app.proxy.UpdateAction
import app.storage.AppPrefs
import app.support.TaskRunner
import app.tasks.DefaultLocalProvider
import app.ui.ComposeScaffold
import app.util.JsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.widgetstore.node.MainActivity
import net.widgetstore.node.R
import net.widgetstore.node.update.UpdateService
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

object UpdateManager {
    private const val CHANNEL_UPDATE = "update"
    private const val CHANNEL_UPDATE_READY = "update-ready"
    /**
     * 24 hours in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private const val CHECK_INTERVAL = 24 * 60 * 60 * 1000L
    /**
     * The progress, ready, update and failure notifications all share this id, so each replaces
     * the one before; cancelNotification clears the same literal value.
     */
    private const val NOTIF_ID = 4730
    // Version code the installed app is compared against
    const val INSTALLED_VERSION_CODE = 10002
    /**
     * Set only inside runDownload's synchronized block and cleared in its finally, so only one
     * download loop runs at a time; startUpdate and resumeOnStart read it so they do not start a
     * second one.
     */
    @Volatile var downloadActive = false
    /**
     * Reset at the start of every download; if it is true when an attempt throws, runDownload
     * returns without retrying or recording a failure.
     */
    @JvmField @Volatile var cancelRequested = false
    /**
     * When true, showReadyNotification tries to install at once instead of posting, and posts
     * nothing even if that install cannot start.
     */
    @JvmField @Volatile var installPending = false
    @JvmField var pendingVersionCode: Int = -1

    /**
     * Private mutable backing; callers only see the read-only state view.
     */
    private val _state = MutableStateFlow(UpdateState())
    val state: StateFlow<UpdateState> = _state

    /**
     * Both returns the saved state and publishes it, so observers always track what is on disk.
     */
    @JvmStatic fun loadState(ctx: Context): UpdateState {
        val raw = ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE).getString("upd.state", null)
        return ComposeScaffold.parseUpdateState(raw).also { _state.value = it }
    }

    /**
     * Synchronized so that read-reduce-write cycles from the download thread and the UI cannot
     * overwrite each other; it reduces the saved value, not _state.
     */
    @Synchronized
    fun transitionState(ctx: Context, action: UpdateAction): UpdateState {
        val current = ComposeScaffold.parseUpdateState(ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE).getString("upd.state", null))
        val next = UpdateAction.reduce(current, action)
        val raw = next.toJson().toString()
        ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE).edit { this.putString("upd.state", raw) }
        _state.value = next
        return next
    }

    fun loadLatestInfo(ctx: Context): Release? {
        // Missing or malformed JSON becomes null instead of throwing.
        val json = ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE).getString("upd.latest", null)?.let { runCatching { JSONObject(it) }.getOrNull() }
        return JsonUtils.toUpdateInfo(json)
    }

    fun isUpdateRequired(ctx: Context): Boolean {
        val prefs = ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE)
        val min = prefs.getInt("upd.min", 0)
        // A stored minimum of 0, the default before any check, means no requirement. Example: a
        // minimum of 10005 gives true against 10002, and a minimum of 10002 gives false.
        return min > 0 && INSTALLED_VERSION_CODE < min
    }

    @JvmStatic fun canInstallPackages(ctx: Context): Boolean =
        ctx.packageManager.canRequestPackageInstalls()

    fun startUpdate(ctx: Context, r: Release, silent: Boolean) {
        // Background (silent) updates go ahead only on an unmetered network with the battery at
        // 30% or above or charging; otherwise the method returns without touching state.
        if (silent) {
            val c = ctx.getSystemService(ConnectivityManager::class.java)
            // 11: NET_CAPABILITY_NOT_METERED
            val unmetered = c?.getNetworkCapabilities(c.activeNetwork)?.hasCapability(11) == true
            // Since && binds tighter than ||, the check below returns on a metered network, or on
            // a battery under 30% that is not charging. Example: unmetered at 25% and charging
            // continues, but unmetered at 25% and not charging returns. With no BatteryManager the
            // capacity reads as 0, so it returns.
            val b = ctx.getSystemService(BatteryManager::class.java)
            // 4: BATTERY_PROPERTY_CAPACITY (percent)
            if (!unmetered || (b?.getIntProperty(4) ?: 0) < 30 && (b == null || !b.isCharging)) return
        }
        // The start is saved first; if the reducer reports READY because the file is already
        // downloaded, no download starts and a visible request only shows the ready notification
        // again.
        if (transitionState(ctx, StartAction(r, silent)).phase != UpdatePhase.READY) {
            if (!downloadActive) {
                val intent = Intent(ctx, UpdateService::class.java)
                // Silent starts always use a plain thread; a visible start uses the foreground
                // service and falls back to a thread only if startForegroundService throws.
                if (silent || runCatching{ctx.startForegroundService(intent)}.isFailure) {
                    Thread(BackgroundTask(ctx, 0)).start()
                }
            }
        } else if (!silent) {
            showReadyNotification(ctx)
        }
    }

    fun runDownload(context: Context) {
        // The check and the set happen under one lock, so two callers cannot both get past.
        synchronized(this) {
            if (downloadActive) return
            downloadActive = true
            cancelRequested = false
        }
        try {
            var retries = 0
            // Each pass reloads the saved state so changes made through transitionState elsewhere
            // are seen; the loop stops when there is no release, and returns on READY or any phase
            // other than DOWNLOADING.
            while (true) {
                val current = loadState(context)
                val info = current.release ?: break
                if (current.phase == UpdatePhase.READY) {
                    showReadyNotification(context)
                    return
                }
                if (current.phase != UpdatePhase.DOWNLOADING) return
                val file = apkFile(context, info)
                try {
                    UpdateAction.download(info.url, info.size, file, UpdateCallback(context, current, info, 0), DefaultLocalProvider(3))
                    // The Downloaded step is recorded before verification, and VerifiedState then
                    // records the result.
                    transitionState(context, Downloaded.INSTANCE)
                    // verifyApk runs only when the SHA-256 matches; it returns null on success or
                    // an error key.
                    val error = when {
                        !UpdateAction.verifyChecksum(file, info.sha256) -> "checksum"
                        else -> verifyApk(context, file, info)
                    }
                    // A rejected file is deleted so it can never be installed; the error, empty on
                    // success, is saved for showFailureNotification to read.
                    if (error != null) file.delete()
                    transitionState(context, VerifiedState(error.orEmpty(), error == null))
                    cancelNotification(context)
                    if (error == null) {
                        showReadyNotification(context)
                    } else if (!current.silent) {
                        showFailureNotification(context)
                    }
                    return
                } catch (e: Exception) {
                    // A cancelled download leaves without counting as a failure.
                    if (cancelRequested) return
                    retries += 1
                    // After the fourth failed attempt the failure is recorded; a message starting
                    // with "http_" is kept as the error key, and anything else becomes "network".
                    if (retries > 3) {
                        transitionState(context, FailState(e.message?.takeIf { it.startsWith("http_") } ?: "network"))
                        cancelNotification(context)
                        if (!current.silent) showFailureNotification(context)
                        break
                    }
                    // The wait doubles each time: 30 s after the first failure, then 60 s, then
                    // 120 s.
                    Thread.sleep(30_000L shl (retries - 1))
                }
            }
        } finally { downloadActive = false }
    }

    /**
     * Works only from READY or INSTALLING. The cached file is checked again for existence,
     * checksum and signature; any failure deletes it and resets state. Without install permission
     * it returns false and leaves the state unchanged.
     */
    fun installDownloadedApk(ctx: Context): Boolean {
        val state = loadState(ctx)
        val release = state.release ?: return false
        if (state.phase != UpdatePhase.READY && state.phase != UpdatePhase.INSTALLING) return false
        val file = apkFile(ctx, release)
        if (!file.isFile || !UpdateAction.verifyChecksum(file, release.sha256) || verifyApk(ctx, file, release) != null) {
            file.delete()
            transitionState(ctx, ResetAction.INSTANCE)
            return false
        }
        if (!canInstallPackages(ctx)) return false
        transitionState(ctx, InstallAction.INSTANCE)
        cancelNotification(ctx)
        // The authority, package name plus ".update", has to match a FileProvider the app
        // declares, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".update", file)
        ctx.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        return true
    }

    /**
     * Returns null when the package name, version code and signing certificate all match, or else
     * the key of the first failing check. An unreadable archive gives null info, which fails as
     * "package".
     */
    fun verifyApk(ctx: Context, file: File, release: Release): String? {
        val info = runCatching { ctx.packageManager.getPackageArchiveInfo(file.path, if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES) }.getOrNull()
        // Uses longVersionCode on API 28+ and the older versionCode below that; an archive that
        // cannot be parsed gives -1.
        val v = (info?.takeIf { Build.VERSION.SDK_INT >= 28 }?.longVersionCode ?: info?.versionCode?.toLong() ?: -1L)
        val p = info?.packageName
        val signers = when {
            info == null -> null
            // With multiple signers it uses the content signers; otherwise it uses the signing
            // certificate history, ordered from the original to the current certificate, so the
            // last entry taken below is the current one.
            Build.VERSION.SDK_INT >= 28 -> info.signingInfo?.let { if (it.hasMultipleSigners()) it.apkContentsSigners else it.signingCertificateHistory }
            else -> info.signatures
        }
        // SHA-256 of the last signing certificate, as lowercase hex
        val s = signers?.lastOrNull()?.let { cert -> MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) } }
        return when {
            p != ctx.packageName -> "package"
            v != release.versionCode.toLong() -> "version"
            // The certificate digest must equal the pinned constant, ignoring case; when the
            // release also gives a non-empty signature, that must match too.
            s == null || !s.equals("79b0fd288a65f3575601eaba13b2c0d508e37608adf061a52b920762504a3353", true) || release.signature.isNotEmpty() && !release.signature.equals(s, true) -> "signature"
            else -> null
        }
    }

    /**
     * Makes two fetches: a version summary saved under "upd.main", whose errors are ignored, then
     * latest.json, which gives the result. If the second fetch fails the method returns null and
     * leaves "upd.checked" unchanged.
     */
    @JvmStatic fun checkForUpdate(ctx: Context): Release? {
        val prefs = ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE)
        runCatching {
            val version = fetchJson(WidgetStoreUrls.siteUrl("/download/android/version.json"))
            version.optJSONObject("latest")?.takeIf { it.optInt("versionCode") > 0 }?.let {
                prefs.edit { putString("upd.main", JSONObject().put("code", it.optLong("versionCode")).put("ver", it.optString("versionName")).put("min", version.optLong("minVersionCode")).toString()) }
            }
        }
        val info = runCatching {
            val latest = fetchJson(WidgetStoreUrls.appUrl("app/latest.json"))
            // Maps the language index to a locale tag; any other index, 2 included, falls back to
            // "en".
            UpdateAction.parseUpdateInfo(when (LocaleUtils.getLanguageIndex(ctx)) {
                0 -> "zh-CN"
                1 -> "zh-TW"
                3 -> "ja"
                4 -> "ko"
                else -> "en"
            }, latest)
        }.getOrNull() ?: return null
        val minCode = info.minCode
        prefs.edit { putLong("upd.checked", System.currentTimeMillis()) }
        prefs.edit { putString("upd.latest", info.toJson().toString()) }
        // Only a changed minimum is stored, and only then does the following call run, with any
        // failure swallowed.
        if (ctx.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE).getInt("upd.min", 0) != minCode) {
            prefs.edit { putInt("upd.min", minCode) }
            runCatching { h0_2.g(ctx, h0_2.o(ctx)) }
        }
        return info
    }

    /**
     * Uses 10 s timeouts; any response other than 200 throws IOException("http_<code>"), for
     * example "http_404". The connection is always disconnected.
     */
    fun fetchJson(url: String): JSONObject = (URL(url).openConnection() as HttpURLConnection).run {
        try {
            connectTimeout = 10_000; this.readTimeout = 10_000; this.useCaches = false
            setRequestProperty("User-Agent", "YouOSNode/1.0.2 (Android)")
            setRequestProperty("Cache-Control", "no-cache")
            if (responseCode != HttpURLConnection.HTTP_OK) throw IOException("http_$responseCode")
            JSONObject(inputStream.bufferedReader().use { it.readText() })
        } finally {
            disconnect()
        }
    }

    /**
     * The file is named by the release's version code, which lets resumeOnStart keep only the
     * current release's file.
     */
    fun apkFile(ctx: Context, r: Release): File = File(updateCacheDir(ctx), "YouOS-Node-${r.versionCode}.apk")

    /**
     * Calls mkdirs every time so the directory exists before it is used.
     */
    @JvmStatic fun updateCacheDir(ctx: Context): File = File(ctx.cacheDir, "update").apply { mkdirs() }

    /**
     * The timestamp is written before the background check runs, so repeated calls inside 24 hours
     * start no more threads even if that check fails.
     */
    fun maybeCheckUpdates(ctx: Context) {
        val prefs = AppPrefs(ctx)
        if (System.currentTimeMillis() - prefs.prefs.getLong("upd.checked", 0L) >= CHECK_INTERVAL) {
            prefs.prefs.edit { putLong("upd.checked", System.currentTimeMillis()) }
            Thread(TaskRunner(1, ctx, prefs)).start()
        }
    }

    fun showReadyNotification(ctx: Context) {
        // Posts nothing for silent updates; when installPending is set it tries to install
        // directly and returns whether or not that works.
        if (loadState(ctx).silent || (installPending && canInstallPackages(ctx) && installDownloadedApk(ctx)) || installPending) return
        val release = loadState(ctx).release
        val notification = NotificationCompat.Builder(ctx, CHANNEL_UPDATE_READY).setSmallIcon(R.drawable.ic_stat_mark).setContentTitle(LocaleUtils.getFormattedString(ctx, "upd.readyTitle")).setContentText(LocaleUtils.getFormattedString(ctx, "upd.readyText", "v" to (release?.versionName ?: ""))).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setContentIntent(actionIntent(ctx, "net.widgetstore.node.UPDATE_INSTALL")).build()
        runCatching {
            createChannels(ctx).notify(NOTIF_ID, notification)
        }
    }

    /**
     * A forced update uses the high-importance channel and fixed lead text instead of the release
     * notes.
     */
    fun showUpdateNotification(context: Context, info: Release, force: Boolean) {
        val notes = info.notes
        val notification = NotificationCompat.Builder(context, if (force) CHANNEL_UPDATE_READY else CHANNEL_UPDATE).setSmallIcon(R.drawable.ic_stat_mark).setContentTitle(LocaleUtils.getFormattedString(context, if (force) "upd.forceTitle" else "upd.title", "v" to info.versionName)).setContentText(if (force) LocaleUtils.getFormattedString(context, "upd.forceLead") else notes).setStyle(NotificationCompat.BigTextStyle().bigText(if (force) LocaleUtils.getFormattedString(context, "upd.forceLead") else notes)).setAutoCancel(true).setContentIntent(actionIntent(context, "net.widgetstore.node.action.CHECK_UPDATE")).build()
        try {
            createChannels(context).notify(NOTIF_ID, notification)
        } catch (t: Throwable) {
        }
    }

    fun showFailureNotification(context: Context) {
        val error = loadState(context).error
        // The error key is appended to "upd.err.", and a blank error counts as "network". A result
        // that still starts with "upd.err." is treated as an unknown key and replaced by the
        // network message.
        val text = LocaleUtils.getFormattedString(context, "upd.err." + (if (error.isBlank()) "network" else error))
        val notification = NotificationCompat.Builder(context, CHANNEL_UPDATE_READY).setSmallIcon(R.drawable.ic_stat_mark).setContentTitle(LocaleUtils.getFormattedString(context, "upd.failTitle")).setContentText(if (text.startsWith("upd.err.")) LocaleUtils.getFormattedString(context, "upd.err.network") else text).setAutoCancel(true).setContentIntent(actionIntent(context, "net.widgetstore.node.UPDATE_SHOW")).build()
        try {
            createChannels(context).notify(NOTIF_ID, notification)
        } catch (t: Throwable) {
        }
    }

    /**
     * Creating a channel that already exists only updates its name, so calling this before every
     * notify is what makes both channels exist.
     */
    @JvmStatic fun createChannels(context: Context): NotificationManager {
        val s2 = context.getSystemService(NotificationManager::class.java)!!
        s2.createNotificationChannel(NotificationChannel(CHANNEL_UPDATE, LocaleUtils.getFormattedString(context, "upd.channel"), NotificationManager.IMPORTANCE_LOW))
        s2.createNotificationChannel(NotificationChannel(CHANNEL_UPDATE_READY, LocaleUtils.getFormattedString(context, "upd.channelReady"), NotificationManager.IMPORTANCE_HIGH))
        return s2
    }

    @JvmStatic fun buildProgressNotification(cxt: Context, info: Release?, percent: Int): Notification {
        // The cancel button sends UPDATE_CANCEL to UpdateService; request code 92 keeps it apart
        // from the activity intents, which use code 90.
        val cancel = PendingIntent.getService(cxt, 92, Intent(cxt, UpdateService::class.java).setAction("net.widgetstore.node.UPDATE_CANCEL"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // A percent of 0 or less shows an indeterminate bar; setOnlyAlertOnce keeps repeated
        // progress updates silent.
        return NotificationCompat.Builder(cxt, CHANNEL_UPDATE).setSmallIcon(R.drawable.ic_stat_mark).setContentTitle(LocaleUtils.getFormattedString(cxt, "upd.downloading", "v" to (info?.versionName ?: ""))).setContentText("$percent%").setProgress(100, percent, percent <= 0).setOnlyAlertOnce(true).setOngoing(true).setCategory(NotificationCompat.CATEGORY_PROGRESS).setContentIntent(actionIntent(cxt, "net.widgetstore.node.UPDATE_SHOW")).also { b -> b.addAction(0, LocaleUtils.getFormattedString(cxt, "env.cancel"), cancel) }.build()
    }

    /**
     * Every call shares request code 90 and MainActivity, but the action takes part in intent
     * matching, so each action gets its own PendingIntent and FLAG_UPDATE_CURRENT refreshes it.
     */
    fun actionIntent(ctx: Context, action: String): PendingIntent = PendingIntent.getActivity(ctx, 90, Intent(ctx, MainActivity::class.java).setAction(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    @JvmStatic fun cancelNotification(ctx: Context) {
        // This literal is the same value as NOTIF_ID.
        runCatching { ctx.getSystemService(NotificationManager::class.java)!!.cancel(4730) }
    }

    /**
     * With no release, or with the installed code already at or above it, the update is finished
     * or out of date: the cache is cleared and state reset. Otherwise other cached files are
     * removed, INSTALLING goes back to READY, and an interrupted visible download resumes.
     */
    fun resumeOnStart(activity: MainActivity) {
        val state = loadState(activity)
        val release = state.release
        if (release == null || INSTALLED_VERSION_CODE >= release.versionCode) {
            updateCacheDir(activity).deleteRecursively()
            if (state.phase != UpdatePhase.IDLE) {
                transitionState(activity, ResetAction.INSTANCE)
                cancelNotification(activity)
            }
            return
        }
        updateCacheDir(activity).listFiles()?.forEach { if (!it.name.startsWith("YouOS-Node-${release.versionCode}.apk")) it.delete() }
        if (state.phase == UpdatePhase.INSTALLING) {
            // Written straight to preferences and the flow, without going through the reducer.
            UpdateState(UpdatePhase.READY, state.release, state.progress, state.error, state.silent).also { next ->
                val raw = next.toJson().toString()
                activity.applicationContext.getSharedPreferences("node", Context.MODE_PRIVATE).edit { putString("upd.state", raw) }
                _state.value = next
            }
        }
        if (state.phase == UpdatePhase.DOWNLOADING && !downloadActive && !state.silent) {
            startUpdate(activity, release, false)
        }
    }

    @JvmStatic fun buildDownloadIntent(ctx: Context): Intent {
        // Falls back to the fixed latest.apk address when there is no saved release.
        val url = loadState(ctx).release?.url ?: WidgetStoreUrls.appUrl("app/latest.apk")
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Opens this app's own page in the "install unknown apps" settings.
     */
    @JvmStatic fun unknownSourcesSettingsIntent(ctx: Context): Intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + ctx.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
