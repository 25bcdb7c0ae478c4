package net.sf.talsalix.textio;

import java.io.IOException;
import java.io.Reader;

/**
 * Interface for reading an arbitrary input source and providing one record at a time
 * as a String array. The calling application then decides what to do with those fields; 
 * parse them into objects or maps for example.
 * 
 * 
 */
public interface StringArrayInput
{
	/**
	 * Supply this input source with a Reader to read from.
	 * @param reader The Reader to read from. IOExceptions may be thrown if the Reader throws 
	 *  IOExceptions on calls to read()
	 */
	public void setReader(Reader reader);
	
	/**
	 * Get the next record as a String array. 
	 * @return The record or null if no more records are available.
	 * @throws IOException
	 */
	public String[] getNextRecord() throws IOException;
}
