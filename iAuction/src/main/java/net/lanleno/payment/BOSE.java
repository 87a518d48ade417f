/*
 * Adapts BOSEconomy to the Method interface. Name and version come from the economy's plug-in
 * description, and amounts are shown as whole "money". Each account wraps a player name and calls
 * the economy directly.
 */
package net.lanleno.payment;

import cosine.boseconomy.BOSEconomy;

public class BOSE implements Method {

	private BOSEconomy BOSEconomy;

	public BOSE(BOSEconomy BOSEconomy) {
		this.BOSEconomy = BOSEconomy;
	}

	public String getName() {
		return BOSEconomy.getDescription().getName();
	}

	public String getVersion() {
		return BOSEconomy.getDescription().getVersion();
	}

	public String format(double amount) {
		return (int) amount + " money";
	}

	public MethodAccount getAccount(final String name) {
		return new MethodAccount() {

			public double balance() {
				return BOSEconomy.getPlayerMoney(name);
			}

			public boolean add(double amount) {
				return BOSEconomy.addPlayerMoney(name, (int) amount, false);
			}

			public boolean subtract(double amount) {
				// Debits by adding the negated amount, truncated toward zero, so 9.7 takes away 9.
				return BOSEconomy.addPlayerMoney(name, (int) -amount, false);
			}
		};
	}
}
