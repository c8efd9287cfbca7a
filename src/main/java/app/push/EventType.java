/*
 * Push event kinds, each with a fixed integer code returned by getValue; 0 is the unknown event.
 */
package app.push;

public enum EventType implements encoding.NumberedEnum
{
	UNKNOWN_EVENT(0),
	MESSAGE_DELIVERED(1),
	MESSAGE_OPEN(2);

	public final int code;

	EventType(int code)
	{
		this.code = code;
	}

	@Override
	public final int getValue()
	{
		return code;
	}
}
