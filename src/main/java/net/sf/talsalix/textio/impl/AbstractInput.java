package net.sf.talsalix.textio.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import net.sf.talsalix.textio.StringArrayInput;

/**
 * Abstract class for Inputs.
 * 
 */
public abstract class AbstractInput
implements StringArrayInput
{
	protected BufferedReader reader;
	
	public void setReader(Reader in)
	{
		// An existing BufferedReader is reused so that data it has already buffered is not lost
		// behind a second buffer.
		if(in instanceof BufferedReader)
		{
			this.reader = (BufferedReader) in;
		}
		else
		{
			this.reader = new BufferedReader(in);
		}
	}

	public String[] getNextRecord() throws IOException
	{
		String line = null;
		
		// Lines failing isDataLine are skipped; null is returned only at end of input, never for a
		// skipped line.
		while((line = reader.readLine()) != null)
		{
			if(isDataLine(line)) return getRecord(line);
		}
		
		return null;
	}

	/**
	 * Build the record from a line that has been read from the reader.
	 * @param line The line from which the record is built
	 * @return The record
	 */
	public abstract String[] getRecord(String line);
	
	/**
	 * Whether the line holds data; lines that do not are skipped.
	 */
	public abstract boolean isDataLine(String line);
}
