package com.b.yamlcompat

/**
 * Политика старого формата ввода.
 */
public sealed class YamlCompatibilityPolicy {
    /**
     * Strict carries no callback; reportIssue accepts only Lenient.
     */
    public data object Strict : YamlCompatibilityPolicy()

    /**
     * Совместимость со старым форматом; о каждом применении сообщается через onUse, если он задан.
     */
    public class Lenient(
        public val onUse: ((YamlReadCompatibilityIssue) -> Unit)? = null,
    ) : YamlCompatibilityPolicy()
}
