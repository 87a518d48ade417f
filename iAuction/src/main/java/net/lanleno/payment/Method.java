/*
 * A payment back end that reports its name and version, formats amounts, and hands out per-player
 * accounts to read, credit and debit.
 */
package net.lanleno.payment;

public interface Method {

	String getName();

	String getVersion();

	String format(double amount);

	MethodAccount getAccount(String name);

	interface MethodAccount {

		double balance();

		boolean add(double amount);

		boolean subtract(double amount);
	}
}
