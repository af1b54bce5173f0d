/*
 * Tests how property names become YAML keys. Without a strategy the names pass through; with one
 * they are renamed, and their indices follow declaration order. Construction fails when two
 * properties land on one key, and the discriminator check fails when a property already uses that
 * key.
 */
package com.b.yamlcompat

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class YamlKeyMappingTest {
    private fun descriptor(vararg names: String): SerialDescriptor =
        buildClassSerialDescriptor("test.User") { names.forEach { element<String>(it) } }

    /**
     * Puts an underscore before each capital and lowercases it, so "userName" becomes "user_name".
     */
    private val snakeCase = YamlNamingStrategy { name -> name.replace(Regex("([A-Z])")) { "_" + it.value.lowercase() } }

    @Test
    fun mapsPropertiesToKeysWithAndWithoutAStrategy() {
        val plain = YamlKeyMapping(descriptor("userName", "age"), null)
        assertEquals(listOf("userName", "age"), plain.elementNames)
        assertEquals(mapOf("userName" to 0, "age" to 1), plain.indexByName)

        val named = YamlKeyMapping(descriptor("userName", "age"), snakeCase)
        assertEquals(listOf("user_name", "age"), named.elementNames)
        assertEquals(mapOf("user_name" to 0, "age" to 1), named.indexByName)
    }

    @Test
    fun rejectsTwoPropertiesOnOneKey() {
        val error = assertFailsWith<SerializationException> {
            // Under snakeCase both "userName" and "user_name" become "user_name", so the mapping
            // must refuse them.
            YamlKeyMapping(descriptor("userName", "user_name"), snakeCase)
        }
        assertContains(error.message!!, "'userName' and 'user_name'")
    }

    @Test
    fun rejectsAPropertyOnTheDiscriminatorKey() {
        val descriptor = descriptor("type", "name")
        val mapping = YamlKeyMapping(descriptor, null)
        // A discriminator that matches no key passes, while "type" below fails.
        mapping.checkDiscriminatorConflict(descriptor, "kind")
        val error = assertFailsWith<SerializationException> { mapping.checkDiscriminatorConflict(descriptor, "type") }
        assertContains(error.message!!, "Property 'type'")
    }
}
