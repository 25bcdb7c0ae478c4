package net.sf.talsalix.textio;

import java.io.Writer;

/**
 * Interface for accepting String arrays and sending them appropriately into an output
 * writer. 
 * 
 * 
 */
public interface StringArrayOutput
{
	/**
	 * Set the writer for sending data to. The caller's responsibility will be to call flush and close.
	 * @param writer Writer to write the data to.
	 */
    public void setWriter(Writer writer);
    
    /**
     * Write the String array to the writer;
     * @param record The array of strings ready to be written to output.
     */
    public void writeRecord(String[] record);
}
