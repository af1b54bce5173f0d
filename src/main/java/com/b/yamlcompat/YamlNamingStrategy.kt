/*
 * Maps a property name to the YAML key used for it.
 */
package com.b.yamlcompat

/**
 * Turns a Kotlin property name into its YAML key; the library's caller hands it in.
 */
public fun interface YamlNamingStrategy {
    public fun toYamlKey(name: String): String
}
