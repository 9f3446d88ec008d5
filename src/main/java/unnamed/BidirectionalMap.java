/*
 * Contract for a map-like structure that exposes key, value, entry and element sets, plus counted
 * puts and removals, flag-gated variants, value lookup and per-key entries.
 */
package unnamed;

import java.util.Set;

public interface BidirectionalMap {
    Set keySet();

    Set entrySet();

    Set elementSet();

    Object removeConditionally(Object obj, boolean z);

    void putCounted(Object obj, Object obj2);

    void putCountedConditionally(Object obj, Object obj2, boolean z);

    Set keyView();

    Object findValue(Object obj);

    Set inverseEntries();

    Object removeCounted(Object obj);

    Set valueSet();

    Set entriesForKey(Object obj);
}
