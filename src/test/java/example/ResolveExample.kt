/*
 * A command-line entry point over the resolver's two public functions.
 */
package example

import com.syritia.resolver.isNull
import com.syritia.resolver.resolve

// The README's example: prints what resolve and isNull say of each scalar given as an argument.
fun main(args: Array<String>) {
    for (scalar in args) {
        // An empty argument prints '' with STRING and isNull=true.
        println("'$scalar' -> ${resolve(scalar)}, isNull=${isNull(scalar)}")
    }
}
