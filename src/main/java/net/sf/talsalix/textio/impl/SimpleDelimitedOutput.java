package net.sf.talsalix.textio.impl;

import net.sf.talsalix.textio.StringArrayOutput;

/**
 * Simple implementation of a delimited output.
 * Though the name does not say so, anyone producing records which are not field-delimited-safe 
 * will find that this class's use may lead to unexpected results. Perhaps the output data should be checked
 * on the way through for safeness before being passed through this class.
 * 
 */
public class SimpleDelimitedOutput
extends AbstractOutput
implements StringArrayOutput
{
	/**
	 * Inserted between fields as literal text; values containing it are written unchanged, so they
	 * cannot be split back reliably.
	 */
	protected String delimiter;
	
	public SimpleDelimitedOutput()
	{
		this(null);
	}
	
	public SimpleDelimitedOutput(String delimiter)
	{
		this.delimiter = delimiter;
	}
	
	/**
	 * The delimiter used to output delimited records.
	 * @return the delimiter
	 */
	public String getDelimiter()
	{
		return delimiter;
	}

	/**
	 * Set the delimiter used to output delimited records.
	 * @param delimiter
	 */
	public void setDelimiter(String delimiter)
	{
		this.delimiter = delimiter;
	}

	/**
	 * Get the line representation.
	 * Here we are simply joining with the delimiter. In other implementations, further processing
	 * might be expected to the output - for example, protection of the delimiter within text fields.
	 * @param record The record to transform into a line
	 * @return The line transformation.
	 */
	public String getLine(String[] record)
	{
		// Could barf here on delimiter-unsafe values
		StringBuffer buffer = new StringBuffer();
		// The delimiter goes only between fields: {"a","b","c"} with "," gives "a,b,c". A null
		// field is appended as "null".
		for (int i = 0; i < record.length; i++)
		{
			if(i > 0) buffer.append(delimiter);
			buffer.append(record[i]);
		}
		return buffer.toString();
	}
	
    public void writeRecord(String[] record)
    {
    	// One record per line; the writer must have been set first.
    	writer.println(getLine(record));
	}

}
