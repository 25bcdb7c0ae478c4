package net.sf.talsalix.textio;

import java.util.Map;

/**
 * Object transformer interface which transforms an object instance into a DataMap.
 * A <code>DataMap</code> is a <code>Map[key:String, value:String]</code>.
 * 
 */
public interface DataMapBuilder<T>
{
	/**
	 * Create a data map for an object.
	 */
	public Map<String, String> createDataMap(T obj);
}
