/*
 * Maps each serializable property of a descriptor to its YAML key through the optional naming
 * strategy, and fails when two properties share a key. indexByName serves key lookups, and
 * elementNames lists the keys by element index.
 */
package com.b.yamlcompat

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Предвычисленное соответствие между сериализуемыми свойствами Kotlin и ключами YAML.
 */
internal class YamlKeyMapping(
    descriptor: SerialDescriptor,
    naming: YamlNamingStrategy?,
) {
    /**
     * Maps each YAML key to its element index, filled in element order.
     */
    val indexByName: Map<String, Int>
    val elementNames: List<String>

    init {
        val names = LinkedHashMap<String, Int>()
        val elementNames = ArrayList<String>(descriptor.elementsCount)

        repeat(descriptor.elementsCount) { index ->
            // Стратегия именования, если задана, переводит имя свойства в ключ YAML.
            val kotlinName = descriptor.getElementName(index)
            val yamlName = naming?.toYamlKey(kotlinName) ?: kotlinName
            // put returns the index that already holds this key, so a non-null result means two
            // properties, such as indices 0 and 2, produce the same key.
            val previousIndex = names.put(yamlName, index)

            if (previousIndex != null) {
                throw SerializationException(
                    "Properties '${descriptor.getElementName(previousIndex)}' and '$kotlinName' in '${descriptor.serialName}' both map to YAML key '$yamlName'. Change @SerialName or the YAML naming strategy.",
                )
            }

            elementNames += yamlName
        }

        indexByName = names
        this.elementNames = elementNames
    }

    /**
     * Throws when a property already maps to the discriminator key.
     */
    fun checkDiscriminatorConflict(descriptor: SerialDescriptor, discriminator: String) {
        indexByName[discriminator]?.let { index ->
            throw SerializationException(
                "Property '${descriptor.getElementName(index)}' in '${descriptor.serialName}' maps to YAML discriminator '$discriminator'. Change the property name, naming strategy or polymorphismPropertyName, or use PolymorphismStyle.Tag.",
            )
        }
    }
}
