package net.sf.talsalix.textio.impl;

import java.util.HashMap;
import java.util.Map;

import net.sf.talsalix.textio.DataMapBuilder;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.collections.Transformer;

/**
 * A simple implementation of a DataMapBuilder which transforms objects
 *  by providing unique Transformer values keyed by the resulting Map's keys.
 * 
 */
public class TransformerDataMapBuilder<T>
implements DataMapBuilder<T>
{
	/**
	 * Keys of this map become the keys of every data map built.
	 */
	protected Map<String, Transformer> transformers;
	
	public TransformerDataMapBuilder(Map<String, Transformer> transformers)
	{
		this.transformers = transformers;
	}
	
	
	/**
	 * Create a data map for an object.
	 * Each key's Transformer is applied to the object and the result converted to a String.
	 * @param object The object to transform into a map
	 * @return The transformed results, keyed as the transformers are.
	 */
	public Map<String, String> createDataMap(T object)
	{
		Map<String, String> map = new HashMap<String, String>();
		for(String key : transformers.keySet())
		{
			// Each transformer receives the whole object; a null transformer value for a key
			// throws NullPointerException.
			Object value = transformers.get(key).transform(object);
			String valueString;
			if(value instanceof String)
			{
				valueString = (String) value;
			}
			else
			{
				// Non-String results go through the beanutils converter, so their text form
				// follows its registered converters.
				valueString = ConvertUtils.convert(value);
			}
			map.put(key, valueString);
		}
		return map;
	}


	public Map<String, Transformer> getTransformers()
	{
		return transformers;
	}


	public void setTransformers(Map<String, Transformer> transformers)
	{
		this.transformers = transformers;
	}
}
