/*
 * Implements the CraftIRC EndPoint interface; each method returns a fixed false or null, or does
 * nothing, so no input changes any state.
 */
package net.lanleno.Rob4001.iAuction;

import com.ensifera.animosity.craftirc.EndPoint;
import com.ensifera.animosity.craftirc.RelayedMessage;

import java.util.List;

public class AuctionCraftIRCEP implements EndPoint {
	
	public boolean adminMessageIn(RelayedMessage message) {
		return false;
	}

	public Type getType() {
		return null;
	}

	public List<String> listDisplayUsers() {
		return null;
	}

	public List<String> listUsers() {
		return null;
	}

	/**
	 * An incoming relayed message is ignored.
	 */
	public void messageIn(RelayedMessage message) {
		
	}

	public boolean userMessageIn(String username, RelayedMessage message) {
		return false;
	}
	
}
