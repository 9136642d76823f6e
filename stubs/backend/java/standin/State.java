/* Stand-in backend (see Backend): the customers and what they have done, kept in memory. */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class State {
    final Map<String, Object> byKey = new LinkedHashMap<>();
}
