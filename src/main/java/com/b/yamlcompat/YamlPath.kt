package com.b.yamlcompat

/**
 * Where in the document a value was read: the segments from the root, map keys and list indices as text.
 */
public data class YamlPath(
    public val segments: List<String>,
)
