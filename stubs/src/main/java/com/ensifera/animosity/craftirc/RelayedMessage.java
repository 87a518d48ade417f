// Stand-in for CraftIRC's RelayedMessage.
package com.ensifera.animosity.craftirc;

public class RelayedMessage {
}
