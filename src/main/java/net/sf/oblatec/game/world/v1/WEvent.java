package net.sf.oblatec.game.world.v1;

/**
 * An event fired into the World: listeners are picked by its source and
 * type, and read its data.
 *
 */
public class WEvent
{
	private final String source;
	private final String type;
	private final Object data;


	public WEvent (String source, String type, Object data)
	{
		super();
		this.source = source;
		this.type = type;
		this.data = data;
	}


	public String getSource ()
	{
		return this.source;
	}


	public String getType ()
	{
		return this.type;
	}


	public <T> T getData (Class<T> dataClass)
	{
		return dataClass.cast(this.data);
	}
}
