/*
 * Pins down what resolve returns for each scalar shape and which spellings isNull accepts;
 * assertResolves names the failing input in its message.
 */
package com.syritia.resolver

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ScalarResolverTest {
    private fun assertResolves(expected: ScalarType, vararg scalars: String) {
        for (scalar in scalars) assertEquals(expected, resolve(scalar), "resolve(\"$scalar\")")
    }

    @Test
    fun resolvesAScalarOfEachKind() {
        assertEquals(
            listOf(ScalarType.STRING, ScalarType.TRUE, ScalarType.INT_DECIMAL, ScalarType.FLOAT_DECIMAL),
            listOf("hello", "true", "42", "3.14").map(::resolve),
        )
    }

    @Test
    fun booleansTakeThreeSpellings() {
        // Only all-lowercase, capitalized and all-uppercase spellings count, so mixed case like
        // "tRUE" stays a string.
        assertResolves(ScalarType.TRUE, "true", "True", "TRUE")
        assertResolves(ScalarType.FALSE, "false", "False", "FALSE")
        assertResolves(ScalarType.STRING, "tRUE", "yes", "f")
    }

    @Test
    fun decimalIntsMayBeSigned() {
        assertResolves(ScalarType.INT_DECIMAL, "0", "-17", "+5")
        assertResolves(ScalarType.STRING, "-", "+", "12a")
    }

    @Test
    fun hexAndOctalNeedADigitAfterThePrefixAndNoSign() {
        assertResolves(ScalarType.INT_RADIX, "0x1F", "0xff", "0o17")
        // A sign before a radix prefix, a digit outside the base, or no digit at all leaves a
        // string.
        assertResolves(ScalarType.STRING, "-0x1F", "+0o7", "0x1G", "0o19", "0x", "0o")
    }

    @Test
    fun floatsTakeAFractionAnExponentOrBoth() {
        // Either side of the dot may be empty, but not both, and an exponent needs digits after
        // its optional sign.
        assertResolves(ScalarType.FLOAT_DECIMAL, "3.14", "-0.5", "1e5", "2.5E-3", ".5", "1.", "1.e+2")
        assertResolves(ScalarType.STRING, "1e", "1e+", ".", "-.", "1.2.3", ".e5")
    }

    @Test
    fun infinityTakesASignAndNanDoesNot() {
        assertResolves(ScalarType.INF_POSITIVE, ".inf", ".Inf", ".INF", "+.inf")
        assertResolves(ScalarType.INF_NEGATIVE, "-.inf", "-.Inf", "-.INF")
        assertResolves(ScalarType.NAN, ".nan", ".NaN", ".NAN")
        // Only infinity takes a sign, and its case follows the same three spellings as booleans.
        assertResolves(ScalarType.STRING, "-.nan", "+.NaN", ".infinity", ".iNF", "1.inf")
    }

    @Test
    fun isNullTakesItsSpellingsAndTheEmptyString() {
        for (scalar in listOf("", "null", "Null", "NULL", "~")) assertTrue(isNull(scalar), scalar)
        for (scalar in listOf("nULL", "~~", "none")) assertFalse(isNull(scalar), scalar)
        // The empty string counts as null yet still resolves to STRING.
        assertEquals(ScalarType.STRING, resolve(""))
    }
}
