/*
 * Describes one lenient fallback: its reason, location, source text, target type and substitute.
 */
package com.b.yamlcompat

public data class YamlReadCompatibilityIssue(
    public val reason: LegacyCompatibilityReason,
    public val path: YamlPath,
    public val originalValue: String,
    public val targetType: String?,
    public val replacement: String,
)
