/*
 * Classifies YAML plain scalar text into a ScalarType. isNull recognises the null spellings, while
 * resolve dispatches on the first character either to exact boolean spellings or to resolveNumber.
 * resolveNumber scans left to right with a single index and returns STRING on malformed or
 * leftover text. It uses resolveSpecialFloat for infinity and NaN forms and isRadixDigits for 0x
 * and 0o integers.
 */
@file:JvmName("ScalarResolver")

package com.syritia.resolver

/**
 * Resolves YAML scalars to their scalar types.
 */

fun isNull(s: String): Boolean = s.isEmpty() || s == "null" || s == "Null" || s == "NULL" || s == "~"

/**
 * Null spellings are not detected here: "null" and "~" resolve to STRING, so null checks must use
 * isNull.
 */
fun resolve(s: String): ScalarType {
    if (s.isEmpty()) return ScalarType.STRING

    return when (s[0]) {
        't', 'T' -> when {
            s == "true" || s == "True" || s == "TRUE" -> ScalarType.TRUE
            else -> ScalarType.STRING
        }
        'f', 'F' -> when {
            s == "false" || s == "False" || s == "FALSE" -> ScalarType.FALSE
            else -> ScalarType.STRING
        }
        '-', '+', '.' -> resolveNumber(s)
        in '0'..'9' -> resolveNumber(s)
        else -> ScalarType.STRING
    }
}

private fun resolveNumber(s: String): ScalarType {
    val len = s.length
    var i = 0

    if (s[0] == '-' || s[0] == '+') i++
    if (i == len) return ScalarType.STRING

    // Hex 0x... or octal 0o..., only without a sign
    if (i == 0 && s[i] == '0' && i + 2 < len) {
        val next = s[i + 1]
        if (next == 'x') {
            // The i + 2 < len guard requires at least one digit after the prefix, so "0x" alone
            // falls through and ends as STRING, and "0o8" is STRING because 8 is not below radix
            // 8.
            return if (isRadixDigits(s, i + 2, 16)) ScalarType.INT_RADIX else ScalarType.STRING
        }
        if (next == 'o') {
            return if (isRadixDigits(s, i + 2, 8)) ScalarType.INT_RADIX else ScalarType.STRING
        }
    }

    val intStart = i
    while (i < len && s[i] in '0'..'9') i++
    val hasIntDigits = i > intStart

    // For example, "-12" skips the sign and consumes both digits, reaching len.
    if (i == len) return ScalarType.INT_DECIMAL

    // Special floats: .inf, .nan (handled before requiring intDigits)
    if (s[i] == '.') {
        if (!hasIntDigits) {
            // The special form must fill exactly the four remaining characters, and negative comes
            // from the first character, so "-.inf" gives INF_NEGATIVE.
            val special = resolveSpecialFloat(s, i, len, s[0] == '-')
            if (special != null) return special
        }

        i++
        val fracStart = i
        while (i < len && s[i] in '0'..'9') i++
        if (!hasIntDigits && i == fracStart) return ScalarType.STRING
    } else if (!hasIntDigits) {
        // Text with no integer digits and no point, such as "-e5", is not a number.
        return ScalarType.STRING
    }

    // Exponent (handles both with and without decimal point)
    if (i < len && (s[i] == 'e' || s[i] == 'E')) {
        i++
        if (i < len && (s[i] == '-' || s[i] == '+')) i++
        val expStart = i
        while (i < len && s[i] in '0'..'9') i++
        if (i == expStart) return ScalarType.STRING
    }

    // Unscanned text, as in "1.5x", makes a STRING, while "1." and "1e5" are FLOAT_DECIMAL.
    return if (i == len) ScalarType.FLOAT_DECIMAL else ScalarType.STRING
}

private fun resolveSpecialFloat(s: String, start: Int, end: Int, negative: Boolean): ScalarType? {
    if (end - start != 4) return null
    return when {
        s.regionMatches(start, ".inf", 0, 4, ignoreCase = false) -> {
            if (negative) ScalarType.INF_NEGATIVE else ScalarType.INF_POSITIVE
        }
        s.regionMatches(start, ".Inf", 0, 4, ignoreCase = false) -> {
            if (negative) ScalarType.INF_NEGATIVE else ScalarType.INF_POSITIVE
        }
        s.regionMatches(start, ".INF", 0, 4, ignoreCase = false) -> {
            if (negative) ScalarType.INF_NEGATIVE else ScalarType.INF_POSITIVE
        }
        // NaN is only accepted without a sign
        start == 0 && s.regionMatches(0, ".nan", 0, 4, ignoreCase = false) -> ScalarType.NAN
        start == 0 && s.regionMatches(0, ".NaN", 0, 4, ignoreCase = false) -> ScalarType.NAN
        start == 0 && s.regionMatches(0, ".NAN", 0, 4, ignoreCase = false) -> ScalarType.NAN
        else -> null
    }
}

private fun isRadixDigits(s: String, start: Int, radix: Int): Boolean {
    for (i in start until s.length) {
        val digit = when (s[i]) {
            in '0'..'9' -> s[i] - '0'
            in 'a'..'f' -> s[i] - 'a' + 10
            in 'A'..'F' -> s[i] - 'A' + 10
            else -> return false
        }
        // Letters a to f pass the mapping above but are rejected here for radix 8.
        if (digit >= radix) return false
    }
    return true
}
