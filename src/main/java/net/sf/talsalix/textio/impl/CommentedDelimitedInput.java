/*
 * Splits lines on the delimiter as its superclass does, and also reports lines whose trimmed text
 * begins with commentLinePrefix as non-data, so getNextRecord skips them.
 */
package net.sf.talsalix.textio.impl;

/**
 * Comment-dropping delimited input. Useful for properties-like input files.
 * 
 */
public class CommentedDelimitedInput
extends SimpleDelimitedInput
{
	protected String commentLinePrefix;
	
	public CommentedDelimitedInput()
	{
		this(null, null);
	}
	
	public CommentedDelimitedInput(String delimiterpattern, String commentLinePrefix)
	{
		super(delimiterpattern);
		this.commentLinePrefix = commentLinePrefix;
	}

	public String getCommentLinePrefix()
	{
		return commentLinePrefix;
	}

	public void setCommentLinePrefix(String commentLinePrefix)
	{
		this.commentLinePrefix = commentLinePrefix;
	}
	
	public boolean isDataLine(String line)
	{
		if(super.isDataLine(line))
		{
			// Leading spaces are trimmed first, so with prefix "#" the line "  # note" is dropped.
			return !line.trim().startsWith(commentLinePrefix);
		}
		else
		{
			return false;
		}
	}
}
