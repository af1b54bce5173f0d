/*
 * Kinds of legacy input that a lenient read may accept and report.
 */
package com.b.yamlcompat

public enum class LegacyCompatibilityReason {
    LegacyInteger,
    LegacyFloatingPoint,
    LegacyNullValue,
    LegacyNullKey,
}
