package net.sf.talsalix.textio.impl;

import java.io.Writer;

import net.sf.talsalix.textio.StringArrayOutput;

/**
 * Null implementation of StringArrayOutput.
 * This is useful for when the processing happens upon the input, for example, with
 * database batches where the input source comes from a database and is processed in 
 * chunks, but you don't care what the output is except that a report needs printing. 
 * Useful too for unit testing.
 * 
 */
public class NullOutput
implements StringArrayOutput
{
	/**
	 * Accepts any writer, including null, and writes nothing, so output-side work can run without
	 * producing text.
	 */
	public void setWriter(Writer writer)
	{
		// Ignore
	}
	
	public void writeRecord(String[] record)
	{
		// ignore
	}
}
