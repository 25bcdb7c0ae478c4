package net.sf.talsalix.textio.impl;

import java.util.HashMap;
import java.util.Map;

import net.sf.talsalix.textio.InputMapping;
import net.sf.talsalix.textio.OutputMapping;
import net.sf.talsalix.textio.TextIOException;

/**
 * Mapping between columns and column names.
 * Provides an object that can interpret a set of column headers and columns.
 * Does not know about values at all, for that it would need to look at the type,
 * but it is functional for default reading.
 */
public class SimpleMapping
implements InputMapping, OutputMapping
{
	/**
	 * Column names in the order they appear. Note here that column names might not be unique.
	 */
	protected String[] columnNames;
	/**
	 * When true, short records map only the columns present.
	 */
	protected boolean acceptTooFewColumns;
	/**
	 * When true, fields past the last column name are ignored.
	 */
	protected boolean acceptTooManyColumns;

	/**
	 * Create with default params; empty columns and not accepting too few or too many columns.
	 */
	public SimpleMapping()
	{
		this(new String[0], false, false);
	}

	/**
	 * Create with simple column names
	 * @param columnNames
	 */
	public SimpleMapping(String[] columnNames)
	{
		this(columnNames, false, false);
	}
	
	/**
	 * Create with column names and whether records with too few or too many columns are accepted.
	 * @param columnNames
	 */
	public SimpleMapping(String[] columnNames, boolean acceptTooFewColumns, boolean acceptTooManyColumns)
	{
		this.columnNames = columnNames;
		this.acceptTooFewColumns = acceptTooFewColumns;
		this.acceptTooManyColumns = acceptTooManyColumns;
	}

	/**
	 * Map the record to column
	 */
	public Map<String, String> createMapForRecord(String[] record)
	{
		Map<String, String> map = new HashMap<String, String>();
		int length;
		if(record.length < columnNames.length)
		{
			if(!acceptTooFewColumns)
			{
				int colCount = record.length;
				// Up to 20 characters of the first field go into the message; a zero-length record
				// gives an empty start.
				String start = colCount == 0 ? "" : record[0].substring(0, Math.min(record[0].length(), 20));
				throw new TextIOException("Too few columns (" + colCount + " in record starting with '" + start + "'");
			}
			else
			{
				length = record.length;
			}
		}
		else
		{
			if(record.length > columnNames.length)
			{
				if(!acceptTooManyColumns)
				{
					int colCount = record.length;
					String start = colCount == 0 ? "" : record[0].substring(0, Math.min(record[0].length(), 20));
					throw new TextIOException("Too many columns (" + colCount + " in record starting with '" + start + "'");
				}
				else
				{
					// Extra fields are dropped: with 3 names, a 5-field record maps only the first
					// 3.
					length = columnNames.length;
				}
			}
			else
			{
				length = record.length;
			}
		}

		for(int i = 0; i < length; i++)
		{
			// A null column name skips that field, which lets a column be ignored on input.
			// Duplicate names keep the later field's value.
			if(columnNames[i] != null)
				map.put(columnNames[i], record[i]);
		}
		return map;
	}

	public boolean isAcceptTooFewColumns()
	{
		return acceptTooFewColumns;
	}

	public void setAcceptTooFewColumns(boolean acceptTooFewColumns)
	{
		this.acceptTooFewColumns = acceptTooFewColumns;
	}

	public boolean isAcceptTooManyColumns()
	{
		return acceptTooManyColumns;
	}

	public void setAcceptTooManyColumns(boolean acceptTooManyColumns)
	{
		this.acceptTooManyColumns = acceptTooManyColumns;
	}

	public String[] getColumnNames()
	{
		return columnNames;
	}

	public void setColumnNames(String[] columnNames)
	{
		this.columnNames = columnNames;
	}

	public String[] createRecord(Map<String, String> outputData)
	{
		// Record length always equals the number of column names; missing keys give null fields.
		String[] record = new String[columnNames.length];
		for(int i = 0; i < record.length; i++)
		{
			record[i] = outputData.get(columnNames[i]);
		}
		return record;
	}
}
