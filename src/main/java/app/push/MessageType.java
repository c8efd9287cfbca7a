/*
 * Push message kinds with fixed integer codes returned by getValue, running from 0 for unknown up
 * to 3.
 */
package app.push;

public enum MessageType implements encoding.NumberedEnum
{
	UNKNOWN(0),
	DATA_MESSAGE(1),
	TOPIC(2),
	DISPLAY_NOTIFICATION(3);

	public final int code;

	MessageType(int code)
	{
		this.code = code;
	}

	@Override
	public final int getValue()
	{
		return code;
	}
}
