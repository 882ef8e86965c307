/*
 * Turns an object into a Loadable2 and reports the value type it handles.
 */
package unnamed;

public interface Converter {
	Class getValueType();
	Loadable2 convert(Object pair);
}
