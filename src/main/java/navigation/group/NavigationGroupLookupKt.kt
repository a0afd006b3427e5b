/*
 * Finds a match group by name, or throws UnsupportedOperationException when the collection cannot
 * look up groups by name.
 */
package navigation.group

import kotlin.SinceKotlin
import kotlin.text.MatchGroup as NavigationGroup
import kotlin.text.MatchGroupCollection as NavigationGroupHolder
import kotlin.text.MatchNamedGroupCollection as NavigationGroupLookup

@SinceKotlin("1.2")
fun NavigationGroupHolder.getGroupByName(name: String): NavigationGroup? {
    return (this as? NavigationGroupLookup ?:
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(
        name
    )
}
