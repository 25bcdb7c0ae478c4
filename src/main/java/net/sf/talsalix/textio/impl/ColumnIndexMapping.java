/*
 * Converts between positional String-array records and name-keyed maps, using a map from column
 * index to column name. Reading puts each mapped index's field under its name, and writing builds
 * an array up to the highest mapped index. setColumnIndexMapping caches that highest index, so the
 * mapping should be replaced through the setter rather than changed in place.
 */
package net.sf.talsalix.textio.impl;

import java.util.HashMap;
import java.util.Map;

import net.sf.talsalix.textio.InputMapping;
import net.sf.talsalix.textio.OutputMapping;
import net.sf.talsalix.textio.TextIOException;

/**
 * Mapping between columns and column names based upon index.
 * This is the simplest thing, for when there is not much known about the input.
 * 
 */
public class ColumnIndexMapping
implements InputMapping, OutputMapping
{
	/**
	 * The column index mapping, from the column index to the name.
	 */
	private Map<Integer, String> columnIndexMapping;
	private int highestCol;
	
	protected boolean acceptTooFewColumns;
	
	public ColumnIndexMapping()
	{
		this(new HashMap<Integer, String>());
	}

	public ColumnIndexMapping(Map<Integer, String> columnIndexMapping)
	{
		this(columnIndexMapping, false);
	}
	
	public ColumnIndexMapping(Map<Integer, String> columnIndexMapping, boolean acceptTooFewColumns)
	{
		setColumnIndexMapping(columnIndexMapping);
		this.acceptTooFewColumns = acceptTooFewColumns;
	}
	
	public boolean isAcceptTooFewColumns()
	{
		return acceptTooFewColumns;
	}

	public void setAcceptTooFewColumns(boolean acceptTooFewColumns)
	{
		this.acceptTooFewColumns = acceptTooFewColumns;
	}

	public Map<Integer, String> getColumnIndexMapping()
	{
		return columnIndexMapping;
	}

	public void setColumnIndexMapping(Map<Integer, String> columnIndexMapping)
	{
		this.columnIndexMapping = columnIndexMapping;
		this.highestCol = -1;
		// Starts at -1 so an empty mapping gives createRecord a zero-length array; keys {0, 3}
		// give highestCol 3 and a four-slot record.
		for(Integer key : columnIndexMapping.keySet()) if(key.intValue() > highestCol) highestCol = key;
	}

	public Map<String, String> createMapForRecord(String[] record)
	{
		Map<String, String> map = new HashMap<String, String>();
		for(int index : columnIndexMapping.keySet())
		{
			// With mapping {0, 5} and a three-field record, index 5 is either skipped or fails the
			// whole record, depending on acceptTooFewColumns.
			if(record.length > index)
			{
				String key = columnIndexMapping.get(index);
				String value = record[index];
				map.put(key, value);
			}
			else if(!acceptTooFewColumns)
			{
				int colCount = record.length;
				// The message quotes at most the first 20 characters of the first field.
				String start = colCount == 0 ? "" : record[0].substring(0, Math.min(record[0].length(), 20));
				throw new TextIOException("Too few columns (" + colCount + " in record starting with '" + start + "'");
			}
		}
		return map;
	}

	public String[] createRecord(Map<String, String> outputData)
	{
		String[] record = new String[highestCol + 1];
		for(int i = 0; i < record.length; i++)
		{
			record[i] = outputData.get(columnIndexMapping.get(i));
		}
		return record;
	}
}
