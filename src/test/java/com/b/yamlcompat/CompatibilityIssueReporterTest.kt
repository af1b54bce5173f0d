/*
 * Checks that reportIssue, under a lenient policy, passes each conversion to the onUse callback in
 * call order, as an issue with the same reason, path, source text, target type and result.
 */
package com.b.yamlcompat

import kotlin.test.Test
import kotlin.test.assertEquals

class CompatibilityIssueReporterTest {
    @Test
    fun lenientPolicyHearsOfEachConversion() {
        val heard = ArrayList<YamlReadCompatibilityIssue>()
        val policy = YamlCompatibilityPolicy.Lenient(onUse = { heard += it })
        val path = YamlPath(listOf("servers", "0", "port"))

        reportIssue(policy, LegacyCompatibilityReason.LegacyInteger, path, "0777", "kotlin.Int", "511")
        // A null target type must come through unchanged as null.
        reportIssue(policy, LegacyCompatibilityReason.LegacyNullValue, path, "~", null, "null")

        assertEquals(
            listOf(
                YamlReadCompatibilityIssue(LegacyCompatibilityReason.LegacyInteger, path, "0777", "kotlin.Int", "511"),
                YamlReadCompatibilityIssue(LegacyCompatibilityReason.LegacyNullValue, path, "~", null, "null"),
            ),
            heard,
        )
    }
}
