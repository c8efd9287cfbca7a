/*
 * Immutable record of one push message: its timestamp, ids, message type, target platform, display
 * text and media, priority, ttl, event type and sound. The constructor assigns each of its 13
 * arguments to the matching public final field without checks, so nulls and any int values are
 * kept exactly as given.
 */
package app.push;

public final class PushMessage
{
	public final long timestamp;
	public final String messageId;
	public final String collapseKey;
	public final MessageType type;
	public final OsType platform;
	public final String title;
	public final String body;
	public final int priority;
	public final int ttl;
	public final String imageUrl;
	public final EventType eventType;
	public final String iconUrl;
	public final String sound;

	public PushMessage(long timestamp, String messageId, String collapseKey, MessageType type, OsType platform, String title, String body, int priority, int ttl, String imageUrl, EventType eventType, String iconUrl, String sound)
	{
		this.timestamp = timestamp;
		this.messageId = messageId;
		this.collapseKey = collapseKey;
		this.type = type;
		this.platform = platform;
		this.title = title;
		this.body = body;
		this.priority = priority;
		this.ttl = ttl;
		this.imageUrl = imageUrl;
		this.eventType = eventType;
		this.iconUrl = iconUrl;
		this.sound = sound;
	}
}
