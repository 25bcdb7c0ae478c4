package net.sf.talsalix.textio.impl;

import java.io.PrintWriter;
import java.io.Writer;

import net.sf.talsalix.textio.StringArrayOutput;

/**
 * Abstract class for Outputs.
 * 
 */
public abstract class AbstractOutput
implements StringArrayOutput
{
	protected PrintWriter writer;
	
	public void setWriter(Writer out)
	{
		// An existing PrintWriter is kept, so the caller's flush reaches what was written.
		if(out instanceof PrintWriter)
		{
			this.writer = (PrintWriter) out;
		}
		else
		{
			// PrintWriter reports write errors through checkError rather than throwing, so
			// subclasses see no IOException.
			this.writer = new PrintWriter(out);
		}
	}
}
