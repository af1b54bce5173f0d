/*
 * Kinds resolve gives a plain scalar; hex and octal share INT_RADIX.
 */
package com.syritia.resolver

/**
 * The types that resolve assigns to a plain YAML scalar.
 */
enum class ScalarType {
    STRING,
    TRUE,
    FALSE,
    INT_DECIMAL,
    INT_RADIX,
    FLOAT_DECIMAL,
    INF_POSITIVE,
    INF_NEGATIVE,
    NAN,
}
