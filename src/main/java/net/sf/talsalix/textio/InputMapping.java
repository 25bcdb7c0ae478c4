package net.sf.talsalix.textio;

import java.util.Map;

/**
 * Simple interface for categorizing tabular data into a Map of String, String.
 * Note that this imposes a single simple text value per map field. String splitting should
 * be done prior to this mapping taking place. This is the missing part of StringArrayInput 
 * for more complex columns.
 * 
 */
public interface InputMapping
{
	/**
	 * Map the tokenized record into key-value mappings from column names to values in this record.
	 * 
	 * @param record The String array of values from source data.
	 * @return The column names mapped to values from this record.
	 */
	public Map<String, String> createMapForRecord(String[] record);
}
