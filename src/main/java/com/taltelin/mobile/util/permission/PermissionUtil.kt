package com.taltelin.mobile.util.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.R

/**
 * Checks the runtime permissions the app asks for, and tells the user where to grant one they
 * turned down.
 */
object PermissionUtil {

    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** @return the permissions to request for the device's location */
    @JvmStatic
    fun getLocationPermissions(): Array<String> = LOCATION_PERMISSIONS.copyOf()

    /** @return whether the app may read the device's location (precise or approximate) */
    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean =
        context != null && LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** @return whether every one of the permissions is granted */
    @JvmStatic
    fun checkPermissionsGranted(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Shows a snackbar saying location access is needed, with an action that opens the app's
     * settings.
     */
    @JvmStatic
    fun showSnackForLocation(context: Context, activity: Activity?, contentView: View?, @ColorRes callbackCodeRes: Int) {
        showSnackForSettings(context, activity, contentView, callbackCodeRes, R.string.permission_location_needed)
    }

    /**
     * Shows a snackbar saying camera access is needed, with an action that opens the app's
     * settings.
     */
    @JvmStatic
    fun showSnackForCamera(context: Context, activity: Activity?, contentView: View?, @ColorRes callbackCodeRes: Int) {
        showSnackForSettings(context, activity, contentView, callbackCodeRes, R.string.permission_camera_needed)
    }

    private fun showSnackForSettings(
        context: Context,
        activity: Activity?,
        contentView: View?,
        @ColorRes actionColorRes: Int,
        @StringRes messageRes: Int
    ) {
        val view = contentView ?: return
        Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
            .setAction(R.string.permissions_settings) {
                val settings = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
                (activity ?: context).let { starter ->
                    if (starter !is Activity) settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    starter.startActivity(settings)
                }
            }
            .setActionTextColor(ContextCompat.getColor(context, actionColorRes))
            .show()
    }
}
