/*
 * Target platforms for a push, each with a fixed integer code returned by getValue; 0 is unknown.
 */
package app.push;

public enum OsType implements encoding.NumberedEnum
{
	UNKNOWN_OS(0),
	ANDROID(1),
	IOS(2),
	WEB(3);

	public final int code;

	OsType(int code)
	{
		this.code = code;
	}

	@Override
	public final int getValue()
	{
		return code;
	}
}
