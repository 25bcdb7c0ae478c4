package net.sf.talsalix.textio;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterator implementation over an DataMapInput and an ObjectBuilder.
 * 
 */
public class InputIterator<T>
implements Iterator<T>
{
	/**
	 * The iterator reads one object ahead into buffer, so hasNext is a null check and the reader
	 * is consumed one record before the caller asks for it.
	 */
	protected DataMapInput input;
	protected ObjectBuilder<? extends T> builder;
	protected T buffer = null;

	public InputIterator(Reader reader, DataMapInput input, ObjectBuilder<? extends T> builder)
	{
		this.input = input;
		this.builder = builder;
		
		input.setReader(reader);
		try
		{
			// Reading the first object here lets hasNext answer before any next call; an
			// IOException is wrapped because the constructor cannot declare it.
			buffer = getNextObject();
		} catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	// Get the next T; null if none.
	protected T getNextObject() throws IOException
	{
		Map<String, String> data = input.getNextDataMap();
		if(data == null) return null;
		return builder.buildObject(data);
	}
	
	// Returns true if there is more data to read
	public boolean hasNext()
	{
		return buffer != null;
	}

	// Return the next item and ensure the buffer is updated
	public T next()
	{
		if(buffer == null) throw new NoSuchElementException();
		// Keep the current object before refilling the buffer, since the refill overwrites it.
		T o = buffer;

		try
		{
			buffer = getNextObject();
		} catch (IOException e)
		{
			// Iterator.next cannot throw checked exceptions, so read failures surface as
			// RuntimeException.
			throw new RuntimeException(e);
		}

		return o;
	}

	public void remove()
	{
		throw new UnsupportedOperationException("Iterator is read-only");
	}
	
}
