/*
 * Gathers a snapshot of device and app details once, at construction, and renders them as one
 * comma-separated line through toString. Each field comes from the Application's resources,
 * package manager and activity manager, or from the default calendar, so no value refreshes later.
 */
package app.global.glbltrack.device

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
class DeviceInfo(application: Application) {
    /**
     * If the activity manager is unavailable, the MemoryInfo is returned unfilled.
     */
    val memoryInfo = ActivityManager.MemoryInfo().also {
        (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)
            ?.getMemoryInfo(it)
    }
    val locale: Locale = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> application.resources.configuration.locales[0]
        else -> application.resources.configuration.locale
    }
    val timeZone: TimeZone = Calendar.getInstance(locale).timeZone
    val calendar: Calendar = Calendar.getInstance()
    val versionName: String = application.packageManager.getPackageInfo(application.packageName, 0).versionName
    val versionCode: Int = when {
        // longVersionCode is truncated to Int, dropping its upper 32 bits.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode.toInt()
        else -> application.packageManager.getPackageInfo(application.packageName, 0).versionCode
    }
    val packageName  = application.packageName
    val languageTag = locale.toLanguageTag()
    val timeZoneOffset: String = SimpleDateFormat("ZZZZ").format(calendar.time)
    val screenWidth = application.resources.displayMetrics.widthPixels
    val screenHeight = application.resources.displayMetrics.heightPixels
    val density = application.resources.displayMetrics.density
    /**
     * Clamped so that at least 1 core is reported.
     */
    val cpuCores = Runtime.getRuntime().availableProcessors().let { if (it < 1) 1 else it }
    /**
     * Integer division gives whole GiB rounded down: 3.7 GiB of bytes becomes 3, and anything
     * under 1 GiB becomes 0.
     */
    val totalMemory = memoryInfo.totalMem / 1024 / 1024 / 1024
    val availableMemory = memoryInfo.availMem / 1024 / 1024 / 1024
    val timeZoneId: String = timeZone.id

    /**
     * Values are joined in a fixed order with no escaping, so a field is identified only by its
     * position in the line.
     */
    override fun toString(): String = "a2,$packageName,$versionCode," +
            "$versionName,${Build.MODEL},$languageTag," +
            "$timeZoneOffset,Android," +
            "$screenWidth,$screenHeight," +
            "$density,$cpuCores," +
            "$totalMemory,$availableMemory," +
            "$timeZoneId"
}
