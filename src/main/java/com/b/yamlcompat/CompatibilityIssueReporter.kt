/*
 * Packs a lenient fallback into a YamlReadCompatibilityIssue for onUse, and does nothing if onUse
 * is null.
 */
package com.b.yamlcompat

internal fun reportIssue(
    policy: YamlCompatibilityPolicy.Lenient,
    reason: LegacyCompatibilityReason,
    path: YamlPath,
    originalValue: String,
    targetType: String?,
    replacement: String,
) {
    policy.onUse?.invoke(
        YamlReadCompatibilityIssue(reason, path, originalValue, targetType, replacement),
    )
}
