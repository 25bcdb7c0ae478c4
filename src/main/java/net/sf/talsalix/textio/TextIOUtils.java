package net.sf.talsalix.textio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.Transformer;

/**
 * Generic utility functions for dealing with TextIO classes.
 * @see TextInputUtils for input methods
 * @see TextOutputUtils for output methods
 * 
 */
public class TextIOUtils
{
	/**
	 * Transform a data map.
	 * @param map the data map to transform.
	 * @param transforms The transforms to send keyed values to.
	 * @return The resulting datamap.
	 */
	public static Map<String, String> transformDataMap(Map<String, String> map, Map<String, Transformer> transforms)
	{
		Map<String, String> transformed;

		// With no transforms the input map itself is returned, not a copy, so later changes to one
		// show in the other.
		if(transforms == null)
		{
			transformed = map;
		}
		else
		{
			transformed = new HashMap<String, String>();
			// Getting the decoded values from the transforms, and using the original values
			// if no transform is available
			for(String key : map.keySet())
			{
				String value = map.get(key);
				Transformer t = transforms.get(key);
				// Keys without a transformer keep their value; a transformer's result is cast to
				// String, so one returning another type throws ClassCastException.
				transformed.put(key, t == null ? value : (String) t.transform(value));
			}
		}
		return transformed;
	}

	/**
	 * Transform a collection of DataMaps.
	 * @param maps Input collection of maps
	 * @param transforms Map of keys to transformers
	 * @return The same number of maps, but with transforms applied
	 */
	public static Collection<Map<String, String>> transformDataMaps(Collection<Map<String, String>> maps, Map<String, Transformer> transforms)
	{
		// With null transforms the same collection instance is returned.
		if(transforms == null)
		{
			return maps;// No processing required
		}

		// Each map is transformed into a new list in the original iteration order, one output map
		// per input map.
		Collection<Map<String, String>> transformed = new ArrayList<Map<String, String>>();
		for (Map<String, String> map : maps)
		{
			transformed.add(transformDataMap(map, transforms));
		}

		return transformed;
	}
}
