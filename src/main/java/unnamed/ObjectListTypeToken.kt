/*
 * Captures the generic type List<Any> so that Gson can read JSON arrays into lists.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any>>()
