package net.sf.talsalix.textio;

import java.util.Map;

/**
 * Object builder interface.
 * 
 */
public interface ObjectBuilder<T>
{
	/**
	 * Build an object with this dataMap.
	 * 
	 * @param dataMap The map capturing the data for this object.
	 * @return The resulting object.
	 */
	public T buildObject(Map<String, String> dataMap);
}
