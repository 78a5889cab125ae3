/*
 * Keeps strings AES-GCM encrypted in a private preferences file, with values under a "value."
 * prefix beside the Base64 key under "key". setString stores a random IV followed by ciphertext as
 * Base64, and getString splits and decrypts that layout.
 */
package com.taltelin.mobile.util.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Preferences whose values are kept encrypted (AES-GCM) in a private preferences file; the key is
 * made on first use and kept in the app's private storage.
 */
class EncryptedPreferencesManager @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * This runs once per instance. It decodes the stored Base64 key when there is one, else makes
     * a 256-bit AES key and saves it with apply(), so later instances decrypt with the same key.
     */
    private val key: SecretKey by lazy {
        val stored = preferences.getString(KEY_NAME, null)
        if (stored != null) {
            SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), ALGORITHM)
        } else {
            KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_SIZE) }.generateKey().also {
                preferences.edit().putString(KEY_NAME, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).apply()
            }
        }
    }

    /** A value that can't be decrypted reads as absent. */
    fun getString(name: String): String? {
        val stored = preferences.getString(VALUE_PREFIX + name, null) ?: return null
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first IV_SIZE bytes are the IV written by setString. The rest is ciphertext with
            // the 128-bit tag at its end, which doFinal verifies.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun setString(name: String, value: String) {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // The IV goes first, then the ciphertext and tag, which is the layout getString expects. A
        // new IV on each write keeps a key and IV pair from repeating.
        val encrypted = iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        preferences.edit().putString(VALUE_PREFIX + name, Base64.encodeToString(encrypted, Base64.NO_WRAP)).apply()
    }

    fun remove(name: String) {
        preferences.edit().remove(VALUE_PREFIX + name).apply()
    }

    private companion object {
        const val FILE_NAME = "encrypted_preferences"
        const val KEY_NAME = "key"
        const val VALUE_PREFIX = "value."
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val KEY_SIZE = 256
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
