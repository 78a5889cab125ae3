/*
 * Checks ZipCodeString on fixed inputs. Five digits, alone or with a hyphen and four more, pass as
 * a US zip, while short, lettered or null input fails; removePlus4 gives null for nine digits with
 * no hyphen.
 */
package com.taltelin.mobile.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ZipCodeStringTest {

    @Test
    fun acceptsFiveDigitsWithAnOptionalExtension() {
        assertTrue(ZipCodeString("45202").isValidUSZip())
        assertTrue(ZipCodeString("45202-1234").isValidUSZip())
        assertFalse(ZipCodeString("4520").isValidUSZip())
        assertFalse(ZipCodeString("K1A 0B1").isValidUSZip())
        assertFalse(ZipCodeString(null).isValidUSZip())

        assertEquals("45202", ZipCodeString("45202-1234").removePlus4())
        assertNull(ZipCodeString("452021234").removePlus4())
    }
}
