// Stand-in for CraftIRC's EndPoint.
package com.ensifera.animosity.craftirc;

import java.util.List;

public interface EndPoint {

	/**
	 * Empty here, unlike CraftIRC, which lists endpoint kinds.
	 */
	public enum Type {
	}

	Type getType();

	void messageIn(RelayedMessage message);

	boolean userMessageIn(String username, RelayedMessage message);

	boolean adminMessageIn(RelayedMessage message);

	List<String> listUsers();

	List<String> listDisplayUsers();
}
