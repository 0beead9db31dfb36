// Stand-in of the client API, not the game client: how a plug-in is named in the client.
package net.runelite.client.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginDescriptor
{
	/**
	 * Only the name is declared here; RuneLite's descriptor also takes a description, tags and
	 * other settings.
	 */
	String name();
}
